package app.database;

public final class KaiinStatusColumn extends z1.b_2 {
    public KaiinStatusColumn(z1.g_2 table) {
        super(table, "kaiinStatus");
    }

    /**
     * Reads StampedRecord.category. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        StampedRecord stampedRecord = (StampedRecord) entity;
        return stampedRecord.category;
    }
}
