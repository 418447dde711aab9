package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `image_file_update_date_before`. c() returns GoodsImageInfo.id and accepts only
 * GoodsImageInfo objects.
 */
public final class ImageFileUpdateDateBeforeProperty2 extends b_2 {
    public ImageFileUpdateDateBeforeProperty2(g_2 schema) {
        super(schema, "image_file_update_date_before");
    }

    @Override
    public final Object c(Object obj) {
        GoodsImageInfo goodsImageInfo = (GoodsImageInfo) obj;
        return goodsImageInfo.id;
    }
}
