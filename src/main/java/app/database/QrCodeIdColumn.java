/*
 * Maps QrCodeItem's long qrCodeId to the qr_code_id column, boxed as a Long by getValue.
 */
package app.database;

/**
 * 获取QRCode的id
 */
public final class QrCodeIdColumn extends orm.Column<QrCodeItem, Long> {
    public QrCodeIdColumn(orm.Table<QrCodeItem> table) {
        super(table, "qr_code_id");
    }

    @Override
    public Long getValue(QrCodeItem entity) {
        return entity.qrCodeId;
    }
}
