package app.database;

/**
 * Column concert_stage_id, whose value is taken from entity.title.
 */
public final class ConcertStageIdColumn extends z1.b_2<app.database.SerializedEvent, String> {
  public ConcertStageIdColumn(z1.g_2 tableInfo) {
    super(tableInfo, "concert_stage_id");
  }

  @Override
  public String c(app.database.SerializedEvent entity) {
    return entity.title;
  }
}
