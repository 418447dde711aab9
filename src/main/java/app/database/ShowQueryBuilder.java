/*
 * Selector for CartLine rows over a UserTable, which getTable returns; clone and copyQuery each
 * make a new builder through the copy constructor, and the new builder shares the same table.
 */
package app.database;

public final class ShowQueryBuilder extends query.Selector<app.database.CartLine, ShowQueryBuilder> {
  public final app.database.UserTable tableInfo;

  public ShowQueryBuilder(query.Connection box, app.database.UserTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public ShowQueryBuilder(ShowQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new ShowQueryBuilder(this);
  }

  @Override
  public orm.Table<app.database.CartLine> getTable() {
    return tableInfo;
  }

  @Override
  public orm.Query copyQuery() {
    return new ShowQueryBuilder(this);
  }
}
