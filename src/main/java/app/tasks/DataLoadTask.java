/*
 * Runs on subscription to load information entries for InformationRepository, with arg passed on
 * as the header string for its calls. Kind 0 runs EmitterTask kind 3 inside transactionSync and
 * emits DataBaseError if that throws. Kind 1 fetches entries for the venues that take notices,
 * sorts them newest first and replaces the stored table through CallbackTask kind 2. It then
 * updates read flags and emits at most 30 entries as a ProductsList. On any fetch or parse failure
 * it falls back to the 30 newest stored rows. Other kinds fetch and store the same way but emit
 * only the response status.
 */
package app.tasks;

import app.config.ResultType;
import app.data.ProductsList;
import app.database.GoodsSalesVenueQuery;
import app.database.InformationQueryBuilder;
import app.database.InformationEntity;
import app.model.ApiResponse;
import app.model.InformationResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Collections;
import java.util.List;

public final class DataLoadTask implements SingleOnSubscribe {
    public final int kind;
    public final InformationRepository owner;
    public final String arg;

    public DataLoadTask(InformationRepository owner, String arg, int kind){
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        switch(kind){
            case 0: {
                InformationRepository _this = owner;
                String headerString = arg;
                try {
                    // The emitter goes to EmitterTask. Any exception from the transaction is
                    // turned into a DataBaseError success value, not onError.
                    _this.database.transactionSync(new EmitterTask(_this, headerString, emitter, 3));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    emitter.onSuccess(ResultType.DataBaseError);
                }
                break;
            }
            case 1: {
                InformationRepository _this = owner;
                String headerString = arg;
                boolean success = true;
                try {
                    GoodsSalesVenueQuery select = _this.database.selectFromGoodsSalesVenue();
                    // Only venues whose noticeReceive column is true go into the fetch, so with
                    // none selected the fetch receives an empty list.
                    select.where(select.table.noticeReceiveColumn, true);
                    ApiResponse response = _this.fetchInformations(headerString, select.toList());
                    // A null response, a status other than Success, or null data all set success
                    // to false and lead to the stored-data fallback.
                    if (response != null && response.status == ResultType.Success && response.data != null) {
                        try {
                            List<InformationEntity> infos = InformationEntity.parseList(((InformationResponse) response.data).getInformations());
                            // ORDER_BY_CREATED sorts InformationEntity newest first by timestamp, so the
                            // first 30 kept below are the most recent.
                            Collections.sort(infos, ItemComparator.ORDER_BY_CREATED);
                            // The whole sorted list is stored and flagged as read-checked; only
                            // the emitted list is capped.
                            _this.database.transactionSync(new CallbackTask(_this, infos, 2));
                            _this.updateReadFlags(infos);
                            // at most 30 entries are handed on
                            if (infos.size() > 30) {
                                // Example: with 45 parsed entries, subList(0, 30) emits indices 0
                                // to 29, the 30 newest.
                                emitter.onSuccess(new ProductsList(infos.subList(0, 30)));
                            } else {
                                emitter.onSuccess(new ProductsList(infos));
                            }
                        } catch (Exception ex) {
                            // A failure in parsing, sorting, storing, flag updating or emitting
                            // falls back to the stored rows.
                            success = false;
                        }
                    } else {
                        success = false;
                    }
                    // fall back to the stored informations
                    if(!success) {
                        InformationQueryBuilder select1 = _this.database.selectFromInformation();
                        select1.orderByInsertDateDesc();
                        // The stored fallback is capped at the same 30 rows as the fetched path,
                        // newest insertDate first.
                        select1.limit = 30L;
                        List<InformationEntity> infos = select1.toList();
                        _this.updateReadFlags(infos);
                        emitter.onSuccess(new ProductsList(infos));
                    }
                } catch (Exception e) {
                    // Exceptions from the venue query, the fetch or the fallback itself reach
                    // onError, unless the subscriber has already disposed.
                    if(!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
                break;
            }
            default: {
                InformationRepository _this = owner;
                String headerString = arg;
                try {
                    GoodsSalesVenueQuery select = _this.database.selectFromGoodsSalesVenue();
                    select.where(select.table.noticeReceiveColumn, true);
                    ApiResponse response = _this.fetchInformations(headerString, select.toList());
                    // A null response throws here inside the try and so reaches onError.
                    ResultType success = response.status;
                    if(success == ResultType.Success && response.data != null) {
                        List<InformationEntity> infos = InformationEntity.parseList(((InformationResponse) response.data).getInformations());
                        _this.database.transactionSync(new CallbackTask(_this, infos, 2));
                    }
                    // The status is emitted whatever its value; when it is not Success, the stored
                    // table is left untouched.
                    emitter.onSuccess(success);
                } catch (Exception e) {
                    if(!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }
        }
    }
}
