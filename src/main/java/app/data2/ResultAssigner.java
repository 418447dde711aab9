/*
 * Stores one asynchronous result on a shared ScreenState, then resolves the emitter with that same
 * ScreenState, so each OrderFlowEmitter step fills a different field of one object. Mode 0 writes
 * fetchState, mode 1 writes serviceResult, and any other mode writes loadResult.
 */
package app.data2;

import app.data.FetchState;
import app.data.LoadFlag;
import app.data.ScreenState;
import app.data.ServiceResult;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class ResultAssigner implements Consumer {
    public final int mode;
    public final ScreenState screenState;
    public final SingleEmitter emitter;

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                {
                    ScreenState screenState = this.screenState;
                    SingleEmitter emitter = this.emitter;
                    // The cast assumes the source emits the matching type; a wrong type throws
                    // ClassCastException before the emitter is resolved.
                    screenState.fetchState = (FetchState) o;
                    emitter.onSuccess(screenState);
                    return;
                }
            case 1:
                {
                    ScreenState screenState = this.screenState;
                    SingleEmitter emitter = this.emitter;
                    screenState.serviceResult = (ServiceResult) o;
                    emitter.onSuccess(screenState);
                    return;
                }
            default:
                {
                    ScreenState screenState = this.screenState;
                    SingleEmitter emitter = this.emitter;
                    // OrderFlowEmitter mode 2 uses this branch for the user profile flag.
                    screenState.loadResult = (LoadFlag) o;
                    emitter.onSuccess(screenState);
                    return;
                }
        }
    }

    public ResultAssigner(ScreenState screenState, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.screenState = screenState;
        this.emitter = emitter;
    }
}
