package app.viewmodel;

import app.base.BaseViewModel;

/**
 * One entry of the side menu: its icon, texts, place in the list and what a tap opens.
 */
public final class Card {

    /**
     * Title text of the entry.
     */
    public final String title;

    /**
     * Text shown under the title (the menu's subtitle).
     */
    public final String date;

    /**
     * Drawable resource of the icon.
     */
    public final int imageRes;

    /**
     * Place of the entry in the menu; 0 hides it.
     */
    public final int position;

    /**
     * Colour of the icon as the server sends it, or null.
     */
    public final String iconColor;

    /**
     * Address a web-page entry opens, or null.
     */
    public final String url;

    /**
     * View model of the screen a tap opens.
     */
    public final Class<? extends BaseViewModel> targetClass;

    /**
     * Makes an entry from the menu row's values.
     */
    public Card(String title, String date, int imageRes, Integer position, String iconColor,
                String url, Class<? extends BaseViewModel> targetClass) {
        this.title = title;
        this.date = date;
        this.imageRes = imageRes;
        this.position = position;
        this.iconColor = iconColor;
        this.url = url;
        this.targetClass = targetClass;
    }
}
