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
        // name is built from imageUrl and code from venueName, not from fields with matching
        // names.
        this.name = ResourceLoader.toDisplayText(serializedEvent.imageUrl);
        this.code = serializedEvent.venueName;
        // Both dates are parsed from the raw start and end time strings.
        this.startDate = DateFormats.parse(serializedEvent.startTime);
        this.endDate = DateFormats.parse(serializedEvent.endTime);
    }
}
