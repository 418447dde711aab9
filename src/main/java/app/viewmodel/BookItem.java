package app.viewmodel;

import app.base.BaseViewModel;
import app.database.InformationEntity;

public final class BookItem extends BaseViewModel {
    /**
     * Sales schedule the notice is about, or null.
     */
    public String category;
    /**
     * Body of the notice, shown as the cell's value text.
     */
    public String author;
    /**
     * Whether this row heads a group and shows the date header (set by InformationAdapter).
     */
    public boolean isGroupHead;
    /**
     * Whether the notice is still unread, which shows the unread mark.
     */
    public boolean isUnread;
    /**
     * Title of the notice, shown as the cell's label text.
     */
    public String cover;
    /**
     * Text of the notice's link, or null.
     */
    public String description;
    /**
     * File name of the notice's image, or null.
     */
    public String thumbnail;
    /**
     * Title of the notice.
     */
    public String title;
    /**
     * When the notice was registered (epoch seconds).
     */
    public long updatedAt;
    /**
     * Address of the notice's link, or null.
     */
    public String url;
    /**
     * Kind of notice; 5 is an important notice.
     */
    public int rank;
    /**
     * Id of the notice.
     */
    public String id;

    /**
     * Copies the entity's display fields one to one.
     */
    public BookItem(InformationEntity informationEntity) {
        this.id = informationEntity.id;
        this.title = informationEntity.title;
        this.updatedAt = informationEntity.insertDate;
        this.author = informationEntity.message;
        this.isUnread = informationEntity.unread;
        // isGroupHead always starts false; it is not taken from the entity.
        this.isGroupHead = false;
        this.cover = informationEntity.title;
        this.rank = informationEntity.informationType;
        this.category = informationEntity.salesScheduleId;
        this.description = informationEntity.linkSentence;
        this.url = informationEntity.linkUrl;
        this.thumbnail = informationEntity.imageFileName;
    }
}
