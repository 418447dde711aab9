/*
 * Maps TicketDisplay's qrCodeData string to the qrCodeData column, returning the field as stored.
 */
package app.database;

public final class QrCodeDataColumn extends orm.Column<TicketDisplay, String> {
    public QrCodeDataColumn(orm.Table<TicketDisplay> table) {
        super(table, "qrCodeData");
    }

    @Override
    public String getValue(TicketDisplay entity) {
        return entity.qrCodeData;
    }
}
