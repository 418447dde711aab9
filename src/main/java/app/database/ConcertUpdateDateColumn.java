package app.database;

/**
 * Column "concertUpdateDate" on ConcertEntity, held as a String.
 */
public final class ConcertUpdateDateColumn extends z1.b_2<ConcertEntity, String> {
    public ConcertUpdateDateColumn(z1.g_2<ConcertEntity> table) {
        super(table, "concertUpdateDate");
    }

    @Override
    public String c(ConcertEntity entity) {
        return entity.concertUpdateDate;
    }
}
