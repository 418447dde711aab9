/*
 * Forwards one RxJava emission to a static VersionCheckActivity handler picked by caseId. Case 0
 * casts it to StatusFlag for invokeTryCheckOut, and any other id casts it to Throwable for
 * invokeTryCheckOutError. Both calls pass the stored target and MultiStepState.
 */
package app.activity.handlers;

import app.data.MultiStepState;
import app.data.StatusFlag;

import io.reactivex.functions.Consumer;

public final class DispatchConsumer2 implements Consumer {
    public final int caseId;
    public final VersionCheckActivity target;
    public final MultiStepState payload;

    public DispatchConsumer2(VersionCheckActivity target, MultiStepState payload, int caseId) {
        this.caseId = caseId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void accept(Object obj) {
        switch (caseId) {
            case 0:
                VersionCheckActivity.invokeTryCheckOut(target, payload, (StatusFlag) obj);
                break;
            default:
                VersionCheckActivity.invokeTryCheckOutError(target, payload, (Throwable) obj);
                break;
        }
    }
}
