package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `soldout_flag`. c() returns ConcertRecord.isSelling and accepts only ConcertRecord
 * objects.
 */
public final class SoldoutFlagProperty extends b_2 {
    public SoldoutFlagProperty(g_2 schema) {
        super(schema, "soldout_flag");
    }

    @Override
    public final Object c(Object obj) {
        ConcertRecord concertRecord = (ConcertRecord) obj;
        return concertRecord.isSelling;
    }
}
