package app.database;

/**
 * Column "image_file_name" on GoodsImageInfo, read from imageFileName.
 */
public final class ImageFileNameColumn extends z1.b_2<GoodsImageInfo, String> {
    public ImageFileNameColumn(z1.g_2<GoodsImageInfo> table) {
        super(table, "image_file_name");
    }

    @Override
    public String c(GoodsImageInfo entity) {
        return entity.imageFileName;
    }
}
