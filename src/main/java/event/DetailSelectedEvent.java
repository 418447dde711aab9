package event;

/**
 * Asks the QR detail pager for the QR codes it shows; it answers with a {@link QrCodeListEvent}.
 */
public final class DetailSelectedEvent {
}
