package app.database;

/**
 * Column "latestCheckInTime" on ConcertEntity, stored as a String.
 */
public final class LatestCheckInTimeColumn extends z1.b_2<ConcertEntity, String> {
    public LatestCheckInTimeColumn(z1.g_2<ConcertEntity> table) {
        super(table, "latestCheckInTime");
    }

    @Override
    public String c(ConcertEntity entity) {
        return entity.latestCheckInTime;
    }
}
