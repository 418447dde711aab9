package app.database;

/**
 * Column "tour_id" on SerializedEvent; its value is read from date.
 */
public final class TourIdColumn extends z1.b_2<SerializedEvent, String> {
    public TourIdColumn(z1.g_2<SerializedEvent> table) {
        super(table, "tour_id");
    }
    @Override
    public String c(SerializedEvent entity) {
        return entity.date;
    }
}
