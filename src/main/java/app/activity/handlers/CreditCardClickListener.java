/*
 * Handles taps on the credit-card screen's dialog buttons with one listener class. The caseId
 * fixed at construction picks the action, and the tapped button index is never read. Each action
 * points the activity's web view at one of its page URLs, starts a profile reload, or closes the
 * activity.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;

public final class CreditCardClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick. Any value outside 0 to 5 falls to the default, which loads
     * the start page.
     */
    public final int caseId;
    public final CreditCardActivity activity;

    public CreditCardClickListener(CreditCardActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        CreditCardActivity activity = this.activity;
        switch (caseId) {
            // Only this branch calls dismiss before loading the start page. Case 2 loads the same
            // page without calling dismiss.
            case 0 -> {
                String START_PAGE_URL = CreditCardActivity.START_PAGE_URL;
                dialog.dismiss();
                activity.binding.webView.loadUrl(CreditCardActivity.START_PAGE_URL);
            }
            case 1 -> activity.binding.webView.loadUrl(CreditCardActivity.RETURN_PAGE_URL);
            case 2 -> activity.binding.webView.loadUrl(CreditCardActivity.START_PAGE_URL);
            case 3 -> {
                String REPAYMENT_RETURN_URL = CreditCardActivity.START_PAGE_URL;
                // The reload runs on a new thread, and its result is handled on the main thread by
                // CreditCardCallback case 4. The subscription is kept in the activity's set.
                activity.subscriptions.add(activity.creditCardViewModel.loadProfile()
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CreditCardCallback(activity, 4)));
            }
            // Cases 4 and 5 behave the same and only close the activity.
            case 4 -> {
                String RETURN_PAGE_URL = CreditCardActivity.START_PAGE_URL;
                activity.finish();
            }
            case 5 -> {
                String FINISH_PAGE_URL = CreditCardActivity.START_PAGE_URL;
                activity.finish();
            }
            default -> activity.binding.webView.loadUrl(CreditCardActivity.START_PAGE_URL);
        }
    }
}
