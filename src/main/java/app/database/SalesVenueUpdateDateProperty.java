package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `salesVenueUpdateDate`. getValue returns ConcertEntity.salesVenueUpdateDate and accepts
 * only ConcertEntity objects.
 */
public final class SalesVenueUpdateDateProperty extends Column {
    public SalesVenueUpdateDateProperty(Table schema) {
        super(schema, "salesVenueUpdateDate");
    }

    @Override
    public final Object getValue(Object obj) {
        ConcertEntity concertEntity = (ConcertEntity) obj;
        return concertEntity.salesVenueUpdateDate;
    }
}
