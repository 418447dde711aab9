/*
 * Continues the credit card loading chain started by CreditCardWebViewClient. Case 0 gets the
 * boolean from the sync check. When it is true, a search for the loading page type runs, with its
 * snapshot going to a new case-1 instance and its errors to DispatchHandler (8). When it is false,
 * the return page loads if the network is up, or a communication error shows. Any other id reads
 * the value as a card snapshot: status VALID loads the start page, and any other status shows an
 * error dialog with that status.
 */
package app.activity.handlers;

import android.webkit.WebView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;

import app.config.PageType;
import app.model.CardInfo;
import app.tasks.DispatchHandler;

public final class WebLoadCallback implements Consumer {

    public final int caseId;
    /**
     * Gives access to the activity and its subscription set. The WebView is kept separately as the
     * one whose page just finished.
     */
    public final CreditCardWebViewClient owner;
    public final WebView webView;

    @Override
    public final void accept(Object o) {
        switch (caseId) {
            case 0:
                final boolean isFirstTime = (Boolean) o;
                if (isFirstTime) {
                    owner.activity.subscriptions.add(owner.activity.creditCardViewModel.search(PageType.CREDIT_CARD_LOADING).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new WebLoadCallback(owner, webView, 1), new DispatchHandler(owner, 8)));
                } else {
                    if (CreditCardActivity.isNetworkConnected(owner.activity, owner.activity)) {
                        webView.loadUrl(CreditCardActivity.RETURN_PAGE_URL);
                    } else {
                        CreditCardActivity.showErrorDialog(owner.activity, "COMMUNICATION_ERROR");
                    }
                }
                break;
            default:
                final CardInfo.CardSnapshot snapshot = (CardInfo.CardSnapshot) o;
                // A null snapshot does nothing and leaves the WebView on its current page.
                if (null != snapshot) {
                    if (snapshot.status.equals("VALID")) {
                        webView.loadUrl(CreditCardActivity.START_PAGE_URL);
                    } else {
                        CreditCardActivity.showErrorDialog(owner.activity, snapshot.status);
                    }
                }
                break;
        }
    }

    public WebLoadCallback(CreditCardWebViewClient owner, WebView wv, int id) {
        super();
        caseId = id;
        this.owner = owner;
        webView = wv;
    }

}
