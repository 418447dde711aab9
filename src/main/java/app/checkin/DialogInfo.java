package app.checkin;

/**
 * One walkthrough page: its image and its two texts.
 */
public final class DialogInfo {

    /** Drawable resource id of the page image. */
    public int imageId;
    /** The page's main title text. */
    public String mainTitle;
    /** The page's sub title text. */
    public String subTitle;

    /**
     * @param imageId   drawable resource id of the page image
     * @param mainTitle main title text
     * @param subTitle  sub title text
     */
    public DialogInfo(int imageId, String mainTitle, String subTitle) {
        this.imageId = imageId;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
    }
}
