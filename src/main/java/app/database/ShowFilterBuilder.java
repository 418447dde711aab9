/*
 * Updater for CartLine rows over a UserTable, with whereEquals as a shortcut for filtering on that
 * table's userIdColumn.
 */
package app.database;

public final class ShowFilterBuilder extends query.Updater<app.database.CartLine, ShowFilterBuilder> {
  public final app.database.UserTable tableInfo;

  public ShowFilterBuilder(query.Connection box, app.database.UserTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public ShowFilterBuilder(ShowFilterBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new ShowFilterBuilder(this);
  }

  @Override
  public orm.Table<app.database.CartLine> getTable() {
    return tableInfo;
  }

  /**
   * Adds a where condition on userIdColumn with the given value, then returns this so calls can be
   * chained.
   */
  public final ShowFilterBuilder whereEquals(String value) {
    where(tableInfo.userIdColumn, value);
    return this;
  }
}
