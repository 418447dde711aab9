/*
 * Adapts an RxJava Consumer to a SingleEmitter. Kind 1 delivers the value as a successful
 * ImageResult; every other kind, including unknown ones, passes it to onError as a Throwable.
 */
package app.tour.presenter;

import app.data.ImageResult;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

public final class SingleResultConsumer implements Consumer {
    public final int kind;
    public final SingleEmitter emitter;

    public SingleResultConsumer(SingleEmitter emitter, int kind) {
        this.kind = kind;
        this.emitter = emitter;
    }

    @Override
    public final void accept(Object object) {
        // The cast must match the kind: an ImageResult passed with kind 0, or a Throwable with
        // kind 1, throws ClassCastException.
        switch (kind) {
            case 0: this.emitter.onError((Throwable) object); return;
            case 1: this.emitter.onSuccess((ImageResult) object); return;
            case 2: this.emitter.onError((Throwable) object); return;
            case 3: this.emitter.onError((Throwable) object); return;
            case 4: this.emitter.onError((Throwable) object); return;
            case 5: this.emitter.onError((Throwable) object); return;
            default: this.emitter.onError((Throwable) object); return;
        }
    }
}
