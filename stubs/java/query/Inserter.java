/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its Inserter, a prepared INSERT into one table.
 */
package query;

import orm.Table;
import sqlite.SqlStatement;

/**
 * A prepared INSERT into one table; each {@link #execute} binds one model with the table's code.
 *
 * @param <Model> the model class of the table
 */
public class Inserter<Model> {

    private final Connection conn;

    private final Table<Model> table;

    private final boolean withoutAutoId;

    private final String sql;

    private SqlStatement statement;

    /**
     * @param conn the connection the insert runs on
     * @param table the table to insert into
     * @param onConflict 0 for none, 1 to 5 for OR ROLLBACK, ABORT, FAIL, IGNORE and REPLACE
     * @param withoutAutoId true to let SQLite assign an AUTOINCREMENT key
     */
    public Inserter(Connection conn, Table<Model> table, int onConflict, boolean withoutAutoId) {
        this.conn = conn;
        this.table = table;
        this.withoutAutoId = withoutAutoId;
        this.sql = table.getInsertStatement(onConflict, withoutAutoId);
    }

    /**
     * Inserts one model.
     *
     * @param model the model to store
     * @return the new row's id
     */
    public synchronized long execute(Model model) {
        if (statement == null) {
            statement = new SqlStatement(conn.getDatabase().compileStatement(sql));
        }
        table.bindEntity(statement, model, withoutAutoId);
        return statement.sqliteStatement.executeInsert();
    }
}
