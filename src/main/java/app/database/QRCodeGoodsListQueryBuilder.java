package app.database;

import h2.d_2;
import h2.f_2;
import z1.g_2;

/**
 * Builds queries for QrCodeItem rows. Copies made through clone share the same
 * QRCodeGoodsEntityInfo.
 */
public final class QRCodeGoodsListQueryBuilder extends f_2<QrCodeItem, QRCodeGoodsListQueryBuilder> {
    public final QRCodeGoodsEntityInfo entityInfo;

    public QRCodeGoodsListQueryBuilder(QRCodeGoodsListQueryBuilder qRCodeGoodsListQueryBuilder) {
        super(qRCodeGoodsListQueryBuilder);
        this.entityInfo = qRCodeGoodsListQueryBuilder.entityInfo;
    }

    public QRCodeGoodsListQueryBuilder(d_2 connection, QRCodeGoodsEntityInfo qRCodeGoodsEntityInfo) {
        super(connection);
        this.entityInfo = qRCodeGoodsEntityInfo;
    }

    @Override
    public final g_2 c() {
        return this.entityInfo;
    }

    /**
     * Copies through the copy constructor, not Object.clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new QRCodeGoodsListQueryBuilder(this);
    }
}
