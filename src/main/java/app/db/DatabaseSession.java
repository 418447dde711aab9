package app.db;

/**
 * The database operations the ORM's connection and migrations run through.
 */
public interface DatabaseSession {

    /**
     * Runs one SQL statement that returns no rows.
     *
     * @param sql the statement
     */
    void execSql(String sql);

    /**
     * @param sql a query whose first column of the first row is a number
     * @param argValues the values of the query's placeholders
     * @return that number
     */
    long queryForLong(String sql, String[] argValues);

    /**
     * Starts a transaction.
     */
    void beginTransaction();

    /**
     * Marks the current transaction to be committed when it ends.
     */
    void setTransactionSuccessful();

    /**
     * Ends the current transaction, committing it only if it was marked successful.
     */
    void endTransaction();
}
