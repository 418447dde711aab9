/*
 * Provides Single.create bodies for loading a screen; each mode fills part of a shared ScreenState
 * and resolves the emitter when its part is done. Modes 1, 2 and the default each make one
 * repository call on a new thread and replace its error with an InternalError fallback. Mode 1
 * yields the fetch state, mode 2 the user profile flag, and the default the store info. Mode 0
 * instead builds a fresh MultiStepState from the screen and runs the update chain if the service
 * and fetch results allow it. Otherwise it reports failed steps or an error.
 */
package app.data2;

import app.config.ResultType;
import app.data.DetailResult;
import app.data.FetchState;
import app.data.LoadFlag;
import app.data.MultiStepState;
import app.data.ScreenState;
import app.data.ServiceResult;
import app.database.CartLine;
import app.rx.handlers.MultiTaskHandler;
import app.tasks.ActionDispatcher;
import app.tasks.ReadARTask;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class OrderFlowEmitter implements SingleOnSubscribe {
    public final int mode;
    public final SessionController controller;
    public final ScreenState screenState;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        ResultType success = ResultType.Success;
        ResultType internalError = ResultType.InternalError;
        switch (mode) {
            case 0:
                {
                    SessionController controller = this.controller;
                    ScreenState screenState = this.screenState;
                    Objects.requireNonNull(controller);

                    MultiStepState state = new MultiStepState();
                    // ready records whether a retry is needed; when it is set, UpdateEmitter mode
                    // 0 also requires isAllSucceeded.
                    state.ready = screenState.needsRetry();
                    state.loadStatus = screenState.hasValidData() ? success : internalError;
                    screenState.isReadyToShow();
                    ServiceResult serviceResult = screenState.serviceResult;
                    // Example: a Success service result with a cart line and no retry needed
                    // starts the chain regardless of fetchState. If a retry is needed, fetchState
                    // must also be Success with a payload, and hasValidData must hold.
                    if (serviceResult != null && serviceResult.status == success && serviceResult.result != null
                            && (!screenState.needsRetry()
                                    || screenState.fetchState != null && screenState.fetchState.status == success
                                    && screenState.fetchState.payload != null && screenState.hasValidData())) {
                        FetchState fetchState = screenState.fetchState;
                        CartLine cartLine = screenState.serviceResult.result;
                        // UpdateEmitter mode 0 settles detailStatus first, then MultiTaskHandler
                        // and SessionStep continue with the same fetch state. The final value and
                        // this emitter go to ActionDispatcher.
                        controller.disposables.add(Single.create(new UpdateEmitter(controller, state, fetchState, 0))
                                .flatMap(new MultiTaskHandler(controller, fetchState, cartLine, 7))
                                .flatMap(new SessionStep(controller, fetchState, 0))
                                .subscribe(new ActionDispatcher(controller, emitter, 20)));
                        return;
                    }

                    // The guard failed. If the session manager still reports success, the flow
                    // ends normally with detail, image and extra marked as failed; otherwise the
                    // Single errors with a bare Exception.
                    if (controller.sessionManager.getResult() == success) {
                        state.detailStatus = internalError;
                        state.imageStatus = internalError;
                        state.extraStatus = internalError;
                        emitter.onSuccess(state);
                    } else {
                        emitter.onError(new Exception());
                    }
                    return;
                }
            case 1:
                {
                    SessionController controller = this.controller;
                    ScreenState screenState = this.screenState;
                    Objects.requireNonNull(controller);

                    ServiceResult serviceResult = screenState.serviceResult;
                    if (serviceResult != null && serviceResult.status == success && serviceResult.result != null) {
                        // A lookup error becomes FetchState(InternalError, null), which
                        // ResultAssigner mode 0 stores before resolving, so a findTicket failure
                        // does not fail this Single.
                        controller.disposables.add(controller.ticketRepository.findTicket(serviceResult.result)
                                .subscribeOn(Schedulers.newThread())
                                .onErrorReturnItem(new FetchState(internalError, null))
                                .subscribe(new ResultAssigner(screenState, emitter, 0)));
                        return;
                    }

                    // Without a usable service result no lookup runs, and the failed fetch state
                    // makes the store-info step skip its call.
                    screenState.fetchState = new FetchState(internalError, null);
                    emitter.onSuccess(screenState);
                    return;
                }
            case 2:
                {
                    SessionController controller = this.controller;
                    ScreenState screenState = this.screenState;
                    // This mode has no precondition. A failed profile load yields
                    // LoadFlag(InternalError, true), which ResultAssigner's default branch stores
                    // as loadResult.
                    controller.disposables.add(controller.settingsRepository.getUserProfile()
                            .subscribeOn(Schedulers.newThread())
                            .onErrorReturnItem(new LoadFlag(internalError, true))
                            .subscribe(new ResultAssigner(screenState, emitter, 2)));
                    return;
                }
            default:
                {
                    SessionController controller = this.controller;
                    ScreenState screenState = this.screenState;
                    Objects.requireNonNull(controller);

                    FetchState fetchState = screenState.fetchState;
                    // Store info is fetched only for a successful fetch state with a payload, such
                    // as one mode 1 may have stored.
                    if (fetchState != null && fetchState.status == success && fetchState.payload != null) {
                        controller.disposables.add(controller.settingsRepository.getStoreInfo()
                                .subscribeOn(Schedulers.newThread())
                                .onErrorReturnItem(new DetailResult(internalError, null))
                                .subscribe(new ReadARTask(controller, screenState, emitter, fetchState, 1)));
                    } else {
                        screenState.detailResult = new DetailResult(internalError, null);
                        emitter.onSuccess(screenState);
                    }
                    return;
                }
        }
    }

    public OrderFlowEmitter(SessionController controller, ScreenState screenState, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.screenState = screenState;
    }
}
