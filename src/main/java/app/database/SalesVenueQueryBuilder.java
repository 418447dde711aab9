package app.database;

/**
 * Query builder over SalesVenueData, described by a GoodsSalesVenueTable instance.
 */
public final class SalesVenueQueryBuilder extends h2.b_2<app.database.SalesVenueData, SalesVenueQueryBuilder> {
  public final GoodsSalesVenueTable tableInfo;

  public SalesVenueQueryBuilder(h2.d_2 box,
      GoodsSalesVenueTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public SalesVenueQueryBuilder(SalesVenueQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  /**
   * Uses the copy constructor and never calls super.clone, so nothing is thrown.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return new SalesVenueQueryBuilder(this);
  }

  @Override
  public z1.g_2<app.database.SalesVenueData> c() {
    return tableInfo;
  }
}
