/*
 * Maps the end_checkin_time column to GoodsItem entities; getValue casts the entity and returns
 * its endDatetime field.
 */
package app.database;

public final class EndCheckinTimeColumn extends orm.Column {
    public EndCheckinTimeColumn(orm.Table table) {
        super(table, "end_checkin_time");
    }

    @Override
    public final Object getValue(Object entity) {
        GoodsItem goodsImages = (GoodsItem) entity;
        return goodsImages.endDatetime;
    }
}
