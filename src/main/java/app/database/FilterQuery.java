package app.database;

public final class FilterQuery extends h2.e_2<Goods, FilterQuery> {
    public final GoodsTable table;

    /**
     * Copies keep the same GoodsTable instance.
     */
    public FilterQuery(FilterQuery query) {
        super(query);
        table = query.table;
    }

    public FilterQuery(h2.d_2 tableConfiguration, GoodsTable table) {
        super(tableConfiguration);
        this.table = table;
    }


    @Override
    public final z1.g_2 c() {
        return this.table;
    }

    /**
     * clone and g_4 both copy through the constructor, so CloneNotSupportedException never arises
     * here.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new FilterQuery(this);
    }

    @Override
    public final z1.h_2 g_4() {
        return new FilterQuery(this);
    }


    /**
     * Changes and returns this same query rather than a copy, so calls can be chained.
     */
    public final FilterQuery whereTitle(java.lang.String title) {
        f(this.table.titleColumn, title);
        return this;

    }

    public final FilterQuery whereSubtitle(java.lang.String subtitle) {
        f(this.table.subtitleColumn, subtitle);
        return this;

    }
}
