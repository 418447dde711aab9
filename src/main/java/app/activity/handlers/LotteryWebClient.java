/*
 * Drives the lottery WebView through two page loads. When the bundled loading page finishes, it
 * injects the activity's CSS. Depending on connectivity, it then fetches either notification
 * settings, whose result eventually loads a remote URL and records it in cachedText, or a stored
 * ticket. When the page matching cachedText finishes, it calls the page's setup functions and then
 * fetches the FCM token for setUserId. Link taps that an installed activity can handle are sent
 * out through an ACTION_VIEW intent.
 */
package app.activity.handlers;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import app.config.ApiConfig;
import jp.pritedor.tour.presentation.view.activity.LotteryActivity;

public final class LotteryWebClient extends WebViewClient {
    public final LotteryActivity activity;

    public LotteryWebClient(LotteryActivity lotteryActivity) {
        this.activity = lotteryActivity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        CompositeDisposable subscriptions;
        Single single;
        LotteryResultConsumer lotteryResultConsumer;
        LotteryResultConsumer lotteryResultConsumer2;
        // Only two URLs trigger work: the local loading page and the one in activity.cachedText.
        // Any other finished page returns without action.
        if (str.equals("file:///android_asset/loading.html")) {
            // The activity's html text becomes the innerHTML of a new style element appended to
            // the page head.
            this.activity.binding.webView.loadUrl("javascript:var style = document.createElement('style'); style.innerHTML = '" + this.activity.html + "';document.head.appendChild(style);");
            Context context = this.activity;
            Objects.requireNonNull(context);
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
            NetworkInfo activeNetworkInfo;
            // A missing ConnectivityManager or no active connected network counts as offline.
            boolean z = connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnected();
            if (z) {
                CompositeDisposable compositeDisposable = this.activity.subscriptions;
                compositeDisposable.add(this.activity.viewModel.configSource.repo.getNotificationSettings().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LotteryResultConsumer(this, 0)));
                return;
            }
            // Offline, getPromotion feeds LotteryResultConsumer branch 1 with a TicketDisplay, and
            // failures go to branch 2.
            subscriptions = this.activity.subscriptions;
            single = this.activity.viewModel.configSource.repo.getPromotion().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
            lotteryResultConsumer = new LotteryResultConsumer(this, 1);
            lotteryResultConsumer2 = new LotteryResultConsumer(this, 2);
        } else if (!str.equals(this.activity.cachedText)) {
            return;
        } else {
            // These calls run in the page that just finished, so its setEndpoint, setToken and
            // setContextName functions are called before the token request starts.
            this.activity.binding.webView.loadUrl("javascript:setEndpoint('" + ApiConfig.JS_ENDPOINT_LOTTERY + "')");
            this.activity.binding.webView.loadUrl("javascript:setToken('YOUR_API_TOKEN')");
            this.activity.binding.webView.loadUrl("javascript:setContextName('r2-0007')");
            subscriptions = this.activity.subscriptions;
            single = this.activity.viewModel.configSource.repo.getFcmToken().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
            lotteryResultConsumer = new LotteryResultConsumer(this, 3);
            lotteryResultConsumer2 = new LotteryResultConsumer(this, 4);
        }
        // Both the offline path and the cachedText path end here, each with a success and an error
        // consumer added to the activity's subscriptions.
        subscriptions.add(single.subscribe(lotteryResultConsumer, lotteryResultConsumer2));
    }

    /**
     * Used from API 24, where the request object supplies the URL; it applies the same rule as the
     * String overload.
     */
    @TargetApi(24)
    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        String url = webResourceRequest.getUrl().toString();
        Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // When an activity resolves the URL, true is returned and the WebView does not load it;
        // the cachedText URL is not opened externally either. When nothing resolves, false lets
        // the WebView load the URL itself.
        if (this.activity.getPackageManager().resolveActivity(intent2, 0) != null) {
            if (!url.equals(this.activity.cachedText)) {
                this.activity.startActivity(intent2);
            }
            return true;
        }
        return false;
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // Same rule as the request-based overload, for callers that pass the URL as a String.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(str));
        if (this.activity.getPackageManager().resolveActivity(intent, 0) != null) {
            if (!str.equals(this.activity.cachedText)) {
                this.activity.startActivity(intent);
            }
            return true;
        }
        return false;
    }
}
