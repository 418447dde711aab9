package app.database;

/**
 * Column qaUpdateDate, read from the entity field of the same name.
 */
public final class QaUpdateDateColumn extends z1.b_2<app.database.ConcertEntity, Long> {
  public QaUpdateDateColumn(z1.g_2 tableInfo) {
    super(tableInfo, "qaUpdateDate");
  }

  @Override
  public Long c(app.database.ConcertEntity entity) {
    return entity.qaUpdateDate;
  }
}
