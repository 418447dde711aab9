/*
 * Maps the sales_endtime column to GoodsItem entities; getValue casts the entity and returns its
 * publishEnd field.
 */
package app.database;

public final class SalesEndTimeColumn extends orm.Column {
    public SalesEndTimeColumn(orm.Table table) {
        super(table, "sales_endtime");
    }

    @Override
    public final Object getValue(Object entity) {
        GoodsItem goodsImages = (GoodsItem) entity;
        return goodsImages.publishEnd;
    }
}
