package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `image_file_update_date_before`. getValue returns GoodsImageInfo.id and accepts only
 * GoodsImageInfo objects.
 */
public final class ImageFileUpdateDateBeforeProperty2 extends Column {
    public ImageFileUpdateDateBeforeProperty2(Table schema) {
        super(schema, "image_file_update_date_before");
    }

    @Override
    public final Object getValue(Object obj) {
        GoodsImageInfo goodsImageInfo = (GoodsImageInfo) obj;
        return goodsImageInfo.id;
    }
}
