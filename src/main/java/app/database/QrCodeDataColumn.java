package app.database;

/**
 * Column "qrCodeData" on TicketDisplay, read from the qrCodeData String.
 */
public final class QrCodeDataColumn extends z1.b_2<TicketDisplay, String> {
    public QrCodeDataColumn(z1.g_2<TicketDisplay> table) {
        super(table, "qrCodeData");
    }

    @Override
    public String c(TicketDisplay entity) {
        return entity.qrCodeData;
    }
}
