/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its Deleter, a DELETE on one table.
 */
package query;

import orm.Query;

/**
 * A DELETE of the matching rows of one table; with no condition every row goes.
 *
 * @param <Model> the model class of the table
 * @param <D> the concrete deleter class
 */
public abstract class TableOperation<Model, D extends TableOperation<Model, D>> extends Query<Model, D> {

    /**
     * @param conn the connection the query runs on
     */
    protected TableOperation(Connection conn) {
        super(conn);
    }

    /**
     * Copies the conditions of another deleter.
     *
     * @param other the deleter to copy
     */
    protected TableOperation(TableOperation<Model, ?> other) {
        super(other);
    }

    /**
     * Runs the delete.
     *
     * @return the number of rows deleted
     */
    public int execute() {
        return conn.getDatabase().delete(getTable().getEscapedTableName(), getWhereClause(), getWhereArgs());
    }
}
