package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `image_file_update_date`. c() returns GoodsImageInfo.sortOrder and accepts only
 * GoodsImageInfo objects.
 */
public final class ImageFileUpdateDateProperty extends b_2 {
    public ImageFileUpdateDateProperty(g_2 schema) {
        super(schema, "image_file_update_date");
    }

    @Override
    public final Object c(Object obj) {
        GoodsImageInfo goodsImageInfo = (GoodsImageInfo) obj;
        return goodsImageInfo.sortOrder;
    }
}
