/*
 * Reacts to intermediate results of the home check-in chains started by DelayedLoader, the integer
 * kind choosing the step. Kind 0 checks a service result and, on success, runs an ActionDispatcher
 * step whose Boolean answer comes back into a new kind 2 handler. Kind 1 cancels the check-in
 * straight away, and kind 2 cancels only when the Boolean is true. Each asynchronous step runs on
 * a new thread and is added to the home repository's disposables, and every path ends by
 * completing the same emitter.
 */
package app.data2;

import app.config.ResultType;
import app.data.ServiceResult;
import app.data.StatusFlag;
import app.rx.handlers.EmitterConsumer;
import app.tasks.ActionDispatcher;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class ResultHandler implements Consumer {
    public final HomeRepository $this;
    public final SingleEmitter emitter;
    public final int kind;

    public ResultHandler(HomeRepository homeRepository, SingleEmitter singleEmitter, int i) {
        this.kind = i;
        this.$this = homeRepository;
        this.emitter = singleEmitter;
    }

    @Override
    public final void accept(Object obj) {
        HomeRepository homeRepository = this.$this;
        SingleEmitter singleEmitter = this.emitter;
        int i = this.kind;
        ResultType resultType = ResultType.Success;
        // Kind 0 handles a ServiceResult, kind 1 ignores its value, and every other kind expects a
        // Boolean.
        switch (i) {
            case 0:
                ServiceResult serviceResult = (ServiceResult) obj;
                Objects.requireNonNull(homeRepository);
                // A non-Success status or a null result ends the chain with an InternalError flag
                // instead of continuing.
                if (serviceResult.status != resultType || serviceResult.result == null) {
                    singleEmitter.onSuccess(new StatusFlag(ResultType.InternalError, false));
                    return;
                } else {
                    // The successful result feeds ActionDispatcher step 19; its outcome comes back
                    // here as kind 2, keeping the same emitter.
                    homeRepository.disposables.add(Single.create(new ActionDispatcher(homeRepository, serviceResult.result, 19)).subscribeOn(Schedulers.newThread()).subscribe(new ResultHandler(homeRepository, singleEmitter, 2)));
                    return;
                }
            case 1:
                // The ticket history value is ignored; the check-in is cancelled and
                // EmitterConsumer 13 completes the emitter from that outcome.
                homeRepository.disposables.add(homeRepository.primaryStore.cancelCheckin().subscribeOn(Schedulers.newThread()).subscribe(new EmitterConsumer(singleEmitter, 13)));
                return;
            default:
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(homeRepository);
                // True leads to cancelling the check-in, completed by EmitterConsumer 16; false
                // completes at once with a Success flag and no cancellation.
                if (bool.booleanValue()) {
                    homeRepository.disposables.add(homeRepository.primaryStore.cancelCheckin().subscribeOn(Schedulers.newThread()).subscribe(new EmitterConsumer(singleEmitter, 16)));
                    return;
                } else {
                    singleEmitter.onSuccess(new StatusFlag(resultType, false));
                    return;
                }
        }
    }
}
