package app.database;

public final class IdColumn2 extends z1.b_2 {
    public IdColumn2(z1.g_2 table) {
        super(table, "id");
    }

    /**
     * Reads PurchaseRecord.id. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        PurchaseRecord activateImageInfo = (PurchaseRecord) entity;
        return activateImageInfo.id;
    }
}
