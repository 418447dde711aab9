package app.database;

public final class AfterImageFileNameColumn extends z1.b_2 {
    public AfterImageFileNameColumn(z1.g_2 table) {
        super(table, "after_image_file_name");
    }

    /**
     * Reads SerializedEvent.detailUrl. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        SerializedEvent concertTimetableInfo = (SerializedEvent) entity;
        return concertTimetableInfo.detailUrl;
    }
}
