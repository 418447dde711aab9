package app.database;

/**
 * Column "publish_end_datetime"; value read from SerializedEvent.closingTime.
 */
public final class PublishEndDatetimeColumn extends z1.b_2<SerializedEvent, String> {
    public PublishEndDatetimeColumn(z1.g_2<SerializedEvent> table) {
        super(table, "publish_end_datetime");
    }
    @Override
    public String c(SerializedEvent entity) {
        return entity.closingTime;
    }
}
