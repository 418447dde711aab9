package app.database;

/**
 * Column "start_datetime" on SerializedEvent; value read from startTime as a String.
 */
public final class StartDatetimeColumn extends z1.b_2<SerializedEvent, String> {
    public StartDatetimeColumn(z1.g_2<SerializedEvent> table) {
        super(table, "start_datetime");
    }
    @Override
    public String c(SerializedEvent entity) {
        return entity.startTime;
    }
}
