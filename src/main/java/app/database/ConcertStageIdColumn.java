package app.database;

/**
 * Column concert_stage_id, whose value is taken from entity.id.
 */
public final class ConcertStageIdColumn extends orm.Column<app.database.SerializedEvent, String> {
  public ConcertStageIdColumn(orm.Table tableInfo) {
    super(tableInfo, "concert_stage_id");
  }

  @Override
  public String getValue(app.database.SerializedEvent entity) {
    return entity.id;
  }
}
