/*
 * Select query builder over QrCodeItem rows in `QRCodeGoods`, bound to a QRCodeGoodsEntityInfo.
 * clone and copyQuery both build a new instance through the copy constructor, keeping the same
 * entityInfo.
 */
package app.database;

import query.Connection;
import query.Selector;
import orm.Table;
import orm.Query;

public final class QRCodeGoodsQueryBuilder extends Selector<QrCodeItem, QRCodeGoodsQueryBuilder> {
    public final QRCodeGoodsEntityInfo entityInfo;

    public QRCodeGoodsQueryBuilder(QRCodeGoodsQueryBuilder qRCodeGoodsQueryBuilder) {
        super(qRCodeGoodsQueryBuilder);
        this.entityInfo = qRCodeGoodsQueryBuilder.entityInfo;
    }

    public QRCodeGoodsQueryBuilder(Connection connection, QRCodeGoodsEntityInfo qRCodeGoodsEntityInfo) {
        super(connection);
        this.entityInfo = qRCodeGoodsEntityInfo;
    }

    @Override
    public final Table getTable() {
        return this.entityInfo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new QRCodeGoodsQueryBuilder(this);
    }

    @Override
    public final Query copyQuery() {
        return new QRCodeGoodsQueryBuilder(this);
    }

    /** Restricts the query to rows with the given QR code id. */
    public final QRCodeGoodsQueryBuilder whereQrCodeId(long qrCodeId) {
        where(this.entityInfo.qrCodeIdColumn, Long.valueOf(qrCodeId));
        // Returns this same builder rather than a copy, so chained conditions build up on one
        // instance.
        return this;
    }
}
