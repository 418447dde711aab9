/*
 * Column binding for after_image_file_name on SerializedEvent rows; the ORM calls getValue and
 * receives the entity's afterImageFileName field unchanged.
 */
package app.database;

public final class AfterImageFileNameColumn extends orm.Column {
    public AfterImageFileNameColumn(orm.Table table) {
        super(table, "after_image_file_name");
    }

    /**
     * Reads SerializedEvent.afterImageFileName. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object getValue(Object entity) {
        SerializedEvent concertTimetableInfo = (SerializedEvent) entity;
        return concertTimetableInfo.afterImageFileName;
    }
}
