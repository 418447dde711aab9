/*
 * Gives the ORM a Long accessor on SerializedEvent for the publish start time, returning the field
 * exactly as the entity holds it.
 */
package app.database;

/**
 * Column "publish_start_datetime"; value read from SerializedEvent.publishStartDatetime.
 */
public final class PublishStartDatetimeColumn extends orm.Column<SerializedEvent, Long> {
    public PublishStartDatetimeColumn(orm.Table<SerializedEvent> table) {
        super(table, "publish_start_datetime");
    }
    @Override
    public Long getValue(SerializedEvent entity) {
        return entity.publishStartDatetime;
    }
}
