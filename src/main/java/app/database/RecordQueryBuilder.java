/*
 * Update builder over SalesVenueData rows, tied to the GoodsSalesVenueTable passed at construction
 * and returned by getTable. clone goes through the copy constructor, so the copy shares that same
 * table object.
 */
package app.database;

import query.Connection;
import query.Updater;
import orm.Table;

public final class RecordQueryBuilder extends Updater<SalesVenueData, RecordQueryBuilder> {
    public final GoodsSalesVenueTable table;

    public RecordQueryBuilder(RecordQueryBuilder recordQueryBuilder) {
        super(recordQueryBuilder);
        this.table = recordQueryBuilder.table;
    }

    public RecordQueryBuilder(Connection connection, GoodsSalesVenueTable goodsSalesVenueTable) {
        super(connection);
        this.table = goodsSalesVenueTable;
    }

    @Override
    public final Table getTable() {
        return this.table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new RecordQueryBuilder(this);
    }
}
