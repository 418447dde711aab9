package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `name`. c() returns GoodsImageInfo.imageUrl and accepts only GoodsImageInfo objects.
 */
public final class NameProperty extends b_2 {
    public NameProperty(g_2 schema) {
        super(schema, "name");
    }

    @Override
    public final Object c(Object obj) {
        GoodsImageInfo goodsImageInfo = (GoodsImageInfo) obj;
        return goodsImageInfo.imageUrl;
    }
}
