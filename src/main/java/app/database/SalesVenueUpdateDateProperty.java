package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `salesVenueUpdateDate`. c() returns ConcertEntity.salesVenueUpdateDate and accepts only
 * ConcertEntity objects.
 */
public final class SalesVenueUpdateDateProperty extends b_2 {
    public SalesVenueUpdateDateProperty(g_2 schema) {
        super(schema, "salesVenueUpdateDate");
    }

    @Override
    public final Object c(Object obj) {
        ConcertEntity concertEntity = (ConcertEntity) obj;
        return concertEntity.salesVenueUpdateDate;
    }
}
