package app.database;

public final class SortOrderParentColumn extends z1.b_2 {
    public SortOrderParentColumn(z1.g_2 table) {
        super(table, "sort_order_parent");
    }

    /**
     * Reads ConcertRecord.capacity. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        ConcertRecord concertInfo = (ConcertRecord) entity;
        return concertInfo.capacity;
    }
}
