/*
 * Update builder for GoodsItem rows bound to GoodsSalesDateTable. getTable exposes that table to
 * the base Updater, and clone returns a new query through the copy constructor that shares the
 * table.
 */
package app.database;

public final class ColumnQuery extends query.Updater<GoodsItem, ColumnQuery> {
    public final GoodsSalesDateTable table;

    public ColumnQuery(ColumnQuery query) {
        super(query);
        table = query.table;
    }

    public ColumnQuery(query.Connection tableConfiguration, GoodsSalesDateTable table) {
        super(tableConfiguration);
        this.table = table;
    }


    @Override
    public final orm.Table getTable() {
        return this.table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ColumnQuery(this);
    }
}
