package app.database;

/**
 * Column tour_title, whose value is taken from entity.tourTitle.
 */
public final class TourTitleColumn extends orm.Column<app.database.SerializedEvent, String> {
  public TourTitleColumn(orm.Table tableInfo) {
    super(tableInfo, "tour_title");
  }

  @Override
  public String getValue(app.database.SerializedEvent entity) {
    return entity.tourTitle;
  }
}
