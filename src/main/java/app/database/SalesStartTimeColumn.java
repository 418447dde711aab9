/*
 * Maps the sales_starttime column to GoodsItem entities; getValue casts the entity and returns its
 * publishStart field.
 */
package app.database;

public final class SalesStartTimeColumn extends orm.Column {
    public SalesStartTimeColumn(orm.Table table) {
        super(table, "sales_starttime");
    }

    @Override
    public final Object getValue(Object entity) {
        GoodsItem goodsImages = (GoodsItem) entity;
        return goodsImages.publishStart;
    }
}
