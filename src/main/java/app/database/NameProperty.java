package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `name`. getValue returns GoodsImageInfo.imageUrl and accepts only GoodsImageInfo objects.
 */
public final class NameProperty extends Column {
    public NameProperty(Table schema) {
        super(schema, "name");
    }

    @Override
    public final Object getValue(Object obj) {
        GoodsImageInfo goodsImageInfo = (GoodsImageInfo) obj;
        return goodsImageInfo.imageUrl;
    }
}
