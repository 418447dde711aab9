package app.database;

/**
 * Column "sales_venue_id", the GoodsSalesVenue primary key, read from salesVenueId.
 */
public final class SalesVenueIdColumn extends orm.Column<app.database.SalesVenueData, String> {
  public SalesVenueIdColumn(orm.Table<app.database.SalesVenueData> tableInfo) {
    super(tableInfo, "sales_venue_id");
  }

  @Override
  public String getValue(app.database.SalesVenueData entity) {
    return entity.salesVenueId;
  }
}
