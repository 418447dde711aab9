package app.config;

/**
 * The menu entries of the drawer, each with the function code the server's menu list uses for it
 * (the menu row whose function equals {@link #code} gives the screen's title and icon colour).
 * The codes follow the drawer's screen order: 1 information ... 9 lottery.
 */
public enum InfoMenuType {
    INFORMATION(1),
    SCHEDULE(2),
    NOTICE(3),
    MANUAL(4),
    FAQ(5),
    TERM_OF_SERVICE(6),
    GOODS_APP_PLUS(7),
    CREDIT_CARD(8),
    LOTTERY(9);

    /** Function code of the menu entry in the server's menu list. */
    public final int code;

    InfoMenuType(int code) {
        this.code = code;
    }
}
