/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its Updater, an UPDATE on one table.
 */
package query;

import android.content.ContentValues;

import orm.Query;

/**
 * An UPDATE of the matching rows of one table, setting the columns put into {@link #values}.
 *
 * @param <Model> the model class of the table
 * @param <U> the concrete updater class
 */
public abstract class Updater<Model, U extends Updater<Model, U>> extends Query<Model, U> {

    /**
     * The new values, keyed by backquoted column name (e.g. "`name`").
     */
    public final ContentValues values;

    /**
     * @param conn the connection the query runs on
     */
    protected Updater(Connection conn) {
        super(conn);
        this.values = new ContentValues();
    }

    /**
     * Copies the conditions and values of another updater.
     *
     * @param other the updater to copy
     */
    protected Updater(Updater<Model, ?> other) {
        super(other);
        this.values = new ContentValues(other.values);
    }

    /**
     * Runs the update.
     *
     * @return the number of rows changed
     */
    public int execute() {
        return conn.getDatabase().update(getTable().getEscapedTableName(), values, getWhereClause(), getWhereArgs());
    }
}
