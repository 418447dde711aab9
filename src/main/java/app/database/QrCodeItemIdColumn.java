/*
 * Maps QrCodeItem's long id to the id column, boxing it as a Long.
 */
package app.database;

public final class QrCodeItemIdColumn extends orm.Column<QrCodeItem, Long> {
    public QrCodeItemIdColumn(orm.Table<QrCodeItem> table) {
        super(table, "id");
    }

    @Override
    public Long getValue(QrCodeItem entity) {
        return entity.id;
    }
}
