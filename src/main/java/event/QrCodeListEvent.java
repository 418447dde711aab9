package event;

import java.util.List;

import app.database.QrCodeItem;

/**
 * The QR codes shown by the QR detail pager.
 */
public final class QrCodeListEvent {
    /**
     * The QR codes, in page order.
     */
    public final List<QrCodeItem> qrCodes;

    /**
     * Makes the event for the given QR codes.
     */
    public QrCodeListEvent(List<QrCodeItem> qrCodes) {
        this.qrCodes = qrCodes;
    }
}
