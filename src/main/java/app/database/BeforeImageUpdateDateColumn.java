package app.database;

public final class BeforeImageUpdateDateColumn extends z1.b_2 {
    public BeforeImageUpdateDateColumn(z1.g_2 table) {
        super(table, "before_image_update_date");
    }

    /**
     * Reads SerializedEvent.capacity. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        SerializedEvent concertTimetableInfo = (SerializedEvent) entity;
        return concertTimetableInfo.capacity;
    }
}
