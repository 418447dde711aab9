/*
 * Maps the presales_flag column to GoodsItem entities; getValue casts the entity and returns its
 * isVisible field.
 */
package app.database;

public final class PresalesFlagColumn extends orm.Column {
    public PresalesFlagColumn(orm.Table table) {
        super(table, "presales_flag");
    }

    @Override
    public final Object getValue(Object entity) {
        GoodsItem goodsImages = (GoodsItem) entity;
        return goodsImages.isVisible;
    }
}
