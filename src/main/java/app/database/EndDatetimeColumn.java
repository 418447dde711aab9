package app.database;

/**
 * Column "end_datetime" on SerializedEvent; value read from endDatetime.
 */
public final class EndDatetimeColumn extends orm.Column<SerializedEvent, Long> {
    public EndDatetimeColumn(orm.Table<SerializedEvent> table) {
        super(table, "end_datetime");
    }
    @Override
    public Long getValue(SerializedEvent entity) {
        return entity.endDatetime;
    }
}
