package app.model;

/**
 * The content of one push message: what FcmListenerService reads from the message's data and
 * hands on to the notification, the information detail screen and the in-app message bus.
 */
public final class NotificationPayload {

    /**
     * Kind of the message; 1 is a sold-out notice for {@link #goodsId}.
     */
    public final int type;

    /**
     * Title shown in the notification and on the detail screen.
     */
    public final String title;

    /**
     * Sales schedule the message is about, or null.
     */
    public final String salesScheduleId;

    /**
     * Goods the message is about (the sold-out goods for type 1), or null.
     */
    public final String goodsId;

    /**
     * Address of the link shown on the detail screen, or null.
     */
    public final String linkUrl;

    /**
     * Text of that link, or null.
     */
    public final String linkSentence;

    /**
     * Body text of the notification.
     */
    public final String message;

    /**
     * Name of the image shown on the detail screen, or null.
     */
    public final String imageFileName;

    /**
     * Information the message opens; null when it opens no detail screen.
     */
    public final String informationId;

    /**
     * When the information was registered, as sent by the server.
     */
    public final long insertDate;

    /**
     * Makes a payload from the message's values, in the order FcmListenerService reads them.
     */
    public NotificationPayload(int type, String title, String salesScheduleId, String goodsId,
                               String linkUrl, String linkSentence, String message,
                               String imageFileName, String informationId, long insertDate) {
        this.type = type;
        this.title = title;
        this.salesScheduleId = salesScheduleId;
        this.goodsId = goodsId;
        this.linkUrl = linkUrl;
        this.linkSentence = linkSentence;
        this.message = message;
        this.imageFileName = imageFileName;
        this.informationId = informationId;
        this.insertDate = insertDate;
    }
}
