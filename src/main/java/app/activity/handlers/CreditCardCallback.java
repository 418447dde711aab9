/*
 * Routes Rx emissions for the credit card screen to one of five branches, chosen by the caseId
 * fixed at construction. Case 0 sets the navigation tag, and case 1 acts on an action event of
 * type 3 by asking the page whether input is in progress, or by closing the activity. Cases 2 and
 * 3 chain: case 2 pushes a member id into the page and subscribes a new case-3 instance to the
 * coupon code, which then pushes the tour id and shows the WebView. Any other id reads the value
 * as a ResultType and either loads the return page or shows an error dialog.
 */
package app.activity.handlers;

import android.view.View;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;

import app.config.ResultType;
import app.event.ActionEvent;

public final class CreditCardCallback implements Consumer {

    /**
     * Picks the branch of accept(). Ids other than 0 to 3 fall to the default branch, where the
     * value must be a ResultType.
     */
    public final int caseId;
    public final CreditCardActivity activity;

    @Override
    public final void accept(Object o) {
        switch (caseId) {
            case 0:
                activity.navigationViewModel.setTag((String) o);
                break;
            case 1:
                if (((ActionEvent) o).type == 3) {
                    // On the return page the exit decision is handed to the page script; on any
                    // other page the screen closes at once.
                    if (activity.binding.webView.getUrl().equals(CreditCardActivity.RETURN_PAGE_URL)) {
                        activity.binding.webView.loadUrl("javascript:JSInterface.checkIsInputting(isInputting())");
                    } else {
                        activity.finish();
                    }
                }
                break;
            case 2:
                final String kaiinId = (String) o;
                // An empty id skips only the script call. The coupon lookup still runs, so case 3
                // still shows the WebView.
                if (!kaiinId.isEmpty()) {
                    activity.binding.webView.loadUrl("javascript:setKaiinId('" + kaiinId + "')");
                }
                // The lookup runs on a new thread and its result arrives on the main thread, where
                // the WebView is touched. The subscription is kept in the activity's set.
                activity.subscriptions.add(activity.creditCardViewModel.repository.cartStore.getCouponCode().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new CreditCardCallback(activity, 3)));
                break;
            case 3:
                final String tourId = (String) o;
                activity.binding.webView.loadUrl("javascript:setTourId('" + tourId + "')");
                activity.binding.webView.setVisibility(View.VISIBLE);
                break;
            default:
                if ((ResultType) o == ResultType.Success) {
                    activity.binding.webView.loadUrl(CreditCardActivity.RETURN_PAGE_URL);
                } else {
                    activity.showDialogOKBtn(null, activity.getString(R.string.dialog_default_error), DialogButtonListener.KILL_CREDIT_CARD);
                }
                break;
        }
    }

    public CreditCardCallback(CreditCardActivity ca, int id) {
        super();
        caseId = id;
        activity = ca;
    }

}
