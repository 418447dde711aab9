/*
 * Closes the credit-card screen. When enabled, it first asks for confirmation: the confirm press
 * goes to CreditCardDialogClickListener kind 4 and the other button to BACK_CLOSE_CANCEL.
 * Otherwise it finishes the activity at once.
 */
package app.activity.handlers;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;

final public class CreditCardCloseRunnable implements Runnable {
    final public CreditCardActivity.CreditCardDialogOwner owner;
    final public boolean enabled;

    public CreditCardCloseRunnable(CreditCardActivity.CreditCardDialogOwner owner, boolean enabled) {
        this.owner = owner;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        CreditCardActivity.CreditCardDialogOwner owner = this.owner;
        boolean enabled = this.enabled;
        if (enabled) {
            CreditCardActivity creditCardActivity = owner.activity;
            CreditCardDialogClickListener clickListener = new CreditCardDialogClickListener(owner, 4);
            DialogButtonListener dismissListener = DialogButtonListener.BACK_CLOSE_CANCEL;
            creditCardActivity.showDialog((String) null, creditCardActivity.getString(R.string.dialog_credit_card_confirm_close), clickListener, dismissListener);
            return;
        }
        // When disabled, no dialog is shown and the activity finishes right away.
        owner.activity.finish();
    }
}
