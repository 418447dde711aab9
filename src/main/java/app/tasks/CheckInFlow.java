/*
 * Carries check-in location and sale identifiers into one of two flows, chosen by which interface
 * method is called and by how owner and extra were filled. As a Consumer, accept takes a
 * ServiceResult holding the stored user and, on success, starts the location check-in on a new
 * thread, forwarding its outcome to the emitter held in extra; a failed or empty result emits an
 * InternalError result instead. As a SingleOnSubscribe, subscribe calls the check-in API through
 * the repository in owner and, when the check-in succeeds, records the check-in flag and
 * identifiers on the stored user row before emitting.
 */
package app.tasks;

import app.config.ResultType;
import app.data.CheckoutResult;
import app.data.ServiceResult;
import app.data2.HomeRepository;
import app.database.CartLine;
import app.database.ShowFilterBuilder;
import app.model.ApiResponse;
import app.model.CheckinResult;
import app.rx.handlers.EmitterConsumer;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class CheckInFlow implements SingleOnSubscribe, Consumer {
    /**
     * Cast to HomeRepository in accept and to CheckinRepository in subscribe, so it must match the
     * role the instance is used for.
     */
    public final Object owner;
    public final double latitude;
    public final double longitude;
    public final String venueId;
    public final String scheduleId;
    /**
     * Holds the SingleEmitter for accept, or the sale schedule id String that subscribe writes to
     * the user row.
     */
    public final Object extra;

    public CheckInFlow(Object owner, double latitude, double longitude, String venueId, String scheduleId, Object extra) {
        this.owner = owner;
        this.latitude = latitude;
        this.longitude = longitude;
        this.venueId = venueId;
        this.scheduleId = scheduleId;
        this.extra = extra;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object object) {
        HomeRepository source1 = (HomeRepository) this.owner;
        double lat = this.latitude;
        double lng = this.longitude;
        String salesVenueId = this.venueId;
        String salesScheduleId = this.scheduleId;
        SingleEmitter singleEmitter = (SingleEmitter) this.extra;
        ServiceResult result = (ServiceResult) object;
        Objects.requireNonNull(source1);
        // A non-success status or missing user ends the flow with an InternalError value rather
        // than an error signal.
        if (result.status != ResultType.Success || result.result == null) {
            singleEmitter.onSuccess(new CheckoutResult(ResultType.InternalError, (CheckinResult) null));
        } else {
            // The request is tracked in the repository's disposables, and both its success and its
            // failure go to the emitter through two EmitterConsumer instances.
            source1.disposables.add(source1.primaryStore.checkinAtLocation(lat, lng, salesVenueId, salesScheduleId, ((CartLine) result.result).userId).subscribeOn(Schedulers.newThread()).subscribe(new EmitterConsumer(singleEmitter, 14), new EmitterConsumer(singleEmitter, 15)));
        }
    }

    @Override // io.reactivex.SingleOnSubscribe
    public void subscribe(SingleEmitter observer) {
        double lat = this.latitude;
        double lng = this.longitude;
        String salesVenueId = this.venueId;
        String salesScheduleId = this.scheduleId;
        // The value written to checkInSaleScheduleId comes from extra; scheduleId is passed only
        // to the API call.
        String saleScheduleId = (String) this.extra;
        CheckinRepository dataSource2 = (CheckinRepository) this.owner;

        Objects.requireNonNull(dataSource2);

            CheckoutResult result;
            try {
                ApiResponse<CheckinResult> response = dataSource2.checkIn(lat, lng, salesVenueId, salesScheduleId);
                // A null response, non-success status or missing body all map to NetworkError.
                if (response == null || response.status != ResultType.Success ||
                        response.data == null) {
                    result = new CheckoutResult(ResultType.NetworkError, null);
                } else {
                    // A successful reply whose check-in is not successful skips the database write
                    // but still emits Success with that data.
                    if (((CheckinResult) response.data).isSuccess()) {

                            // If no user is stored, nothing is written and the check-in result is
                            // still emitted.
                            CartLine cartLine = (CartLine) dataSource2.database.selectFromUser().valueOrNull();

                            if (cartLine != null) {
                                ShowFilterBuilder builder = dataSource2.database.updateUser();

                                builder.whereEquals(cartLine.userId);
                                builder.values.put("`isCheckIn`", Boolean.TRUE);
                                // A null id is written as SQL NULL through putNull.
                                if (salesVenueId == null) {
                                    builder.values.putNull("`checkInSalesVenueId`");
                                } else {
                                    builder.values.put("`checkInSalesVenueId`", salesVenueId);
                                }
                                if (saleScheduleId == null) {
                                    builder.values.putNull("`checkInSaleScheduleId`");
                                } else {
                                    builder.values.put("`checkInSaleScheduleId`", saleScheduleId);
                                }
                                builder.execute();
                            }

                    }
                    result = new CheckoutResult(ResultType.Success, (CheckinResult) response.data);
                }
                observer.onSuccess(result);
            } catch (Exception e) {
                // 中断処理では何もしない
                if (!observer.isDisposed()) {
                    observer.onError(e);
                }
            }
    }
}
