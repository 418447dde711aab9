/*
 * Declares disposable ticket operations keyed by long ticket IDs or a SyncStatus. Most emit a
 * ResultType, while the summary and the active and used lists emit a FilterList.
 */
package app.data3;

import app.config.ResultType;
import app.data.FilterList;
import app.model.SyncStatus;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public interface TicketService extends Disposable {
    Single<ResultType> refundTicket(long ticketId);
    Single<ResultType> cancelTicket(long ticketId);
    Single<ResultType> getTicketById(long id);
    Single<FilterList> getTicketSummary();
    Single<ResultType> getTicketStatus();
    Single<ResultType> activateTicket(long id);
    Single<ResultType> validateTicket(SyncStatus status);
    /**
     * forceRefresh, shared with getUsedTickets, asks for fresh data rather than any stored copy.
     */
    Single<FilterList> getActiveTickets(boolean forceRefresh);
    Single<FilterList> getUsedTickets(boolean forceRefresh);
}
