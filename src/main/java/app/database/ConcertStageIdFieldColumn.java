package app.database;

/**
 * Column concertStageId in camel case, not the snake-case concert_stage_id; read from id.
 */
public final class ConcertStageIdFieldColumn extends orm.Column<app.database.SettingsSnapshot, String> {
  public ConcertStageIdFieldColumn(orm.Table tableInfo) {
    super(tableInfo, "concertStageId");
  }

  @Override
  public String getValue(app.database.SettingsSnapshot entity) {
    return entity.id;
  }
}
