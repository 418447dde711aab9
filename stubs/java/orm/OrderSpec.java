/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its OrderSpec, one term of an ORDER BY clause.
 */
package orm;

/**
 * One term of an ORDER BY clause: a column and "ASC" or "DESC".
 *
 * @param <Model> the model class of the column's table
 */
public final class OrderSpec<Model> {

    /**
     * The column to order by.
     */
    public final Column<Model, ?> column;

    /**
     * "ASC" or "DESC".
     */
    public final String ordering;

    /**
     * @param column the column to order by
     * @param ordering "ASC" or "DESC"
     */
    public OrderSpec(Column<Model, ?> column, String ordering) {
        this.column = column;
        this.ordering = ordering;
    }

    /**
     * @return the term as SQL, e.g. "`insertDate` DESC"
     */
    @Override
    public String toString() {
        return column.getEscapedName() + " " + ordering;
    }
}
