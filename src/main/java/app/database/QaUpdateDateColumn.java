/*
 * Column qaUpdateDate for ConcertEntity; it reads the entity field of the same name, boxed to
 * Long.
 */
package app.database;

public final class QaUpdateDateColumn extends orm.Column<app.database.ConcertEntity, Long> {
  public QaUpdateDateColumn(orm.Table tableInfo) {
    super(tableInfo, "qaUpdateDate");
  }

  @Override
  public Long getValue(app.database.ConcertEntity entity) {
    return entity.qaUpdateDate;
  }
}
