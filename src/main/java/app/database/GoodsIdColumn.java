package app.database;

/**
 * Column "goods_id" on QrCodeItem; value read from goodsId, may be null.
 */
public final class GoodsIdColumn extends z1.b_2<QrCodeItem, String> {
    public GoodsIdColumn(z1.g_2<QrCodeItem> table) {
        super(table, "goods_id");
    }

    @Override
    public String c(QrCodeItem entity) {
        return entity.goodsId;
    }
}
