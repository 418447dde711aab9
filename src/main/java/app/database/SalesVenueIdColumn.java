package app.database;

/**
 * Column sales_venue_id, read from salesVenueId.
 */
public final class SalesVenueIdColumn extends z1.b_2<app.database.SalesVenueData, String> {
  public SalesVenueIdColumn(z1.g_2 tableInfo) {
    super(tableInfo, "sales_venue_id");
  }

  @Override
  public String c(app.database.SalesVenueData entity) {
    return entity.salesVenueId;
  }
}
