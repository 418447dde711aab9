/*
 * Stand-in for the statement wrapper of the Orma ORM runtime (com.github.maskarade.android.orma),
 * which no served repository has: its DatabaseStatement, here over an android SQLiteStatement.
 */
package sqlite;

import android.database.sqlite.SQLiteStatement;

/**
 * A compiled statement whose placeholders the tables' bind code fills, by 1-based index.
 */
public final class SqlStatement {

    /**
     * The wrapped statement.
     */
    public final SQLiteStatement sqliteStatement;

    /**
     * @param sqliteStatement the statement to wrap
     */
    public SqlStatement(SQLiteStatement sqliteStatement) {
        this.sqliteStatement = sqliteStatement;
    }

    /**
     * @param index the 1-based placeholder index
     * @param value the value
     */
    public void bindLong(int index, long value) {
        sqliteStatement.bindLong(index, value);
    }

    /**
     * @param index the 1-based placeholder index
     * @param value the value, not null
     */
    public void bindString(int index, String value) {
        sqliteStatement.bindString(index, value);
    }

    /**
     * @param index the 1-based placeholder index
     */
    public void bindNull(int index) {
        sqliteStatement.bindNull(index);
    }
}
