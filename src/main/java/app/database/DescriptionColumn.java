package app.database;

public final class DescriptionColumn extends z1.b_2 {
    public DescriptionColumn(z1.g_2 table) {
        super(table, "description");
    }

    /**
     * Reads ConcertRecord.address. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        ConcertRecord concertInfo = (ConcertRecord) entity;
        return concertInfo.address;
    }
}
