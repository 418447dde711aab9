package event;

import app.model.NotificationPayload;

/**
 * A push notification handed to the screen in front through the application's message bus.
 */
public final class AppMessage {
    /**
     * Whether the screen should also raise a system notification for it.
     */
    public final boolean shouldNotify;
    /**
     * The notification's content.
     */
    public final NotificationPayload payload;
    /**
     * Whether a QR code holding the sold-out goods is to be rebuilt.
     */
    public final boolean forceRefresh;

    /**
     * Makes a message from its notification flag, content and refresh flag.
     */
    public AppMessage(boolean shouldNotify, NotificationPayload payload, boolean forceRefresh) {
        this.shouldNotify = shouldNotify;
        this.payload = payload;
        this.forceRefresh = forceRefresh;
    }
}
