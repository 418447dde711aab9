package app.database;

public final class ImageFileNameColumn2 extends z1.b_2 {
    public ImageFileNameColumn2(z1.g_2 table) {
        super(table, "image_file_name");
    }

    /**
     * Reads PurchaseRecord.name. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        PurchaseRecord activateImageInfo = (PurchaseRecord) entity;
        return activateImageInfo.name;
    }
}
