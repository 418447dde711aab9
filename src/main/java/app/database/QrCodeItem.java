/*
 * Serializable row linking a goods id to a QR code id with a count; id stays 0 from either
 * constructor.
 */
package app.database;

import java.io.Serializable;

/**
 * 获取QRCode的信息（item）类
 */
public final class QrCodeItem implements Serializable {

    public long id;
    /**
     * goods id
     */
    public String goodsId;
    /**
     * qr code
     */
    public long qrCodeId;
    /**
     * 数量
     */
    public int count;

    public QrCodeItem() {
    }

    /**
     * The parameter order is count, qrCodeId, goodsId, which differs from the field order.
     */
    public QrCodeItem(int count, long qrCodeId, String goodsId) {
        this.count = count;
        this.goodsId = goodsId;
        this.qrCodeId = qrCodeId;
    }

}
