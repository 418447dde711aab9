/*
 * Follow-up consumers created by LotteryResultConsumer branch 0, each keeping the DownloadResult
 * whose second request produced the Boolean now received. Branch 0 opens the winning-QR screen
 * from the download's data when the Boolean is true, and shows an error otherwise. Any other
 * branch ignores the Boolean and loads the download's URL into the lottery WebView.
 */
package app.activity.handlers;

import android.content.Intent;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import app.data.DownloadResult;
import jp.pritedor.tour.presentation.view.activity.WinningQRActivity;

public final class WinningResultConsumer implements Consumer {
    public final int branch;
    public final LotteryWebClient client;
    public final DownloadResult result;

    public WinningResultConsumer(LotteryWebClient client, DownloadResult result, int i) {
        this.branch = i;
        this.client = client;
        this.result = result;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0:
                LotteryWebClient lotteryWebClient = this.client;
                DownloadResult downloadResult = this.result;
                Boolean bool = (Boolean) obj;
                Objects.requireNonNull(lotteryWebClient);
                // Unboxing means a null Boolean throws NullPointerException here.
                if (bool) {
                    Intent createIntent = WinningQRActivity.newIntent(lotteryWebClient.activity, downloadResult.download.getData().getTicketId(), downloadResult.download.getData().getQr(), downloadResult.download.getData().getTargetDate(), downloadResult.download.getData().isAccompanied(), downloadResult.download.getData().getColor());
                    // Intent.FLAG_ACTIVITY_NEW_TASK, as in LotteryResultConsumer; the lottery
                    // screen is finished right after.
                    createIntent.setFlags(268435456);
                    lotteryWebClient.activity.startActivity(createIntent);
                    lotteryWebClient.activity.finish();
                    return;
                }
                lotteryWebClient.activity.showErrorDialog();
                return;
            default:
                LotteryWebClient lotteryWebClient2 = this.client;
                DownloadResult downloadResult2 = this.result;
                Boolean bool2 = (Boolean) obj;
                lotteryWebClient2.activity.binding.webView.loadUrl(downloadResult2.download.getUrl());
                // Storing the URL in cachedText lets LotteryWebClient.onPageFinished recognise
                // this page and run its setup calls. It also makes shouldOverrideUrlLoading skip
                // launching this URL externally.
                lotteryWebClient2.activity.cachedText = downloadResult2.download.getUrl();
                return;
        }
    }
}
