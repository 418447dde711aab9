package app.database;

/**
 * Column tour_title, whose value is taken from entity.venueName.
 */
public final class TourTitleColumn extends z1.b_2<app.database.SerializedEvent, String> {
  public TourTitleColumn(z1.g_2 tableInfo) {
    super(tableInfo, "tour_title");
  }

  @Override
  public String c(app.database.SerializedEvent entity) {
    return entity.venueName;
  }
}
