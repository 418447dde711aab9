package app.database;

import z1.b_2;
import z1.g_2;

public final class SalesUpdateDateProperty extends b_2 {
    public SalesUpdateDateProperty(g_2 schema) {
        super(schema, "salesUpdateDate");
    }

    @Override
    public final Object c(Object obj) {
        ConcertEntity concertEntity = (ConcertEntity) obj;
        return concertEntity.salesUpdateDate;
    }
}
