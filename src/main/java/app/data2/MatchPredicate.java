/*
 * Decides whether a filter belongs to a resource-load StatusInfo, for ListRefresher's filtering.
 * Mode 0 compares the status message with the filter label. Any other mode compares the message's
 * ContentUrls key with the filter's value URL.
 */
package app.data2;

import app.data.FilterList;
import app.data.StatusInfo;
import util.ContentUrls;

import io.reactivex.functions.Predicate;

public final class MatchPredicate implements Predicate {
    public final int mode;
    public final StatusInfo statusInfo;

    @Override
    public final boolean test(Object o) {
        switch (mode) {
            case 0:
                {
                    StatusInfo statusInfo = this.statusInfo;
                    FilterList.Filter filter = (FilterList.Filter) o;
                    // The message is dereferenced, so a null message throws inside the stream.
                    return statusInfo.message.equals(filter.label);
                }
            default:
                {
                    StatusInfo statusInfo = this.statusInfo;
                    FilterList.Filter filter = (FilterList.Filter) o;
                    return ContentUrls.keyOf(statusInfo.message).equals(filter.value.url);
                }
        }
    }

    public MatchPredicate(StatusInfo statusInfo, int mode) {
        this.mode = mode;
        this.statusInfo = statusInfo;
    }
}
