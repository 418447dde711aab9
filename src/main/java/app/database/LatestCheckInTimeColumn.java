/*
 * Supplies the ORM with a ConcertEntity's latestCheckInTime as a Long, read straight from the
 * entity field without conversion.
 */
package app.database;

/**
 * Column "latestCheckInTime" on ConcertEntity.
 */
public final class LatestCheckInTimeColumn extends orm.Column<ConcertEntity, Long> {
    public LatestCheckInTimeColumn(orm.Table<ConcertEntity> table) {
        super(table, "latestCheckInTime");
    }

    @Override
    public Long getValue(ConcertEntity entity) {
        return entity.latestCheckInTime;
    }
}
