package app.database;

public final class ImageFileUpdateDateColumn extends z1.b_2 {
    public ImageFileUpdateDateColumn(z1.g_2 table) {
        super(table, "image_file_update_date");
    }

    /**
     * Reads PurchaseRecord.createdAt. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        PurchaseRecord activateImageInfo = (PurchaseRecord) entity;
        return activateImageInfo.createdAt;
    }
}
