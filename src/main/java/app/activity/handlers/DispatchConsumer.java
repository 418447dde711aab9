/*
 * Adapts six static VersionCheckActivity handlers to the RxJava Consumer interface. It picks one
 * by the branch number and casts the emitted item to that handler's argument type. Branches 2 and
 * 5 take a Throwable, so they suit an error slot.
 */
package app.activity.handlers;

import io.reactivex.functions.Consumer;

import app.data.MultiStepState;
import app.data.ScreenState;
import app.data.StatusFlag;
import event.AppMessage;

public final class DispatchConsumer implements Consumer {
    public final int branch;
    public final VersionCheckActivity owner;

    public DispatchConsumer(VersionCheckActivity versionCheckActivity, int i) {
        this.branch = i;
        this.owner = versionCheckActivity;
    }

    @Override
    public final void accept(Object obj) {
        // An item of the wrong type throws ClassCastException. Branch 5 and any unlisted number go
        // to invokeForceCheckoutError.
        switch (this.branch) {
            case 0:
                VersionCheckActivity.invokeRegisterMessage(this.owner, (AppMessage) obj);
                return;
            case 1:
                VersionCheckActivity.invokeUpdateData(this.owner, (MultiStepState) obj);
                return;
            case 2:
                VersionCheckActivity.invokeUpdateDataError(this.owner, (Throwable) obj);
                return;
            case 3:
                VersionCheckActivity.invokeCheckUpdate(this.owner, (ScreenState) obj);
                return;
            case 4:
                VersionCheckActivity.invokeForceCheckout(this.owner, (StatusFlag) obj);
                return;
            default:
                VersionCheckActivity.invokeForceCheckoutError(this.owner, (Throwable) obj);
                return;
        }
    }
}
