/*
 * Maps the kaiinStatus column to StampedRecord.category, the same field CreditCardTable binds to
 * kaiinStatus at position 4.
 */
package app.database;

public final class KaiinStatusColumn extends orm.Column {
    public KaiinStatusColumn(orm.Table table) {
        super(table, "kaiinStatus");
    }

    @Override
    public final Object getValue(Object entity) {
        StampedRecord stampedRecord = (StampedRecord) entity;
        return stampedRecord.category;
    }
}
