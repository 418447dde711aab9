/*
 * TableOperation over QrCodeItem rows bound to a QRCodeGoodsEntityInfo table; getTable reports
 * that table to the base class, and clone builds a copy through the copy constructor, keeping it.
 */
package app.database;

/**
 * 数据库查询构建类
 */
public final class QrCodeQuery extends query.TableOperation<QrCodeItem, QrCodeQuery> {
    public final QRCodeGoodsEntityInfo table;

    public QrCodeQuery(query.Connection rawQuery, QRCodeGoodsEntityInfo table) {
        super(rawQuery);
        this.table = table;
    }

    public QrCodeQuery(QrCodeQuery query) {
        super(query);
        this.table = query.table;
    }

    @Override
    public orm.Table<QrCodeItem> getTable() {
        return table;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return new QrCodeQuery(this);
    }

}
