/*
 * Turns the success of a refund or cancel call into a positive SessionController.Result for
 * ConditionalLoader's emitter. Both modes behave the same way: neither the received ResultType nor
 * the stored status affects the outcome. Any emitted value resolves the emitter with Result(true),
 * and errors go to a separate consumer.
 */
package app.data2;

import app.config.ResultType;
import app.data.StatusInfo;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class SuccessNotifier implements Consumer {
    public final int mode;
    public final SingleEmitter emitter;
    public final StatusInfo statusInfo;

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                {
                    SingleEmitter emitter = this.emitter;
                    StatusInfo statusInfo = this.statusInfo;
                    ResultType result = (ResultType) o;
                    ResultType status = statusInfo.status;
                    emitter.onSuccess(new SessionController.Result(true));
                    return;
                }
            default:
                {
                    SingleEmitter emitter = this.emitter;
                    StatusInfo statusInfo = this.statusInfo;
                    ResultType result = (ResultType) o;
                    ResultType status = statusInfo.status;
                    emitter.onSuccess(new SessionController.Result(true));
                    return;
                }
        }
    }

    /**
     * ConditionalLoader passes mode 1 for refunds and mode 0 for cancellations.
     */
    public SuccessNotifier(SingleEmitter emitter, StatusInfo statusInfo, int mode) {
        this.mode = mode;
        this.emitter = emitter;
        this.statusInfo = statusInfo;
    }
}
