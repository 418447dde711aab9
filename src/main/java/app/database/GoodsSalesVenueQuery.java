/*
 * Selector over the GoodsSalesVenue table whose filter methods add a where condition on one column
 * and return this, so several filters can chain in one expression.
 */
package app.database;

/**
 * 构建销售场所表的商品查询
 */
public final class GoodsSalesVenueQuery extends query.Selector<SalesVenueData, GoodsSalesVenueQuery> {
    public final GoodsSalesVenueTable table ;

    public GoodsSalesVenueQuery(query.Connection rawQuery, GoodsSalesVenueTable table) {
        super(rawQuery);
        this.table = table;
    }

    public GoodsSalesVenueQuery(GoodsSalesVenueQuery query) {
        super(query);
        this.table = query.table;
    }

    /**
     * Passes the concert_stage_id column and the value to where; returns this so calls chain.
     */
    public GoodsSalesVenueQuery whereConcertStageId(String concertStageId) {
        where(table.concertStageIdColumn, concertStageId);
        return this;
    }

    /**
     * Same chaining as whereConcertStageId, but the condition is on the sales_venue_id column, the
     * table's primary key.
     */
    public GoodsSalesVenueQuery whereSalesVenueId(String salesVenueId) {
        where(table.salesVenueIdColumn, salesVenueId);
        return this;
    }

    @Override
    public orm.Table<SalesVenueData> getTable() {
        return table;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new GoodsSalesVenueQuery(this);
    }

    /**
     * copyQuery and clone both go through the copy constructor, so every copy keeps the same
     * GoodsSalesVenueTable reference as the source.
     */
    @Override
    public orm.Query copyQuery() {
        return new GoodsSalesVenueQuery(this);
    }

}
