/*
 * Carries the later steps of a multi-step refresh, chosen by mode and sharing one MultiStepState
 * and one SingleEmitter. Mode 0 takes a FilterList and loads one resource per filter in sequence.
 * Mode 3 and run take the error and the completion of those loads, and run goes on to the coupon
 * list, whose arrival reaches the default branch. Modes 1 and 2 follow a successful ResultType
 * with one ticket-service call. The flow ends with the emitter resolved with the state. Every path
 * calls controller.refreshSession first, except those of modes 1 and 2.
 */
package app.data2;

import app.config.ResultType;
import app.data.FetchState;
import app.data.FilterList;
import app.data.MultiStepState;
import app.data.RefreshResult;
import app.data.StatusInfo;
import app.tasks.DispatchHandler;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

public final class ChainStep implements Consumer, Action {
    /**
     * Picks the branch of accept: 0 to 3 have their own branches and any other value takes the
     * default. The four-argument constructor fixes it at 5, and run does not read it.
     */
    public final int mode;
    public final SessionController controller;
    public final FetchState fetchState;
    public final MultiStepState state;
    public final SingleEmitter emitter;

    /**
     * Takes fetchState before state, while the constructor further down takes them the other way
     * round. Both set the same fields, so the argument types alone choose the overload.
     */
    public ChainStep(SessionController controller, FetchState fetchState, MultiStepState state, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.fetchState = fetchState;
        this.state = state;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object o) {
        ResultType success = ResultType.Success;
        ResultType internalError = ResultType.InternalError;
        switch (mode) {
            case 0:
                {
                    SessionController controller = this.controller;
                    MultiStepState state = this.state;
                    FetchState fetchState = this.fetchState;
                    SingleEmitter emitter = this.emitter;
                    // Mode 0 expects the FilterList emitted by the ticket summary call.
                    FilterList filterList = (FilterList) o;
                    Objects.requireNonNull(controller);
                    ArrayList list;
                    if (filterList.enabled) {
                        list = new ArrayList<>();
                        for (FilterList.Filter filter : filterList.filters) {
                            // Each load runs on a new thread and is observed on the Android main
                            // thread. Its error becomes StatusInfo(InternalError, null, null), so
                            // one failed filter does not stop the ones after it.
                            list.add(controller.resourceLoader.loadResource(filter.label, filter.selected)
                                    .subscribeOn(Schedulers.newThread())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .onErrorReturnItem(new StatusInfo(internalError, null, null)));
                        }
                    } else {
                        list = null;
                    }
                    // Example: an enabled list with two filters yields two sources, run one after
                    // the other. An empty or disabled list goes straight to the session refresh
                    // and the emit.
                    if (list != null && list.size() > 0) {
                        // Each StatusInfo goes to DispatchHandler with the shared state, an error
                        // goes to a mode 3 instance, and completion goes to a mode 4 instance's
                        // run.
                        Single.concat(list).onErrorReturnItem(new StatusInfo(internalError, null, null))
                                .subscribe(new DispatchHandler(state, 4),
                                        new ChainStep(controller, state, fetchState, emitter, 3),
                                        new ChainStep(controller, state, fetchState, emitter, 4));
                    } else {
                        controller.refreshSession(fetchState);
                        emitter.onSuccess(state);
                    }
                    return;
                }
            case 1:
                {
                    SessionController controller = this.controller;
                    FetchState fetchState = this.fetchState;
                    MultiStepState state = this.state;
                    SingleEmitter emitter = this.emitter;
                    ResultType result = (ResultType) o;
                    Objects.requireNonNull(controller);
                    // The information update date is saved only after the information was fetched;
                    // a save error becomes InternalError.
                    if (result == success) {
                        controller.disposables.add(controller.ticketService.getTicketById(fetchState.payload.getInformationUpdateDate())
                                .subscribeOn(Schedulers.newThread())
                                .onErrorReturnItem(internalError)
                                .subscribe(new StateAssigner(state, emitter, 1)));
                    } else {
                        // A non-success result is kept as imageStatus, and the flow ends with no
                        // ticket call and no session refresh.
                        state.imageStatus = result;
                        emitter.onSuccess(state);
                    }
                    return;
                }
            case 2:
                {
                    SessionController controller = this.controller;
                    FetchState fetchState = this.fetchState;
                    MultiStepState state = this.state;
                    SingleEmitter emitter = this.emitter;
                    ResultType result = (ResultType) o;
                    Objects.requireNonNull(controller);
                    if (result == success) {
                        // validateTicket receives the whole payload, and StateAssigner mode 0
                        // writes its result into detailStatus before resolving the emitter.
                        controller.disposables.add(controller.ticketService.validateTicket(fetchState.payload)
                                .subscribeOn(Schedulers.newThread())
                                .onErrorReturnItem(internalError)
                                .subscribe(new StateAssigner(state, emitter, 0)));
                    } else {
                        state.detailStatus = result;
                        emitter.onSuccess(state);
                    }
                    return;
                }
            case 3:
                {
                    SessionController controller = this.controller;
                    MultiStepState state = this.state;
                    FetchState fetchState = this.fetchState;
                    SingleEmitter emitter = this.emitter;
                    // The throwable itself is not recorded, so the failure shows only as
                    // extraStatus InternalError.
                    Throwable error = (Throwable) o;
                    Objects.requireNonNull(controller);
                    state.extraStatus = internalError;
                    controller.refreshSession(fetchState);
                    emitter.onSuccess(state);
                    return;
                }
            default:
                {
                    SessionController controller = this.controller;
                    FetchState fetchState = this.fetchState;
                    SingleEmitter emitter = this.emitter;
                    MultiStepState state = this.state;
                    // Reached by the mode 5 instance after the coupon list. The RefreshResult
                    // content is not read, so the empty fallback given on error ends the flow the
                    // same way.
                    RefreshResult refreshResult = (RefreshResult) o;
                    controller.refreshSession(fetchState);
                    emitter.onSuccess(state);
                    return;
                }
        }
    }

    public ChainStep(SessionController controller, MultiStepState state, FetchState fetchState, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.state = state;
        this.fetchState = fetchState;
        this.emitter = emitter;
    }

    /**
     * Fixes mode 5, which accept routes to the default branch; run uses it for the coupon list
     * result.
     */
    public ChainStep(SessionController controller, FetchState fetchState, SingleEmitter emitter, MultiStepState state) {
        this.mode = 5;
        this.controller = controller;
        this.fetchState = fetchState;
        this.emitter = emitter;
        this.state = state;
    }

    // Completion of the resource loads: commit and refresh coupons when every step succeeded
    @Override
    public final void run() {
        SessionController controller = this.controller;
        MultiStepState state = this.state;
        FetchState fetchState = this.fetchState;
        SingleEmitter emitter = this.emitter;
        Objects.requireNonNull(controller);
        if (state.isAllSucceeded()) {
            // Ticket status is requested with empty handlers, so its value and its errors are
            // ignored and the flow does not wait for it.
            controller.disposables.add(controller.ticketService.getTicketStatus().subscribeOn(Schedulers.newThread()).subscribe(result -> { }, error -> { }));
            // An error becomes an empty RefreshResult, so a failed coupon load still reaches the
            // default branch and resolves the emitter.
            controller.disposables.add(controller.settingsRepository.getCouponList()
                    .subscribeOn(Schedulers.newThread())
                    .onErrorReturnItem(new RefreshResult())
                    .subscribe(new ChainStep(controller, fetchState, emitter, state)));
        } else {
            // A failed step skips the coupon refresh and ends the flow here.
            controller.refreshSession(fetchState);
            emitter.onSuccess(state);
        }
    }
}
