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
        // A null createdDate throws NullPointerException here, so callers must set it before this
        // column is read.
        return stampedRecord.createdDate.getTime();
    }
}
