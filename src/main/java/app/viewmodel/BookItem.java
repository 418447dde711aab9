package app.viewmodel;

import app.base.BaseViewModel;
import app.database.InformationEntity;

public final class BookItem extends BaseViewModel {
    public String category;
    public String author;
    public boolean isRead;
    public boolean isPublic;
    public String cover;
    public String description;
    public String thumbnail;
    public String title;
    public long updatedAt;
    public String url;
    public int rank;

    /**
     * Copies the entity's display fields one to one.
     */
    public BookItem(InformationEntity informationEntity) {
        this.title = informationEntity.title;
        this.updatedAt = informationEntity.updatedAt;
        this.author = informationEntity.author;
        this.isPublic = informationEntity.isPublic;
        // isRead always starts false; it is not taken from the entity.
        this.isRead = false;
        this.cover = informationEntity.cover;
        this.rank = informationEntity.rank;
        this.category = informationEntity.category;
        this.description = informationEntity.description;
        this.url = informationEntity.url;
        this.thumbnail = informationEntity.thumbnail;
    }
}
