package app.database;

public final class PresalesFlagColumn extends z1.b_2 {
    public PresalesFlagColumn(z1.g_2 table) {
        super(table, "presales_flag");
    }

    /**
     * Reads GoodsItem.isVisible. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        GoodsItem goodsImages = (GoodsItem) entity;
        return goodsImages.isVisible;
    }
}
