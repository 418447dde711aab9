package app.database;

/**
 * Column concertStageId in camel case, not the snake-case concert_stage_id.
 */
public final class ConcertStageIdFieldColumn extends z1.b_2<app.database.SettingsSnapshot, String> {
  public ConcertStageIdFieldColumn(z1.g_2 tableInfo) {
    super(tableInfo, "concertStageId");
  }

  @Override
  public String c(app.database.SettingsSnapshot entity) {
    return entity.concertStageId;
  }
}
