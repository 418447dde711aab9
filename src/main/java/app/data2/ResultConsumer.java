/*
 * Handles the result of reading the manual file for an OrderCheckout. In mode 0 a successful
 * SyncResult resolves the emitter directly, while a failed one starts a new load of the manual
 * resource through the checkout's loader, with a mode 1 instance as its success handler. Mode 1
 * then asks the permission checker for permissions and resolves the emitter through
 * EmitterConsumer handlers. Both subscriptions are held in the checkout's composite.
 */
package app.data2;

import app.config.ApiConfig;
import app.config.ResultType;
import app.data.StatusInfo;
import app.data.SyncResult;
import app.rx.handlers.EmitterConsumer;
import util.ContentUrls;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class ResultConsumer implements Consumer {
    public final int mode;
    public final OrderCheckout checkout;
    public final SingleEmitter emitter;

    @Override
    public final void accept(Object o) {
        switch (this.mode) {
            case 0:
                {
                    OrderCheckout checkout = this.checkout;
                    SingleEmitter emitter = this.emitter;
                    SyncResult syncResult = (SyncResult) o;
                    Objects.requireNonNull(checkout);
                    if (syncResult.status == ResultType.Success) {
                        emitter.onSuccess(syncResult);
                    } else {
                        // Reading failed: download the manual file again, then read it once more
                        CompositeDisposable disposables = checkout.disposables;
                        ResourceLoader orderStore = checkout.orderStore;
                        Objects.requireNonNull(orderStore);
                        String resourceName = ApiConfig.MANUAL_FILE_NAME;
                        // One constant gives both the ContentUrls key and the resource name. A
                        // load error goes to the same EmitterConsumer code, 27, that mode 1 uses
                        // for permission errors.
                        disposables.add(orderStore.loadResource(ContentUrls.keyOf(resourceName), resourceName, true)
                                .subscribe(new ResultConsumer(checkout, emitter, 1), new EmitterConsumer(emitter, 27)));
                    }
                    return;
                }
            default:
                {
                    OrderCheckout checkout = this.checkout;
                    SingleEmitter emitter = this.emitter;
                    // The StatusInfo is not examined, so a failed load still goes on to the
                    // permission lookup.
                    StatusInfo statusInfo = (StatusInfo) o;
                    CompositeDisposable disposables = checkout.disposables;
                    Single single = checkout.userRepo.getPermissions();
                    Objects.requireNonNull(emitter);
                    // Success and failure reach the emitter through EmitterConsumers built with
                    // different codes.
                    disposables.add(single.subscribe(new EmitterConsumer(emitter, 28), new EmitterConsumer(emitter, 27)));
                    return;
                }
        }
    }

    public ResultConsumer(OrderCheckout checkout, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.checkout = checkout;
        this.emitter = emitter;
    }
}
