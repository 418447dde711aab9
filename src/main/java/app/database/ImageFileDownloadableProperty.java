package app.database;

public final class ImageFileDownloadableProperty extends z1.b_2 {
    public ImageFileDownloadableProperty(z1.g_2 table) {
        super(table, "isImageFileDownloadable");
    }

    @Override
    public final Object c(Object obj) {
        return ((GoodsImageInfo) obj).isDeleted;
    }
}
