package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `sales_name`. c() returns GoodsItem.isSoldOut and accepts only GoodsItem objects.
 */
public final class SalesNameProperty extends b_2 {
    public SalesNameProperty(g_2 schema) {
        super(schema, "sales_name");
    }

    @Override
    public final Object c(Object obj) {
        GoodsItem goodsItem = (GoodsItem) obj;
        return goodsItem.isSoldOut;
    }
}
