package app.database;

/**
 * 获取QRCode的id
 */
public final class QrCodeIdColumn extends z1.b_2<QrCodeItem, Long> {
    /**
     * Column "qr_code_id" on QrCodeItem; the long field is boxed, never null.
     */
    public QrCodeIdColumn(z1.g_2<QrCodeItem> table) {
        super(table, "qr_code_id");
    }

    @Override
    public Long c(QrCodeItem entity) {
        return entity.qrCodeId;
    }
}
