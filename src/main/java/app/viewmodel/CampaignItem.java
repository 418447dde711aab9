package app.viewmodel;

import java.util.Date;

import app.base.BaseViewModel;
import app.data2.ResourceLoader;
import app.database.SerializedEvent;
import util.DateFormats;

public final class CampaignItem extends BaseViewModel {
    public Date endDate;
    public String name;
    public Date startDate;
    public String code;
    public CampaignItem(SerializedEvent serializedEvent) {
        // name is the local path of the stage image and code the tour title, not fields with
        // matching names.
        this.name = ResourceLoader.buildPath(serializedEvent.beforeImageFileName);
        this.code = serializedEvent.tourTitle;
        // Both dates come from the stage's start and end times (epoch seconds).
        this.startDate = DateFormats.toDate(serializedEvent.startDatetime);
        this.endDate = DateFormats.toDate(serializedEvent.endDatetime);
    }
}
