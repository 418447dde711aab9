/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its condition base, the WHERE part shared by selectors, updaters and deleters.
 */
package orm;

import java.util.ArrayList;
import java.util.List;

import query.Connection;

/**
 * The connection and the WHERE clause of a query on one table. Conditions are joined with AND.
 *
 * @param <Model> the model class of the table
 * @param <C> the concrete query class, returned by the condition methods
 */
public abstract class Query<Model, C extends Query<Model, C>> {

    /**
     * The connection the query runs on.
     */
    public final Connection conn;

    private final StringBuilder whereClause;

    private final List<String> whereArgs;

    /**
     * @param conn the connection the query runs on
     */
    protected Query(Connection conn) {
        this.conn = conn;
        this.whereClause = new StringBuilder();
        this.whereArgs = new ArrayList<>();
    }

    /**
     * Copies the connection and the conditions of another query.
     *
     * @param other the query to copy
     */
    protected Query(Query<Model, ?> other) {
        this.conn = other.conn;
        this.whereClause = new StringBuilder(other.whereClause);
        this.whereArgs = new ArrayList<>(other.whereArgs);
    }

    /**
     * @return the table the query runs on
     */
    public abstract Table<Model> getTable();

    /**
     * Adds the condition "column = value". Booleans are compared as 1 and 0, as they are stored.
     *
     * @param column a column of the table
     * @param value the value to match
     * @return this query
     */
    @SuppressWarnings("unchecked")
    public C where(Column<Model, ?> column, Object value) {
        if (whereClause.length() != 0) {
            whereClause.append(" AND ");
        }
        if (value == null) {
            // Like "= NULL" in SQL, this matches no row.
            whereClause.append(column.getEscapedName()).append(" = NULL");
        } else {
            whereClause.append(column.getEscapedName()).append(" = ?");
            whereArgs.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : value.toString());
        }
        return (C) this;
    }

    /**
     * @return the WHERE clause without the keyword, or null when there is no condition
     */
    protected String getWhereClause() {
        return whereClause.length() == 0 ? null : whereClause.toString();
    }

    /**
     * @return the values of the clause's placeholders, in order
     */
    protected String[] getWhereArgs() {
        return whereArgs.toArray(new String[0]);
    }
}
