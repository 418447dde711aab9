package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `soldout_flag`. getValue returns ConcertRecord.isSelling and accepts only ConcertRecord
 * objects.
 */
public final class SoldoutFlagProperty extends Column {
    public SoldoutFlagProperty(Table schema) {
        super(schema, "soldout_flag");
    }

    @Override
    public final Object getValue(Object obj) {
        ConcertRecord concertRecord = (ConcertRecord) obj;
        return concertRecord.isSelling;
    }
}
