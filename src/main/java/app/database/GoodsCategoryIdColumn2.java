package app.database;

public final class GoodsCategoryIdColumn2 extends z1.b_2 {
    public GoodsCategoryIdColumn2(z1.g_2 table) {
        super(table, "goods_category_id");
    }

    /**
     * Reads ConcertRecord.venue. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        ConcertRecord concertInfo = (ConcertRecord) entity;
        return concertInfo.venue;
    }
}
