/*
 * Maps the image_file_update_date column to PurchaseRecord entities; getValue casts the entity and
 * returns the record's createdAt field.
 */
package app.database;

public final class ImageFileUpdateDateColumn extends orm.Column {
    public ImageFileUpdateDateColumn(orm.Table table) {
        super(table, "image_file_update_date");
    }

    @Override
    public final Object getValue(Object entity) {
        PurchaseRecord activateImageInfo = (PurchaseRecord) entity;
        return activateImageInfo.createdAt;
    }
}
