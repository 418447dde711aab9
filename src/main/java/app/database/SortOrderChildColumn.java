package app.database;

public final class SortOrderChildColumn extends z1.b_2 {
    public SortOrderChildColumn(z1.g_2 table) {
        super(table, "sort_order_child");
    }

    /**
     * Reads ConcertRecord.maxTickets. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        ConcertRecord concertInfo = (ConcertRecord) entity;
        return concertInfo.maxTickets;
    }
}
