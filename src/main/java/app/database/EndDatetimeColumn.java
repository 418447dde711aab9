package app.database;

/**
 * Column "end_datetime" on SerializedEvent; value read from endTime.
 */
public final class EndDatetimeColumn extends z1.b_2<SerializedEvent, String> {
    public EndDatetimeColumn(z1.g_2<SerializedEvent> table) {
        super(table, "end_datetime");
    }
    @Override
    public String c(SerializedEvent entity) {
        return entity.endTime;
    }
}
