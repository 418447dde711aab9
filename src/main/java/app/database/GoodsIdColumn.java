/*
 * Maps QrCodeItem's goodsId string to the goods_id column, returned as stored.
 */
package app.database;

public final class GoodsIdColumn extends orm.Column<QrCodeItem, String> {
    public GoodsIdColumn(orm.Table<QrCodeItem> table) {
        super(table, "goods_id");
    }

    @Override
    public String getValue(QrCodeItem entity) {
        return entity.goodsId;
    }
}
