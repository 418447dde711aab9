package app.database;

import h2.d_2;
import h2.e_2;
import z1.g_2;
import z1.h_2;

/**
 * Builds queries for QrCodeItem rows. Copies share the same QRCodeGoodsEntityInfo.
 */
public final class QRCodeGoodsQueryBuilder extends e_2<QrCodeItem, QRCodeGoodsQueryBuilder> {
    public final QRCodeGoodsEntityInfo entityInfo;

    public QRCodeGoodsQueryBuilder(QRCodeGoodsQueryBuilder qRCodeGoodsQueryBuilder) {
        super(qRCodeGoodsQueryBuilder);
        this.entityInfo = qRCodeGoodsQueryBuilder.entityInfo;
    }

    public QRCodeGoodsQueryBuilder(d_2 connection, QRCodeGoodsEntityInfo qRCodeGoodsEntityInfo) {
        super(connection);
        this.entityInfo = qRCodeGoodsEntityInfo;
    }

    @Override
    public final g_2 c() {
        return this.entityInfo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new QRCodeGoodsQueryBuilder(this);
    }

    /**
     * Returns a new builder made by the copy constructor, as clone does.
     */
    @Override
    public final h_2 g_4() {
        return new QRCodeGoodsQueryBuilder(this);
    }

    /** Restricts the query to rows with the given QR code id. */
    public final QRCodeGoodsQueryBuilder whereQrCodeId(long qrCodeId) {
        // Changes this builder in place and returns it, so calls can chain.
        f(this.entityInfo.qrCodeIdColumn, Long.valueOf(qrCodeId));
        return this;
    }
}
