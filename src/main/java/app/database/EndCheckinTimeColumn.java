package app.database;

public final class EndCheckinTimeColumn extends z1.b_2 {
    public EndCheckinTimeColumn(z1.g_2 table) {
        super(table, "end_checkin_time");
    }

    /**
     * Reads GoodsItem.endDatetime. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        GoodsItem goodsImages = (GoodsItem) entity;
        return goodsImages.endDatetime;
    }
}
