/*
 * Follows a resource-load StatusInfo with a ticket-service call keyed by a date from SyncStatus.
 * On a success status, mode 0 calls refundTicket with the QA update date and every other mode
 * calls cancelTicket with the manual update date. Each call runs on a new thread, with its
 * subscription held in controller.disposables. The emitter gets a true SessionController.Result
 * when the call emits, an EmitterConsumer handles the call's error, and a non-success status
 * resolves the emitter with false at once.
 */
package app.data2;

import app.config.ResultType;
import app.data.StatusInfo;
import app.model.SyncStatus;
import app.rx.handlers.EmitterConsumer;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ConditionalLoader implements Consumer {
    public final int mode;
    public final SessionController controller;
    public final SyncStatus syncStatus;
    public final SingleEmitter emitter;

    @Override
    public final void accept(Object o) {
        ResultType success = ResultType.Success;
        switch (mode) {
            case 0:
                {
                    SessionController controller = this.controller;
                    SyncStatus syncStatus = this.syncStatus;
                    SingleEmitter emitter = this.emitter;
                    StatusInfo statusInfo = (StatusInfo) o;
                    Objects.requireNonNull(controller);
                    if (statusInfo.status == success) {
                        CompositeDisposable disposables = controller.disposables;
                        Single single = controller.ticketService.refundTicket(syncStatus.getQaUpdateDate())
                                .subscribeOn(Schedulers.newThread());
                        SuccessNotifier notifier = new SuccessNotifier(emitter, statusInfo, 1);
                        // Checked before the EmitterConsumer captures the emitter, so a null
                        // emitter fails here rather than later in the error path.
                        Objects.requireNonNull(emitter);
                        // SuccessNotifier resolves with Result(true) for whatever ResultType
                        // refundTicket emits; only an error reaches the EmitterConsumer.
                        disposables.add(single.subscribe(notifier, new EmitterConsumer(emitter, 21)));
                    } else {
                        // A failed status resolves with Result(false) without any ticket-service
                        // call.
                        emitter.onSuccess(new SessionController.Result(false));
                    }
                    return;
                }
            default:
                {
                    SessionController controller = this.controller;
                    SyncStatus syncStatus = this.syncStatus;
                    SingleEmitter emitter = this.emitter;
                    StatusInfo statusInfo = (StatusInfo) o;
                    Objects.requireNonNull(controller);
                    if (statusInfo.status == success) {
                        CompositeDisposable disposables = controller.disposables;
                        Single single = controller.ticketService.cancelTicket(syncStatus.getManualUpdateDate())
                                .subscribeOn(Schedulers.newThread());
                        // Cancellation uses notifier mode 0, which behaves exactly like mode 1.
                        SuccessNotifier notifier = new SuccessNotifier(emitter, statusInfo, 0);
                        Objects.requireNonNull(emitter);
                        disposables.add(single.subscribe(notifier, new EmitterConsumer(emitter, 19)));
                    } else {
                        emitter.onSuccess(new SessionController.Result(false));
                    }
                    return;
                }
        }
    }

    public ConditionalLoader(SessionController controller, SyncStatus syncStatus, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.syncStatus = syncStatus;
        this.emitter = emitter;
    }
}
