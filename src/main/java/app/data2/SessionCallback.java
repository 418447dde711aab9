/*
 * Drives SessionController's ticket and resource loading loop, choosing its work by mode.
 * reloadAll feeds the used-ticket list to mode 3, whose completion runs mode 4 and so refreshAll.
 * refreshAll feeds mode 5, which loads only entries not yet queued. Mode 8 fetches active tickets
 * into mode 9, which the default branch handles, and its completion runs mode 10 and so reloadAll.
 * Modes 6 and 7 send a verification for one filter, and apply turns a ScreenState into an
 * OrderFlowEmitter Single.
 */
package app.data2;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.config.ResultType;
import app.data.FilterList;
import app.data.ScreenState;
import app.data.StatusInfo;
import app.tasks.CaseDispatcher;
import util.ContentUrls;

/**
 * Callback of the session refresh chain; the mode selects what is done with the result.
 */
public final class SessionCallback implements Function, Consumer, Action {
    public final int mode;
    public final SessionController controller;

    public SessionCallback(SessionController controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public void accept(Object value) {
        switch (mode) {
            case 8:
                SessionController controller8 = controller;
                SessionController.Result result = (SessionController.Result) value;
                boolean success = result.success;
                // retryState is static, so this resets it for every controller before the
                // active-ticket request starts.
                SessionController.retryState = 2;
                // A failing ticket request becomes a disabled empty FilterList, which the default
                // branch answers by calling reloadAll without loading anything.
                Disposable disposable = controller8.ticketService.getActiveTickets(success)
                        .subscribeOn(Schedulers.newThread())
                        .onErrorReturnItem(new FilterList(false, new ArrayList<>()))
                        .subscribe(new SessionCallback(controller8, 9));
                controller8.disposables.add(disposable);
                break;
            case 7:
                SessionController controller1 = controller;
                FilterList.Filter element1 = (FilterList.Filter) value;
                // Mode 7 passes true and mode 6 passes false for the same verification request,
                // keyed by the filter value's id as a string.
                controller1.disposables.add(controller1.orderService.sendVerification(String.valueOf(element1.value.id), true)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe());
                break;
            case 6:
                SessionController controller2 = controller;
                FilterList.Filter element2 = (FilterList.Filter) value;
                controller2.disposables.add(controller2.orderService.sendVerification(String.valueOf(element2.value.id), false)
                        .subscribeOn(Schedulers.newThread())
                        .subscribe());
                break;
            case 5:
                // Loads each entry not already queued, remembering it as queued
                SessionController controller5 = controller;
                FilterList list5 = (FilterList) value;
                if (list5.enabled) {
                    List<Single<StatusInfo>> list = new ArrayList<>();
                    for (FilterList.Filter f : list5.filters) {
                        // The key is added when the load is queued, not when it finishes, so a
                        // second refreshAll that starts while this one runs skips the same entry.
                        if (!SessionController.pendingIds.contains(ContentUrls.keyOf(f.label))) {
                            list.add(controller5.resourceLoader
                                    .loadResource(f.label, f.selected)
                                    .onErrorReturnItem(new StatusInfo(ResultType.InternalError, f.label, ""))
                                    .subscribeOn(Schedulers.newThread()));
                            SessionController.pendingIds.add(ContentUrls.keyOf(f.label));
                        }
                    }
                    // Single.concat subscribes each load only after the previous one succeeds, so
                    // loads run one at a time even though each moves to a new thread.
                    Single.concat(list)
                            .subscribe(new ListRefresher(controller5, list5, 1), CaseDispatcher.FIRST_ERROR_SINK, CaseDispatcher.RESET_RETRY_STATE);
                } else {
                    // A disabled list ends the loop here without calling refreshAll or reloadAll.
                    SessionController.retryState = 3;
                }
                break;
            case 3:
                SessionController refreshController = controller;
                FilterList refreshList = (FilterList) value;
                if (refreshList.enabled) {
                    List<Single<StatusInfo>> list = new ArrayList<>();
                    for (FilterList.Filter f : refreshList.filters) {
                        list.add(refreshController.resourceLoader
                                .loadResource(f.label, f.selected)
                                .onErrorReturnItem(new StatusInfo(ResultType.InternalError, "", ""))
                                .subscribeOn(Schedulers.newThread()));
                    }
                    Single.concat(list)
                            .subscribe(new ListRefresher(refreshController, refreshList, 0), CaseDispatcher.SECOND_ERROR_SINK, new SessionCallback(refreshController, 4));
                } else {
                    refreshController.refreshAll();
                }
                break;
            default:
                SessionController controller3 = controller;
                FilterList list3 = (FilterList) value;
                if (list3.enabled) {
                    List<Single<StatusInfo>> list = new ArrayList<>();
                    for (FilterList.Filter f : list3.filters) {
                        list.add(controller3.resourceLoader
                                .loadResource(f.label, f.selected)
                                .subscribeOn(Schedulers.newThread()));
                    }
                    // Here the error fallback sits after concat, so the first failing load ends
                    // the whole sequence with one empty StatusInfo and later loads are never
                    // subscribed.
                    Single.concat(list)
                            .onErrorReturnItem(new StatusInfo())
                            .subscribe(CaseDispatcher.STATUS_SINK,
                                    CaseDispatcher.THIRD_ERROR_SINK,
                                    new SessionCallback(controller3, 10));
                } else {
                    controller3.reloadAll();
                }
                break;
        }
    }

    @Override
    public void run() {
        switch (mode) {
            default:
                controller.reloadAll();
                break;
            case 4:
                controller.refreshAll();
                break;
        }
    }

    @Override
    public Object apply(Object o) {
        switch (mode) {
            // Mode 0 maps to OrderFlowEmitter mode 2, mode 1 to mode 1, and every other mode to
            // mode 3.
            case 0:
                SessionController controller0 = controller;
                ScreenState state0 = (ScreenState) o;
                return Single.<ScreenState>create(new OrderFlowEmitter(controller0, state0, 2));
            case 1:
                SessionController controller1 = controller;
                ScreenState state1 = (ScreenState) o;
                return Single.<ScreenState>create(new OrderFlowEmitter(controller1, state1, 1));
            default:
                SessionController controller = this.controller;
                ScreenState state = (ScreenState) o;
                return Single.<ScreenState>create(new OrderFlowEmitter(controller, state, 3));
        }
    }
}
