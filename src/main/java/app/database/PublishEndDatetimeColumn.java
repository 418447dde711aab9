/*
 * Gives the ORM a Long accessor on SerializedEvent for the publish end time, returning the field
 * exactly as the entity holds it.
 */
package app.database;

/**
 * Column "publish_end_datetime"; value read from SerializedEvent.publishEndDatetime.
 */
public final class PublishEndDatetimeColumn extends orm.Column<SerializedEvent, Long> {
    public PublishEndDatetimeColumn(orm.Table<SerializedEvent> table) {
        super(table, "publish_end_datetime");
    }
    @Override
    public Long getValue(SerializedEvent entity) {
        return entity.publishEndDatetime;
    }
}
