/*
 * Drives the credit card WebView by reacting to which page has just finished loading, matched by
 * exact URL. On the loading asset page it reads a stylesheet asset, fills in three theme color
 * placeholders, injects the result as a style element and then starts the sync check, whose answer
 * goes to a WebLoadCallback. On the start page it fills the card number and expiry fields from the
 * selected plan snapshot. On the return page it sets up the page script before subscribing a
 * CreditCardCallback (case 2) that continues the chain. Other URLs are ignored.
 */
package app.activity.handlers;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;

import app.config.ApiConfig;
import app.model.CardInfo;
import app.data2.ThemeColors;

public final class CreditCardWebViewClient extends WebViewClient {

    public final CreditCardActivity activity;
    public static final int initialValue = 0;

    @Override
    public final void onPageFinished(WebView webView, String url) {
        if (url.equals("file:///android_asset/loading.html")) {
            // Read the stylesheet asset and fill in the theme colors
            final StringBuilder builder = new StringBuilder();
            // Stays false if opening, reading or closing the asset throws. No color substitution
            // is then done and cssString stays null.
            boolean loaded = false;
            try {
                InputStream stream = null;
                BufferedReader reader = null;
                try {
                    stream = activity.getAssets().open("color_layout.css");
                    reader = new BufferedReader(new InputStreamReader(stream));
                    String line;
                    // Each line is re-joined with a newline, so the last line also gains a
                    // trailing newline.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                        builder.append("\n");
                    }
                } finally {
                    if (stream != null) {
                        stream.close();
                    }
                    if (reader != null) {
                        reader.close();
                    }
                }
                loaded = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            String cssString = null;
            if (loaded) {
                final ThemeColors colors = ThemeColors.Holder.INSTANCE;
                // Placeholders are swapped for hex strings from the shared ThemeColors instance. A
                // placeholder that does not occur in the asset leaves the text unchanged.
                cssString = builder.toString().replace("@{GeneralBGColor}", colors.onError.hex)
                        .replace("@{GeneralMainColor}", colors.divider.hex)
                        .replace("@{PrimaryBGColor}", colors.onSecondary.hex);
            }
            // The CSS is placed inside a single-quoted JavaScript string, so the script runs in
            // the page and appends the style to the document head.
            activity.binding.webView.loadUrl("javascript:var style = document.createElement('style'); style.innerHTML = '" + cssString + "';document.head.appendChild(style);");
            // The sync check starts only after the style script is queued. Its boolean decides in
            // WebLoadCallback case 0 what loads next.
            activity.subscriptions.add(activity.creditCardViewModel.isSyncEnabled().subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WebLoadCallback(this, webView, 0)));
        } else if (url.equals(CreditCardActivity.START_PAGE_URL)) {
            final CardInfo.CardSnapshot snapshot = activity.creditCardViewModel.repository.cartStore.getSelectedPlan();
            final String cardNumber = snapshot.cardNumber;
            final String expirationDate = snapshot.expirationDate;
            // A null field is still sent, as an empty string argument, so the page setter runs in
            // both cases.
            if (null != cardNumber) {
                activity.binding.webView.loadUrl("javascript:setCardNumber('" + cardNumber + "')");
            } else {
                activity.binding.webView.loadUrl("javascript:setCardNumber('')");
            }
            if (null != expirationDate) {
                activity.binding.webView.loadUrl("javascript:setExpirationDate('" + expirationDate + "')");
            } else {
                activity.binding.webView.loadUrl("javascript:setExpirationDate('')");
            }
        } else if (url.equals(CreditCardActivity.RETURN_PAGE_URL)) {
            // The calls run in order: the page script is told to load, then receives the endpoint
            // and API key. Only then is the currency fetched, and its emitted string goes to
            // CreditCardCallback case 2.
            activity.binding.webView.loadUrl("javascript:loadJs('true')");
            activity.binding.webView.loadUrl("javascript:setEndpoint('" + ApiConfig.JS_ENDPOINT + "')");
            activity.binding.webView.loadUrl("javascript:setApiKey('" + ApiConfig.API_KEY + "')");
            activity.subscriptions.add(activity.creditCardViewModel.repository.cartStore.getCurrency().subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new CreditCardCallback(activity, 2)));
        }
    }

    public CreditCardWebViewClient(CreditCardActivity activity) {
        super();
        this.activity = activity;
    }

}
