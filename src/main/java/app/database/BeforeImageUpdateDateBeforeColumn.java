package app.database;

public final class BeforeImageUpdateDateBeforeColumn extends orm.Column {
    public BeforeImageUpdateDateBeforeColumn(orm.Table table) {
        super(table, "before_image_update_date_before");
    }

    /**
     * Reads SerializedEvent.beforeImageUpdateDateBefore for this column. Any other entity type
     * throws ClassCastException.
     */
    @Override
    public final Object getValue(Object entity) {
        SerializedEvent concertTimetableInfo = (SerializedEvent) entity;
        return concertTimetableInfo.beforeImageUpdateDateBefore;
    }
}
