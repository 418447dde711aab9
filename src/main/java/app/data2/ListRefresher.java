/*
 * Reacts to a resource-load StatusInfo by finding the filters it belongs to and passing each match
 * to a SessionCallback. Mode 0 matches a filter by comparing its label with the status message.
 * Any other mode matches the message's ContentUrls key against the filter's URL, and also updates
 * the static retryState and pendingIds held on SessionController.
 */
package app.data2;

import app.config.ResultType;
import app.data.FilterList;
import app.data.StatusInfo;
import util.ContentUrls;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ListRefresher implements Consumer {
    public final int mode;
    public final SessionController controller;
    public final FilterList filterList;

    @Override
    public final void accept(Object o) {
        ResultType success = ResultType.Success;
        switch (mode) {
            case 0:
                {
                    SessionController controller = this.controller;
                    FilterList filterList = this.filterList;
                    StatusInfo statusInfo = (StatusInfo) o;
                    Objects.requireNonNull(controller);
                    if (statusInfo.status == success) {
                        // The filters are copied into an array and walked by forEach on the
                        // calling thread. If no filter matches, no callback runs.
                        Observable.fromArray(filterList.filters.toArray(new FilterList.Filter[0]))
                                .filter(new MatchPredicate(statusInfo, 0))
                                .forEach(new SessionCallback(controller, 6));
                    }
                    return;
                }
            default:
                {
                    SessionController controller = this.controller;
                    FilterList filterList = this.filterList;
                    StatusInfo statusInfo = (StatusInfo) o;
                    Objects.requireNonNull(controller);
                    if (statusInfo.status == success) {
                        Observable.fromArray(filterList.filters.toArray(new FilterList.Filter[0]))
                                .filter(new MatchPredicate(statusInfo, 1))
                                .forEach(new SessionCallback(controller, 7));
                    } else {
                        // A failed load sets the static retryState, shared by every user of
                        // SessionController, to 3.
                        SessionController.retryState = 3;
                    }
                    // Runs for success and failure alike, removing this message's key from the
                    // shared pending set once its load has reported.
                    if (SessionController.pendingIds.contains(ContentUrls.keyOf(statusInfo.message))) {
                        SessionController.pendingIds.remove(ContentUrls.keyOf(statusInfo.message));
                    }
                    return;
                }
        }
    }

    public ListRefresher(SessionController controller, FilterList filterList, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.filterList = filterList;
    }
}
