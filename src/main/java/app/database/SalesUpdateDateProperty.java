/*
 * Column named `salesUpdateDate` whose getValue casts the row to ConcertEntity and returns its
 * salesUpdateDate field.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class SalesUpdateDateProperty extends Column {
    public SalesUpdateDateProperty(Table schema) {
        super(schema, "salesUpdateDate");
    }

    @Override
    public final Object getValue(Object obj) {
        ConcertEntity concertEntity = (ConcertEntity) obj;
        return concertEntity.salesUpdateDate;
    }
}
