/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its Schema, the generated description of one table and its model class.
 */
package orm;

import android.database.Cursor;

import java.util.List;

import sqlite.SqlStatement;

/**
 * The generated description of one table: its SQL, its columns, and how a model is bound to an
 * insert statement and read back from a cursor.
 *
 * @param <Model> the model class stored in the table
 */
public interface Table<Model> {

    /**
     * @return the CREATE TABLE statement of the table
     */
    String getCreateTableSql();

    /**
     * @return the table name, without quotes
     */
    String getTableName();

    /**
     * @return the CREATE VIEW statement, or null for a plain table
     */
    String getCreateViewSql();

    /**
     * @return the select list, in the order {@link #readFromCursor} reads the columns
     */
    String[] getColumnNames();

    /**
     * @return the table name in backquotes, as the FROM clause writes it
     */
    String getQuotedTableName();

    /**
     * @param onConflict 0 for none, 1 to 5 for OR ROLLBACK, ABORT, FAIL, IGNORE and REPLACE
     * @param withoutAutoId true to leave an AUTOINCREMENT key out of the statement
     * @return the INSERT statement whose placeholders {@link #bindEntity} fills
     */
    String getInsertStatement(int onConflict, boolean withoutAutoId);

    /**
     * @return the table name in backquotes
     */
    String getEscapedTableName();

    /**
     * Binds a model's values to the statement made from {@link #getInsertStatement}.
     *
     * @param statement the compiled insert statement
     * @param model the model to store
     * @param withoutAutoId the same flag the statement was made with
     */
    void bindEntity(SqlStatement statement, Object model, boolean withoutAutoId);

    /**
     * @return the model class stored in the table
     */
    Class<Model> getEntityClass();

    /**
     * @param model the model to store
     * @param withoutAutoId the same flag as for {@link #getInsertStatement}
     * @return the model's values in insert order
     */
    Object[] toValuesArray(Object model, boolean withoutAutoId);

    /**
     * @return the CREATE INDEX statements of the table
     */
    List<String> getIndexSql();

    /**
     * @param cursor a cursor on a row selected with {@link #getColumnNames}
     * @return a new model holding the row's values
     */
    Object readFromCursor(Cursor cursor);

    /**
     * @return the primary key column
     */
    Column<Model, ?> getIdProperty();
}
