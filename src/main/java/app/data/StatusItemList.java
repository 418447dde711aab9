/*
 * Lists messages, each tied to a sales venue record.
 */
package app.data;

import java.util.List;

import app.config.ResultType;
import app.database.SalesVenueData;

public final class StatusItemList {

    public ResultType status;
    public List<StatusItem> items;

    /**
     * Status starts as InternalError rather than Success, whatever items are passed, so a caller
     * has to assign another status to report success.
     */
    public StatusItemList(List<StatusItem> items) {
        this.status = ResultType.InternalError;
        this.items = items;
    }

    public static final class StatusItem {
        public SalesVenueData header;
        public String message;

        public StatusItem(SalesVenueData header, String message) {
            this.header = header;
            this.message = message;
        }
    }
}
