/*
 * TableOperation tied to a GoodsCategoryTable whose row type is GoodsImageInfo; getTable returns
 * that table, and both the copy constructor and clone share the same table reference with the
 * copy.
 */
package app.database;

/**
 * 构建商品图片的查询
 */
public final class GoodsImageQuery extends query.TableOperation<GoodsImageInfo, GoodsImageQuery> {
    public final GoodsCategoryTable table;

    public GoodsImageQuery(query.Connection rawQuery, GoodsCategoryTable table) {
        super(rawQuery);
        this.table = table;
    }

    public GoodsImageQuery(GoodsImageQuery query) {
        super(query);
        this.table = query.table;
    }


    @Override
    public orm.Table<GoodsImageInfo> getTable() {
        return table;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new GoodsImageQuery(this);
    }
}
