/*
 * Ends a MultiStepState step by writing the ResultType of the last ticket-service call into
 * detailStatus and resolving the emitter with the state. Both modes make the same assignment, so
 * the mode ChainStep passes does not change the outcome. ChainStep passes 0 after validateTicket
 * and 1 after getTicketById.
 */
package app.data2;

import app.config.ResultType;
import app.data.MultiStepState;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class StateAssigner implements Consumer {
    public final int mode;
    public final MultiStepState state;
    public final SingleEmitter emitter;

    @Override
    public final void accept(Object o) {
        switch (mode) {
            case 0:
                {
                    MultiStepState state = this.state;
                    SingleEmitter emitter = this.emitter;
                    state.detailStatus = (ResultType) o;
                    emitter.onSuccess(state);
                    return;
                }
            default:
                {
                    MultiStepState state = this.state;
                    SingleEmitter emitter = this.emitter;
                    state.detailStatus = (ResultType) o;
                    emitter.onSuccess(state);
                    return;
                }
        }
    }

    public StateAssigner(MultiStepState state, SingleEmitter emitter, int mode) {
        this.mode = mode;
        this.state = state;
        this.emitter = emitter;
    }
}
