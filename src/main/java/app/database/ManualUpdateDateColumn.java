/*
 * Supplies the ORM with a ConcertEntity's manualUpdateDate as a Long, taken directly from the
 * entity field.
 */
package app.database;

/**
 * 手动更新日期列信息
 */
public final class ManualUpdateDateColumn extends orm.Column<ConcertEntity, Long> {
    public ManualUpdateDateColumn(orm.Table<ConcertEntity> table) {
        super(table, "manualUpdateDate");
    }

    @Override
    public Long getValue(ConcertEntity entity) {
        return entity.manualUpdateDate;
    }
}
