package app.database;

/**
 * Query over GoodsSalesDate rows, backed by GoodsSalesDateTable.
 */
public final class ColumnQuery extends h2.f_2<GoodsSalesDate, ColumnQuery> {
    public final GoodsSalesDateTable table;

    /**
     * A copy shares the same table instance, and clone depends on this.
     */
    public ColumnQuery(ColumnQuery query) {
        super(query);
        table = query.table;
    }

    public ColumnQuery(h2.d_2 tableConfiguration, GoodsSalesDateTable table) {
        super(tableConfiguration);
        this.table = table;
    }


    @Override
    public final z1.g_2 c() {
        return this.table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ColumnQuery(this);
    }
}
