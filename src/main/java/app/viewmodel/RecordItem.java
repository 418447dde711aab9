/*
 * Describes one record row for display. It is built either from full field values or as an empty
 * placeholder whose title comes from a string resource.
 */
package app.viewmodel;

import java.util.ArrayList;
import java.util.Date;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import app.base.BaseViewModel;

public final class RecordItem extends BaseViewModel {
    public String name;
    public Date date;
    public ArrayList list;
    public boolean placeholder;
    public Long startId;
    public Long endId;
    public boolean isLocked;
    public Integer level;
    public boolean isFavorite;
    public Date updatedAt;
    public boolean isRead;
    public boolean isHidden;
    public String note;
    public boolean isOffline;
    public String code;
    public boolean isDeleted;
    public String link;

    /**
     * id is not kept in its own field but becomes the single element of list; date also fills
     * updatedAt, and placeholder and isRead start false.
     */
    public RecordItem(String name, Date date, Long
            id, boolean isLocked, Long startId, Long endId,
            Integer level, boolean isFavorite, boolean isHidden, String note,
            boolean isOffline, String code, boolean isDeleted, String link) {
        this.list = new ArrayList();
        this.name = name;
        this.date = date;
        this.list.add(id);
        this.isLocked = isLocked;
        this.startId = startId;
        this.endId = endId;
        this.placeholder = false;
        this.level = level;
        this.isFavorite = isFavorite;
        this.updatedAt = date;
        this.isRead = false;
        this.isHidden = isHidden;
        this.note = note;
        this.isOffline = isOffline;
        this.code = code;
        this.isDeleted = isDeleted;
        this.link = link;
    }

    public final String getLocalizedString(int resId) {
        // Reads strings through the application's static instance, which must already be set when
        // this runs.
        return GoodsApplication.instance.getResources().getString(resId);
    }

    public final String getDisplayTitle() {
        // A placeholder shows the localized location title, since its name stays null.
        return this.placeholder ? this.getLocalizedString(R.string.location_title) : this.name;
    }

    /**
     * Placeholder form: every field except list and placeholder keeps its default, so name, date
     * and the ids are null.
     */
    public RecordItem() {
        this.list = new ArrayList();
        this.placeholder = true;
    }

}
