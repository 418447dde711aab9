/*
 * Update builder over QrCodeItem rows in the `QRCodeGoods` table, tied to the
 * QRCodeGoodsEntityInfo given at construction. clone builds a new instance through the copy
 * constructor, which keeps the same entityInfo reference.
 */
package app.database;

import query.Connection;
import query.Updater;
import orm.Table;

public final class QRCodeGoodsListQueryBuilder extends Updater<QrCodeItem, QRCodeGoodsListQueryBuilder> {
    public final QRCodeGoodsEntityInfo entityInfo;

    public QRCodeGoodsListQueryBuilder(QRCodeGoodsListQueryBuilder qRCodeGoodsListQueryBuilder) {
        super(qRCodeGoodsListQueryBuilder);
        this.entityInfo = qRCodeGoodsListQueryBuilder.entityInfo;
    }

    public QRCodeGoodsListQueryBuilder(Connection connection, QRCodeGoodsEntityInfo qRCodeGoodsEntityInfo) {
        super(connection);
        this.entityInfo = qRCodeGoodsEntityInfo;
    }

    @Override
    public final Table getTable() {
        return this.entityInfo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new QRCodeGoodsListQueryBuilder(this);
    }
}
