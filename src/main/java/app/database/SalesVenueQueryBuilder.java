/*
 * Table operation for SalesVenueData over a GoodsSalesVenueTable, which getTable returns; clone
 * uses the copy constructor, which passes rhs to the base class and keeps the same table.
 */
package app.database;

public final class SalesVenueQueryBuilder extends query.TableOperation<app.database.SalesVenueData, SalesVenueQueryBuilder> {
  public final GoodsSalesVenueTable tableInfo;

  public SalesVenueQueryBuilder(query.Connection box,
      GoodsSalesVenueTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public SalesVenueQueryBuilder(SalesVenueQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new SalesVenueQueryBuilder(this);
  }

  @Override
  public orm.Table<app.database.SalesVenueData> getTable() {
    return tableInfo;
  }
}
