package app.database;

/**
 * Column "id" on QrCodeItem; the long field is boxed, so never null.
 */
public final class QrCodeItemIdColumn extends z1.b_2<QrCodeItem, Long> {
    public QrCodeItemIdColumn(z1.g_2<QrCodeItem> table) {
        super(table, "id");
    }

    @Override
    public Long c(QrCodeItem entity) {
        return entity.id;
    }
}
