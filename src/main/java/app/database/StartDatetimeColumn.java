package app.database;

/**
 * Column "start_datetime" on SerializedEvent; value read from startDatetime.
 */
public final class StartDatetimeColumn extends orm.Column<SerializedEvent, Long> {
    public StartDatetimeColumn(orm.Table<SerializedEvent> table) {
        super(table, "start_datetime");
    }
    @Override
    public Long getValue(SerializedEvent entity) {
        return entity.startDatetime;
    }
}
