package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `is_schedule_canceled`. getValue returns GoodsItem.isLimited and accepts only GoodsItem
 * objects.
 */
public final class IsScheduleCanceledProperty extends Column {
    public IsScheduleCanceledProperty(Table schema) {
        super(schema, "is_schedule_canceled");
    }

    @Override
    public final Object getValue(Object obj) {
        GoodsItem goodsItem = (GoodsItem) obj;
        return goodsItem.isLimited;
    }
}
