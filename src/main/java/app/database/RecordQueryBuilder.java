package app.database;

import h2.d_2;
import h2.f_2;
import z1.g_2;

/**
 * Builds queries for SalesVenueData rows against a GoodsSalesVenueTable. Copies share the same
 * table object.
 */
public final class RecordQueryBuilder extends f_2<SalesVenueData, RecordQueryBuilder> {
    public final GoodsSalesVenueTable table;

    public RecordQueryBuilder(RecordQueryBuilder recordQueryBuilder) {
        super(recordQueryBuilder);
        this.table = recordQueryBuilder.table;
    }

    public RecordQueryBuilder(d_2 connection, GoodsSalesVenueTable goodsSalesVenueTable) {
        super(connection);
        this.table = goodsSalesVenueTable;
    }

    @Override
    public final g_2 c() {
        return this.table;
    }

    /**
     * Copies through the copy constructor, not Object.clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new RecordQueryBuilder(this);
    }
}
