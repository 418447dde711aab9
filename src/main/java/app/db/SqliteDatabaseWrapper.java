/*
 * Adapts an Android SQLiteDatabase to the DatabaseSession interface by forwarding each call
 * unchanged; transactions follow the Android order of beginTransaction, setTransactionSuccessful,
 * then endTransaction, which commits only if marked successful.
 */
package app.db;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

public final class SqliteDatabaseWrapper implements DatabaseSession {

  public final SQLiteDatabase database;

  public SqliteDatabaseWrapper(SQLiteDatabase database) {
    this.database = database;
  }

  @Override public void execSql(String str) {
    database.execSQL(str);
  }

  @Override public long queryForLong(String sql, String[] argValues) {
    // Returns the first column of the first row as a long, binding argValues to the placeholders
    // in order.
    return DatabaseUtils.longForQuery(database, sql, argValues);
  }

  @Override public void beginTransaction() {
    database.beginTransaction();
  }

  @Override public void setTransactionSuccessful() {
    database.setTransactionSuccessful();
  }

  @Override public void endTransaction() {
    database.endTransaction();
  }

  public static final class Factory {}
}
