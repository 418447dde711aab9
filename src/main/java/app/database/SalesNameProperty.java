package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `sales_name`. getValue returns GoodsItem.isSoldOut and accepts only GoodsItem objects.
 */
public final class SalesNameProperty extends Column {
    public SalesNameProperty(Table schema) {
        super(schema, "sales_name");
    }

    @Override
    public final Object getValue(Object obj) {
        GoodsItem goodsItem = (GoodsItem) obj;
        return goodsItem.isSoldOut;
    }
}
