package app.database;

import java.lang.reflect.Type;

public final class LastUpdateDateColumn extends orm.Column {
    public LastUpdateDateColumn(orm.Table table, Type type) {
        super(table, "lastUpdateDate");
    }

    // Stored as epoch milliseconds.
    @Override
    public final Object getValue(Object entity) {
        StampedRecord stampedRecord = (StampedRecord) entity;
        // A null createdDate is stored as null.
        return stampedRecord.createdDate == null ? null : stampedRecord.createdDate.getTime();
    }
}
