package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `is_schedule_canceled`. c() returns GoodsItem.isLimited and accepts only GoodsItem
 * objects.
 */
public final class IsScheduleCanceledProperty extends b_2 {
    public IsScheduleCanceledProperty(g_2 schema) {
        super(schema, "is_schedule_canceled");
    }

    @Override
    public final Object c(Object obj) {
        GoodsItem goodsItem = (GoodsItem) obj;
        return goodsItem.isLimited;
    }
}
