/*
 * Adapts the success or error callback of another reactive source into a single signal on a stored
 * SingleEmitter, choosing the behaviour by an integer kind fixed at construction. Most kinds
 * either pass the incoming value through as the success value or forward it as the error. A few
 * build the result instead: an unread flag or title taken from a product list, a status flag, or
 * an expiry check. Because a Single keeps only its first signal, every later onSuccess or onError
 * in the same call has no effect.
 */
package app.rx.handlers;

import app.config.ResultType;
import app.data.CheckoutResult;
import app.data.ItemResult;
import app.data.ProductsList;
import app.data.SelectionState;
import app.data.StatusFlag;
import app.data.StatusInfo;
import app.data.SyncResult;
import app.data.VenueSearchResponse;
import app.database.InformationEntity;
import app.model.CardInfo;
import app.tasks.ItemComparator;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;
import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

import util.DateFormats;

public final class EmitterConsumer implements Consumer {
    /**
     * Chooses the branch in accept. The same kind is used for every value this instance receives,
     * so a caller creates one instance for the success path and another for the error path.
     */
    public final int kind;
    public final SingleEmitter emitter;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.emitter.onSuccess((StatusInfo) obj);
                return;
            case 1:
                this.emitter.onError((Throwable) obj);
                return;
            case 2:
                this.emitter.onSuccess((Boolean) obj);
                return;
            case 3:
                this.emitter.onError((Throwable) obj);
                return;
            case 4:
                this.emitter.onSuccess((VenueSearchResponse) obj);
                return;
            case 5:
                this.emitter.onError((Throwable) obj);
                return;
            case 6:
                // The incoming value is ignored, and a fresh empty SelectionState is emitted.
                this.emitter.onSuccess(new SelectionState(null));
                return;
            case 7:
                ProductsList productsList = (ProductsList) obj;
                ArrayList arrayList = new ArrayList();
                arrayList.addAll(productsList.products);
                Collections.sort(arrayList, ItemComparator.ORDER_BY_TIMESTAMP);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    // A Single emitter ignores every signal after the first one. So this emits
                    // TRUE if any entry is unread, and FALSE only when none is. The sort order
                    // does not change the result.
                    if (((InformationEntity) it.next()).unread) {
                        this.emitter.onSuccess(Boolean.TRUE);
                    }
                }
                this.emitter.onSuccess(Boolean.FALSE);
                return;
            case 8:
                ProductsList productsList2 = (ProductsList) obj;
                ArrayList arrayList2 = new ArrayList();
                arrayList2.addAll(productsList2.products);
                Collections.sort(arrayList2, ItemComparator.ORDER_BY_TIMESTAMP_ALT);
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    InformationEntity informationEntity = (InformationEntity) it2.next();
                    // Only the first unread entry's title in the ORDER_BY_TIMESTAMP_ALT order
                    // takes effect. The empty string is emitted only when no entry is unread.
                    if (informationEntity.unread) {
                        this.emitter.onSuccess(informationEntity.title);
                    }
                }
                this.emitter.onSuccess("");
                return;
            case 9:
                this.emitter.onError((Throwable) obj);
                return;
            case 10:
                this.emitter.onError((Throwable) obj);
                return;
            case 11:
                this.emitter.onError((Throwable) obj);
                return;
            case 12:
                this.emitter.onError((Throwable) obj);
                return;
            case 13:
                // Any ResultType other than Success gives StatusFlag(InternalError, false). A null
                // value also compares unequal to Success and takes that branch.
                this.emitter.onSuccess(((ResultType) obj) == ResultType.Success ? new StatusFlag(ResultType.Success, true) : new StatusFlag(ResultType.InternalError, false));
                return;
            case 14:
                this.emitter.onSuccess((CheckoutResult) obj);
                return;
            case 15:
                this.emitter.onError((Throwable) obj);
                return;
            case 16:
                this.emitter.onSuccess(((ResultType) obj) == ResultType.Success ? new StatusFlag(ResultType.Success, true) : new StatusFlag(ResultType.InternalError, false));
                return;
            case 17:
                ItemResult itemResult = (ItemResult) obj;
                // True only when the fetch succeeded and either no item came back or its end time
                // is already past. For example, with status Success and endDatetime 100 while
                // now() returns 200, the result is TRUE. With status Success and endDatetime 300,
                // it is FALSE. Any non-Success status gives FALSE without reading the item.
                this.emitter.onSuccess(Boolean.valueOf(itemResult.status == ResultType.Success && (itemResult.item == null || itemResult.item.endDatetime < DateFormats.now())));
                return;
            case 18:
                this.emitter.onError((Throwable) obj);
                return;
            case 19:
                this.emitter.onError((Throwable) obj);
                return;
            case 20:
                this.emitter.onError((Throwable) obj);
                return;
            case 21:
                this.emitter.onError((Throwable) obj);
                return;
            case 22:
                this.emitter.onError((Throwable) obj);
                return;
            case 23:
                this.emitter.onError((Throwable) obj);
                return;
            case 24:
                this.emitter.onSuccess((ProductsList) obj);
                return;
            case 25:
                this.emitter.onError((Throwable) obj);
                return;
            case 26:
                // The incoming value is discarded, and the subscriber gets a new Exception with no
                // message or cause.
                this.emitter.onError(new Exception());
                return;
            case 27:
                this.emitter.onError(new Exception());
                return;
            case 28:
                this.emitter.onSuccess((SyncResult) obj);
                return;
            default:
                // Every kind without its own case, such as 29 and above or any negative value,
                // ends here and expects a CardInfo.CardSnapshot.
                this.emitter.onSuccess((CardInfo.CardSnapshot) obj);
                return;
        }
    }

    public EmitterConsumer(SingleEmitter singleEmitter, int i) {
        this.kind = i;
        this.emitter = singleEmitter;
    }
}
