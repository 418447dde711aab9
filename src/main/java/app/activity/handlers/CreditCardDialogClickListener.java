/*
 * Handles button presses on the credit card screen's dialogs, with the branch chosen by the caseId
 * given at construction and the activity reached through the dialog owner. Cases 1 and 3 close the
 * activity directly. Case 0 dismisses and steps the WebView back one page if it can. Case 2
 * dismisses and reloads the profile when the network is up, or shows a communication error dialog
 * otherwise. Any other id dismisses and then closes.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;

public final class CreditCardDialogClickListener implements DialogInterface.OnClickListener {

    public final int caseId;
    public final CreditCardActivity.CreditCardDialogOwner owner;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (caseId) {
            case 0:
                dialog.dismiss();
                // The guard leaves a WebView with no back history where it is.
                if (owner.activity.binding.webView.canGoBack()) {
                    owner.activity.binding.webView.goBack();
                }
                break;
            case 1:
                owner.activity.finish();
                break;
            case 2:
                dialog.dismiss();
                if (CreditCardActivity.isNetworkConnected(owner.activity, owner.activity)) {
                    // The loaded profile reaches a CreditCardRegisterConsumer with id 5 on the
                    // main thread. The subscription is stored in the activity's set.
                    owner.activity.subscriptions.add(owner.activity.creditCardViewModel.loadProfile().subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new CreditCardRegisterConsumer(owner, 5)));
                } else {
                    owner.activity.showDialogOKBtn(null, owner.activity.getString(R.string.dialog_js_communication_error), DialogButtonListener.DISMISS);
                }
                break;
            case 3:
                owner.activity.finish();
                break;
            default:
                dialog.dismiss();
                owner.activity.finish();
                break;
        }
    }

    public CreditCardDialogClickListener(CreditCardActivity.CreditCardDialogOwner owner, int id) {
        super();
        caseId = id;
        this.owner = owner;
    }

}
