package app.database;

public final class SalesStartTimeColumn extends z1.b_2 {
    public SalesStartTimeColumn(z1.g_2 table) {
        super(table, "sales_starttime");
    }

    /**
     * Reads GoodsItem.publishStart. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        GoodsItem goodsImages = (GoodsItem) entity;
        return goodsImages.publishStart;
    }
}
