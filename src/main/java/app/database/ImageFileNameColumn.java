/*
 * Maps GoodsImageInfo's imageFileName to the image_file_name column, returning the stored string,
 * null included.
 */
package app.database;

public final class ImageFileNameColumn extends orm.Column<GoodsImageInfo, String> {
    public ImageFileNameColumn(orm.Table<GoodsImageInfo> table) {
        super(table, "image_file_name");
    }

    @Override
    public String getValue(GoodsImageInfo entity) {
        return entity.imageFileName;
    }
}
