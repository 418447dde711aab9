/*
 * Maps GoodsImageInfo's goodsCategoryId string to the goods_category_id column; getValue returns
 * it unchanged, null included.
 */
package app.database;

public final class GoodsCategoryIdColumn extends orm.Column<GoodsImageInfo, String> {
    public GoodsCategoryIdColumn(orm.Table<GoodsImageInfo> table) {
        super(table, "goods_category_id");
    }

    @Override
    public String getValue(GoodsImageInfo entity) {
        return entity.goodsCategoryId;
    }
}
