package app.database;

/**
 * Column "goods_category_id" on GoodsImageInfo, read from goodsCategoryId.
 */
public final class GoodsCategoryIdColumn extends z1.b_2<GoodsImageInfo, String> {
    public GoodsCategoryIdColumn(z1.g_2<GoodsImageInfo> table) {
        super(table, "goods_category_id");
    }

    @Override
    public String c(GoodsImageInfo entity) {
        return entity.goodsCategoryId;
    }
}
