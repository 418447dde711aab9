package app.database;

/**
 * Column "tour_id" on SerializedEvent; its value is read from tourId.
 */
public final class TourIdColumn extends orm.Column<SerializedEvent, String> {
    public TourIdColumn(orm.Table<SerializedEvent> table) {
        super(table, "tour_id");
    }
    @Override
    public String getValue(SerializedEvent entity) {
        return entity.tourId;
    }
}
