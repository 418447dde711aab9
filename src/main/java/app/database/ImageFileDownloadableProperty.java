/*
 * Maps column isImageFileDownloadable: getValue casts the object to GoodsImageInfo and returns its
 * isDeleted field.
 */
package app.database;

public final class ImageFileDownloadableProperty extends orm.Column {
    public ImageFileDownloadableProperty(orm.Table table) {
        super(table, "isImageFileDownloadable");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((GoodsImageInfo) obj).isDeleted;
    }
}
