package app.config;

/**
 * The screen that asks the card service for the member's card; its {@link #code} is sent as the
 * caller screen id of the card request.
 */
public enum PageType {
    TOP(1),
    QRCODE(2),
    CREDIT_CARD_LOADING(3),
    CREDIT_CARD_REGISTER(4);

    /** Caller screen id sent to the card service. */
    public final int code;

    PageType(int code) {
        this.code = code;
    }
}
