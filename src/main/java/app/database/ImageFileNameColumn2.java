/*
 * Maps the image_file_name column to PurchaseRecord entities; getValue casts the entity and
 * returns the record's name field.
 */
package app.database;

public final class ImageFileNameColumn2 extends orm.Column {
    public ImageFileNameColumn2(orm.Table table) {
        super(table, "image_file_name");
    }

    @Override
    public final Object getValue(Object entity) {
        PurchaseRecord activateImageInfo = (PurchaseRecord) entity;
        return activateImageInfo.name;
    }
}
