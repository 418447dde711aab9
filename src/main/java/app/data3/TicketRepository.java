/*
 * Declares a disposable ticket repository for history fetches, lookup by cart line and validity
 * checks, plus a synchronous cache clear.
 */
package app.data3;

import app.data.FetchState;
import app.data.ServiceResult;
import app.database.CartLine;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public interface TicketRepository extends Disposable {
    /**
     * isHistory picks which ticket history is fetched.
     */
    Single<ServiceResult> fetchTicketHistory(boolean isHistory);
    Single<FetchState> findTicket(CartLine item);
    Single<Boolean> isTicketValid();
    /**
     * Runs synchronously with no Single, so it completes before returning.
     */
    void clearTicketCache();
}
