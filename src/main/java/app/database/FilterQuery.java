/*
 * Selector over GoodsTable that yields ConcertRecord results and adds two chained filters. Each
 * where method adds a condition through the base class and returns this same query.
 */
package app.database;

public final class FilterQuery extends query.Selector<ConcertRecord, FilterQuery> {
    public final GoodsTable table;

    public FilterQuery(FilterQuery query) {
        super(query);
        table = query.table;
    }

    public FilterQuery(query.Connection tableConfiguration, GoodsTable table) {
        super(tableConfiguration);
        this.table = table;
    }


    @Override
    public final orm.Table getTable() {
        return this.table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new FilterQuery(this);
    }

    @Override
    public final orm.Query copyQuery() {
        return new FilterQuery(this);
    }


    /**
     * Filters on the table's idProperty column, not on a title column, and passes the argument as
     * that column's value.
     */
    public final FilterQuery whereTitle(java.lang.String title) {
        where(this.table.idProperty, title);
        return this;

    }

    /**
     * Filters on the salesVenueId column with the given value.
     */
    public final FilterQuery whereSubtitle(java.lang.String subtitle) {
        where(this.table.salesVenueId, subtitle);
        return this;

    }
}
