/*
 * Maps the before_image_update_date column to SerializedEvent rows: the ORM passes an entity to
 * getValue and gets its beforeImageUpdateDate field unchanged.
 */
package app.database;

public final class BeforeImageUpdateDateColumn extends orm.Column {
    public BeforeImageUpdateDateColumn(orm.Table table) {
        super(table, "before_image_update_date");
    }

    /**
     * Reads SerializedEvent.beforeImageUpdateDate. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object getValue(Object entity) {
        SerializedEvent concertTimetableInfo = (SerializedEvent) entity;
        return concertTimetableInfo.beforeImageUpdateDate;
    }
}
