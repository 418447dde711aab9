/*
 * TableOperation over GoodsItem rows bound to a GoodsSalesDateTable; getTable hands that table to
 * the base class, and clone builds a copy through the copy constructor, keeping the same table.
 */
package app.database;

/**
 * 构建商品信息的查询
 */
public final class GoodsQuery extends query.TableOperation<GoodsItem, GoodsQuery> {
    public final GoodsSalesDateTable table;

    public GoodsQuery(query.Connection rawQuery, GoodsSalesDateTable table) {
        super(rawQuery);
        this.table = table;
    }

    public GoodsQuery(GoodsQuery query) {
        super(query);
        this.table = query.table;
    }


    @Override
    public orm.Table<GoodsItem> getTable() {
        return table;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new GoodsQuery(this);
    }
}
