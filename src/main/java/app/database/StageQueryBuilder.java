/*
 * Selector for ReservationInfo rows over a MenuTable, which getTable returns; clone and copyQuery
 * both build a new StageQueryBuilder through the copy constructor, sharing the same MenuTable.
 */
package app.database;

public final class StageQueryBuilder extends query.Selector<app.database.ReservationInfo, StageQueryBuilder> {
  public final app.database.MenuTable tableInfo;

  public StageQueryBuilder(query.Connection box, app.database.MenuTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public StageQueryBuilder(StageQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new StageQueryBuilder(this);
  }

  @Override
  public orm.Table<app.database.ReservationInfo> getTable() {
    return tableInfo;
  }

  @Override
  public orm.Query copyQuery() {
    return new StageQueryBuilder(this);
  }
}
