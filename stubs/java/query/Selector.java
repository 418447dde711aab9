/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its Selector, a SELECT on one table that reads rows back as models.
 */
package query;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import orm.NoValueException;
import orm.OrderSpec;
import orm.Query;
import orm.Table;

/**
 * A SELECT on one table with conditions and orderings; rows are read by the table's cursor code.
 *
 * @param <Model> the model class of the table
 * @param <S> the concrete selector class
 */
public abstract class Selector<Model, S extends Selector<Model, S>> extends Query<Model, S> {

    private final List<String> orderings;

    /**
     * The most rows {@link #toList} returns, or null for all.
     */
    public Long limit;

    /**
     * @param conn the connection the query runs on
     */
    protected Selector(Connection conn) {
        super(conn);
        this.orderings = new ArrayList<>();
    }

    /**
     * Copies the conditions and orderings of another selector.
     *
     * @param other the selector to copy
     */
    protected Selector(Selector<Model, ?> other) {
        super(other);
        this.orderings = new ArrayList<>(other.orderings);
        this.limit = other.limit;
    }

    /**
     * @return an independent copy of this selector
     */
    public abstract Query<Model, S> copyQuery();

    /**
     * Adds an ordering term; terms apply in the order they were added.
     *
     * @param orderSpec the column and direction
     * @return this selector
     */
    @SuppressWarnings("unchecked")
    public S orderBy(OrderSpec<Model> orderSpec) {
        orderings.add(orderSpec.toString());
        return (S) this;
    }

    /**
     * @return the number of matching rows
     */
    public int count() {
        Table<Model> table = getTable();
        String where = getWhereClause();
        String sql = "SELECT COUNT(*) FROM " + table.getQuotedTableName() + (where == null ? "" : " WHERE " + where);
        return (int) DatabaseUtils.longForQuery(conn.getDatabase(), sql, getWhereArgs());
    }

    /**
     * @return the matching rows, in the selector's order, up to {@link #limit}
     */
    public List<Model> toList() {
        return select(limit == null ? -1 : limit);
    }

    /**
     * @return the first matching row, or null when none matches
     */
    public Model valueOrNull() {
        List<Model> rows = select(1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * @return the first matching row
     * @throws NoValueException when none matches
     */
    public Model value() {
        Model model = valueOrNull();
        if (model == null) {
            throw new NoValueException("Expected single get but nothing for " + getTable().getTableName());
        }
        return model;
    }

    @SuppressWarnings("unchecked")
    private List<Model> select(long limit) {
        Table<Model> table = getTable();
        StringBuilder sql = new StringBuilder("SELECT ").append(TextUtils.join(",", table.getColumnNames()))
                .append(" FROM ").append(table.getQuotedTableName());
        String where = getWhereClause();
        if (where != null) {
            sql.append(" WHERE ").append(where);
        }
        if (!orderings.isEmpty()) {
            sql.append(" ORDER BY ").append(TextUtils.join(", ", orderings));
        }
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        List<Model> rows = new ArrayList<>();
        try (Cursor cursor = conn.getDatabase().rawQuery(sql.toString(), getWhereArgs())) {
            while (cursor.moveToNext()) {
                rows.add((Model) table.readFromCursor(cursor));
            }
        }
        return rows;
    }
}
