/*
 * Runs one of six credit-card screen actions on the activity reached through the owner, and the
 * kind given at construction picks which one: a lock-checked token request, a return to the return
 * page, a progress display, a page-event report after a failure reset, a close confirmation, or a
 * delete confirmation. Any kind outside 0 to 4 takes the delete branch. Several branches hand
 * presses or results on to CreditCardDialogClickListener or CreditCardRegisterConsumer by their
 * own kind numbers, so those numbers must stay in step with the classes that read them.
 */
package app.activity.handlers;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import app.config.PageType;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;

final public class CreditCardActionRunnable implements Runnable {
    /**
     * Selects the branch of run and is fixed at construction, so one instance always performs the
     * same action.
     */
    final public int kind;
    final public CreditCardActivity.CreditCardDialogOwner owner;

    @Override
    public final void run() {
        CreditCardActivity.CreditCardDialogOwner owner = this.owner;
        switch (kind) {
            case 0: {
                boolean locked = false;
                CreditCardActivity activity = owner.activity;
                // registration stays blocked until the stored lock time has passed
                if (new Date().before(new Date(activity.creditCardViewModel.repository.cartStore.getCheckoutTime()))) {
                    locked = true;
                } else {
                    // The lock time has passed, so it is reset to 0. Since new Date(0) is the
                    // epoch, the current time is never before it, and a zero value never blocks a
                    // later call.
                    activity.creditCardViewModel.repository.cartStore.setCheckoutTime(0L);
                }
                if (locked) {
                    // While locked, the OK press is handled by CreditCardDialogClickListener kind
                    // 3, and no token is requested.
                    owner.activity.showDialogOKBtn(null, owner.activity.getString(R.string.dialog_credit_card_registration_failure), new CreditCardDialogClickListener(owner, 3));
                } else if (CreditCardActivity.isNetworkConnected(owner.activity, owner.activity)) {
                    // The script runs inside the loaded page and loadUrl returns nothing, so any
                    // token result must come back through the page rather than through this call.
                    owner.activity.binding.webView.loadUrl("javascript:createToken()");
                } else {
                    owner.activity.showDialogOKBtn(null, owner.activity.getString(R.string.dialog_js_communication_error), null);
                }
                return;
            }
            case 1:
                // Navigates the web view to the activity's return page URL.
                owner.activity.binding.webView.loadUrl(CreditCardActivity.RETURN_PAGE_URL);
                return;
            case 2: {
                CreditCardActivity creditCardActivity = owner.activity;
                // Only shows the progress. Hiding it is left to the code that finishes the work,
                // such as the CreditCardRegisterConsumer kinds.
                creditCardActivity.showProgress(creditCardActivity.getString(R.string.dialog_js_progress), false);
                return;
            }
            // Kind 3 resets the registration failure count and sends the page event. CreditCardRegisterConsumer kinds
            // 3 and 4 hide the progress on either outcome.
            case 3: {
                // The count is reset before the request is made, so it stays zero even if the
                // search then fails.
                owner.activity.creditCardViewModel.setRegistrationFailureTimes(0);
                CreditCardActivity creditCardActivity = owner.activity;
                // Work runs on a new thread and results come back on the main thread so the
                // consumers can touch views. The disposable is kept in the activity's
                // subscriptions.
                creditCardActivity.subscriptions.add(creditCardActivity.creditCardViewModel.search(PageType.CREDIT_CARD_REGISTER)
                        .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CreditCardRegisterConsumer(owner, 3), new CreditCardRegisterConsumer(owner, 4)));
                return;
            }
            case 4: {
                CreditCardActivity creditCardActivity2 = owner.activity;
                // The confirm press goes to click listener kind 0, and the other button goes to
                // CLOSE_CONFIRM_CANCEL.
                CreditCardDialogClickListener clickListener = new CreditCardDialogClickListener(owner, 0);
                DialogButtonListener dismissListener = DialogButtonListener.CLOSE_CONFIRM_CANCEL;
                creditCardActivity2.showDialog(null, creditCardActivity2.getString(R.string.dialog_credit_card_confirm_close), clickListener, dismissListener);
                return;
            }
            default: {
                Context context = owner.activity;
                CreditCardDialogClickListener deleteListener = new CreditCardDialogClickListener(owner, 2);
                DialogButtonListener cancelListener = DialogButtonListener.DELETE_CANCEL;
                AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogStyle);
                // title and message are set on the builder
                builder.setTitle(null);
                String message = context.getString(R.string.dialog_credit_card_delete_confirm_);
                builder.setMessage(message);
                builder.setPositiveButton(R.string.dialog_confirm_delete_card_info_btn, deleteListener);
                builder.setNegativeButton(R.string.dialog_cancel, cancelListener);
                Dialog dialog = builder.create();
                // Because the dialog is not cancelable, back presses and outside taps do not
                // dismiss it. The user must pick delete, handled by listener kind 2, or cancel.
                dialog.setCancelable(false);
                dialog.show();
                return;
            }
        }
    }

    /**
     * Kinds 0 to 4 select their own branches, and any other value gives the delete confirmation.
     */
    public CreditCardActionRunnable(CreditCardActivity.CreditCardDialogOwner owner, int i) {
        this.kind = i;
        this.owner = owner;
    }
}
