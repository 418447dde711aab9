/*
 * Runs the first steps of a MultiStepState update as Single.create bodies. Mode 0 sets
 * detailStatus. If the fetch succeeded and the state needs no retry or already has every step
 * succeeded, a loaded fetch triggers a goods update handled by ChainStep mode 2; otherwise it
 * resolves at once. Other modes set extraStatus and, unless a state needing a retry has failures,
 * fetch the ticket summary for ChainStep mode 0 to load resources.
 */
package app.data2;

import app.config.ResultType;
import app.data.FetchState;
import app.data.MultiStepState;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class UpdateEmitter implements SingleOnSubscribe {
    public final int mode;
    public final SessionController controller;
    public final MultiStepState state;
    public final FetchState fetchState;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        ResultType success = ResultType.Success;
        ResultType internalError = ResultType.InternalError;
        switch (mode) {
            case 0:
                {
                    SessionController controller = this.controller;
                    MultiStepState state = this.state;
                    FetchState fetchState = this.fetchState;
                    Objects.requireNonNull(controller);

                    // The default is success; the branches below keep it, overwrite it, or let
                    // ChainStep mode 2 replace it.
                    state.detailStatus = success;
                    // Example: a Success fetchState with ready false passes, and with ready true
                    // it passes only if isAllSucceeded. A null or failed fetchState records
                    // InternalError.
                    if (fetchState != null && fetchState.status == success && (!state.ready || state.isAllSucceeded())) {
                        // Only a loaded fetch needs a goods update; otherwise detail counts as
                        // succeeded and the emitter resolves below.
                        if (fetchState.loaded) {
                            controller.disposables.add(controller.goodsRepository.updateGoods()
                                    .subscribeOn(Schedulers.newThread())
                                    .onErrorReturnItem(internalError)
                                    .subscribe(new ChainStep(controller, fetchState, state, emitter, 2)));
                            return;
                        }
                        state.detailStatus = success;
                    } else {
                        state.detailStatus = internalError;
                    }
                    emitter.onSuccess(state);
                    return;
                }
            default:
                {
                    SessionController controller = this.controller;
                    MultiStepState state = this.state;
                    FetchState fetchState = this.fetchState;
                    Objects.requireNonNull(controller);

                    state.extraStatus = success;
                    // Example: ready true with a failed step records extraStatus InternalError and
                    // skips the summary, while ready false always fetches it.
                    if (state.ready && !state.isAllSucceeded()) {
                        state.extraStatus = internalError;
                        emitter.onSuccess(state);
                    } else {
                        // The summary's FilterList goes to ChainStep mode 0, which takes over
                        // resolving this emitter.
                        controller.disposables.add(controller.ticketService.getTicketSummary()
                                .subscribeOn(Schedulers.newThread())
                                .subscribe(new ChainStep(controller, state, fetchState, emitter, 0)));
                    }
                    return;
                }
        }
    }

    public UpdateEmitter(SessionController controller, MultiStepState state, FetchState fetchState, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.state = state;
        this.fetchState = fetchState;
    }
}
