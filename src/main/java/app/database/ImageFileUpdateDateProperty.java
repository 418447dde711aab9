package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `image_file_update_date`. getValue returns GoodsImageInfo.sortOrder and accepts only
 * GoodsImageInfo objects.
 */
public final class ImageFileUpdateDateProperty extends Column {
    public ImageFileUpdateDateProperty(Table schema) {
        super(schema, "image_file_update_date");
    }

    @Override
    public final Object getValue(Object obj) {
        GoodsImageInfo goodsImageInfo = (GoodsImageInfo) obj;
        return goodsImageInfo.sortOrder;
    }
}
