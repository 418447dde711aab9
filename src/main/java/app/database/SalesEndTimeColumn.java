package app.database;

public final class SalesEndTimeColumn extends z1.b_2 {
    public SalesEndTimeColumn(z1.g_2 table) {
        super(table, "sales_endtime");
    }

    /**
     * Reads GoodsItem.publishEnd. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        GoodsItem goodsImages = (GoodsItem) entity;
        return goodsImages.publishEnd;
    }
}
