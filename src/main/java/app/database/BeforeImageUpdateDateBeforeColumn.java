package app.database;

public final class BeforeImageUpdateDateBeforeColumn extends z1.b_2 {
    public BeforeImageUpdateDateBeforeColumn(z1.g_2 table) {
        super(table, "before_image_update_date_before");
    }

    /**
     * Reads SerializedEvent.id for this column. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        SerializedEvent concertTimetableInfo = (SerializedEvent) entity;
        return concertTimetableInfo.id;
    }
}
