/*
 * Runs the two file-loading steps that follow a session fetch and links them to the ticket steps.
 * As a SingleOnSubscribe, mode 2 loads the FAQ file when the session succeeded and is marked
 * failed. Any other mode loads the manual file when it succeeded and is cached. Otherwise it emits
 * Result(false). As a Consumer, it starts the manual-file step and sends that step's Result to
 * SessionCallback mode 8. apply wraps a MultiStepState in an UpdateEmitter.
 */
package app.data2;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import app.config.ApiConfig;
import app.config.ResultType;
import app.data.FetchState;
import app.data.MultiStepState;
import app.data.StatusInfo;
import app.model.SyncStatus;
import app.rx.handlers.EmitterConsumer;
import util.ContentUrls;

/**
 * Step of the session refresh chain; the mode selects which file is loaded on subscription.
 */
public final class SessionStep implements Function, Consumer, SingleOnSubscribe {
    public final int mode;
    public final SessionController controller;
    public final FetchState session;

    public SessionStep(SessionController controller, FetchState session, int mode) {
        this.mode = mode;
        this.controller = controller;
        this.session = session;
    }

    @Override
    public Object apply(Object result) {
        SessionController controller = this.controller;
        FetchState session = this.session;
        MultiStepState state = (MultiStepState) result;
        return Single.<SessionController.Result>create(new UpdateEmitter(controller,  state, session, 1));
    }

    @Override
    public void accept(Object result) {
        SessionController controller = this.controller;
        FetchState session = this.session;
        // The first step's Result is not read, so the manual-file step runs whether that step
        // produced true or false.
        SessionController.Result state = (SessionController.Result) result;
        Disposable disposable = Single.<SessionController.Result>create(new SessionStep(controller, session, 3))
                .subscribeOn(Schedulers.newThread())
                .onErrorReturnItem(new SessionController.Result(false))
                .subscribe(new SessionCallback(controller, 8));
        controller.disposables.add(disposable);
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        switch (mode) {
            case 2:
                SessionController controller = this.controller;
                FetchState session = this.session;
                // A null session or a status other than Success emits Result(false) right away
                // without loading anything.
                if (session != null && session.status == ResultType.Success) {
                    if (session.failed) {
                        SyncStatus status = session.payload;
                        String path = ApiConfig.FAQ_FILE_NAME;
                        // The FAQ file is loaded by the key derived from its name.
                        // ConditionalLoader mode 0 gets the load result together with the session
                        // payload and the emitter, and load errors go to EmitterConsumer.
                        Single<StatusInfo> load = controller.resourceLoader
                                .loadResource(ContentUrls.keyOf(path), path, true);
                        Disposable disposable = load.subscribe(new ConditionalLoader(controller, status, emitter, 0), new EmitterConsumer(emitter, 20));
                        // This ties the load's subscription to the controller's disposables.
                        controller.disposables.add(disposable);
                    } else {
                        emitter.onSuccess(new SessionController.Result(false));
                    }
                } else {
                    emitter.onSuccess(new SessionController.Result(false));
                }
                break;
            default:
                controller = this.controller;
                session = this.session;
                if (session != null && session.status == ResultType.Success) {
                    // This branch checks cached instead of failed and hands its result to
                    // ConditionalLoader mode 1.
                    if (session.cached) {
                        SyncStatus status = session.payload;
                        String path = ApiConfig.MANUAL_FILE_NAME;
                        Single<StatusInfo> load = controller.resourceLoader
                                .loadResource(ContentUrls.keyOf(path), path, true);
                        Disposable disposable = load.subscribe(new ConditionalLoader(controller, status, emitter, 1), new EmitterConsumer(emitter, 22));
                        controller.disposables.add(disposable);
                    } else {
                        emitter.onSuccess(new SessionController.Result(false));
                    }
                } else {
                    emitter.onSuccess(new SessionController.Result(false));
                }
                break;
        }
    }
}
