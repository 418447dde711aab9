package app.database;

/**
 * Column "publish_start_datetime"; value read from SerializedEvent.openingTime.
 */
public final class PublishStartDatetimeColumn extends z1.b_2<SerializedEvent, String> {
    public PublishStartDatetimeColumn(z1.g_2<SerializedEvent> table) {
        super(table, "publish_start_datetime");
    }
    @Override
    public String c(SerializedEvent entity) {
        return entity.openingTime;
    }
}
