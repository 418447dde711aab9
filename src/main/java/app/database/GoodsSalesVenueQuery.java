package app.database;

/**
 * 构建销售场所表的商品查询
 */
public final class GoodsSalesVenueQuery extends h2.e_2<GoodsSalesVenue, GoodsSalesVenueQuery> {
    public final GoodsSalesVenueTable table ;

    public GoodsSalesVenueQuery(h2.d_2 rawQuery, GoodsSalesVenueTable table) {
        super(rawQuery);
        this.table = table;
    }

    public GoodsSalesVenueQuery(GoodsSalesVenueQuery query) {
        super(query);
        this.table = query.table;
    }

    /**
     * Passes the concert_stage_id column and the value to f; returns this so calls chain.
     */
    public GoodsSalesVenueQuery whereConcertStageId(String concertStageId) {
        f(table.concertStageIdColumn, concertStageId);
        return this;
    }

    /**
     * Same as above for sales_venue_id, the table's primary key.
     */
    public GoodsSalesVenueQuery whereSalesVenueId(String salesVenueId) {
        f(table.salesVenueIdColumn, salesVenueId);
        return this;
    }

    @Override
    public z1.g_2<GoodsSalesVenue> c() {
        return table;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new GoodsSalesVenueQuery(this);
    }

    /**
     * Builds a new query from this one, same as clone.
     */
    @Override
    public z1.h_2 g_4() {
        return new GoodsSalesVenueQuery(this);
    }

}
