/*
 * Handles asynchronous results on the credit-card screen, choosing by kind. Kind 0 takes the
 * ResultType of a card registration and, on success, chains a page-event search whose outcome goes
 * to kinds 1 and 2. Kinds 1 to 4 end such searches by hiding the progress and showing either the
 * completion dialog or an error dialog. Any other kind handles the ResultType of a card deletion.
 */
package app.activity.handlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.config.PageType;
import app.config.ResultType;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;

public final class CreditCardRegisterConsumer implements Consumer {
    public final int kind;
    public final CreditCardActivity.CreditCardDialogOwner owner;

    @Override
    public final void accept(Object obj) {
        CreditCardActivity.CreditCardDialogOwner owner = this.owner;
        switch (kind) {
            case 0: {
                ResultType result = (ResultType) obj;
                // Only Success continues. Any other ResultType, null included, leads to the
                // input-error dialog.
                if (result == ResultType.Success) {
                    CreditCardActivity activity = owner.activity;
                    activity.subscriptions.add(activity.creditCardViewModel.search(PageType.CREDIT_CARD_REGISTER)
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new CreditCardRegisterConsumer(owner, 1), new CreditCardRegisterConsumer(owner, 2)));
                } else {
                    // Progress is hidden here only on failure. On success it stays up until kind 1
                    // or kind 2 hides it.
                    owner.activity.hideProgress();
                    CreditCardActivity activity = owner.activity;
                    activity.showDialogOKBtn(null, activity.getString(R.string.dialog_credit_card_input_error),
                            DialogButtonListener.INPUT_ERROR_OK);
                }
                return;
            }
            case 1:
                owner.activity.hideProgress();
                owner.activity.showRegistrationCompleteDialog();
                return;
            // Kinds 2 and 4 differ only in the listener given to the error dialog, and kinds 1 and
            // 3 are identical.
            case 2:
                owner.activity.hideProgress();
                owner.activity.showErrorDialog(DialogButtonListener.REGISTER_ERROR_OK);
                return;
            case 3:
                owner.activity.hideProgress();
                owner.activity.showRegistrationCompleteDialog();
                return;
            case 4:
                owner.activity.hideProgress();
                owner.activity.showErrorDialog(DialogButtonListener.RETRY_ERROR_OK);
                return;
            default: {
                ResultType result = (ResultType) obj;
                if (result == ResultType.Success) {
                    // The deletion script is sent to the current page first, and only then does
                    // the web view move to the return page. On failure, the progress is left as it
                    // is.
                    owner.activity.binding.webView.loadUrl("javascript:deleteKaiinId()");
                    owner.activity.binding.webView.loadUrl(CreditCardActivity.RETURN_PAGE_URL);
                } else {
                    CreditCardActivity activity = owner.activity;
                    activity.showDialogOKBtn(null, activity.getString(R.string.dialog_default_error),
                            DialogButtonListener.DEFAULT_ERROR_OK);
                }
                return;
            }
        }
    }

    public CreditCardRegisterConsumer(CreditCardActivity.CreditCardDialogOwner owner2, int i) {
        this.kind = i;
        this.owner = owner2;
    }
}
