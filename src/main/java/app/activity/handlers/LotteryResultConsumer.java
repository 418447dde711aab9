/*
 * Handles the results of the lottery page's background calls for a LotteryWebClient, with one
 * branch per call fixed at construction. Branch 0 takes the notification-settings download and
 * starts a follow-up request whose result goes to WinningResultConsumer. Branch 1 takes a ticket
 * and opens the winning-QR screen, and branch 3 passes a string into the page's script. Branches 2
 * and 4 show error dialogs for failed calls.
 */
package app.activity.handlers;

import android.content.Intent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import app.config.ResultType;
import app.data.DownloadResult;
import app.database.TicketDisplay;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.LotteryActivity;
import jp.pritedor.tour.presentation.view.activity.WinningQRActivity;

public final class LotteryResultConsumer implements Consumer {
    public final int branch;
    public final LotteryWebClient client;

    public LotteryResultConsumer(LotteryWebClient client, int i) {
        this.branch = i;
        this.client = client;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0:
                DownloadResult downloadResult = (DownloadResult) obj;
                final LotteryWebClient lotteryWebClient = this.client;
                Objects.requireNonNull(lotteryWebClient);
                // Download status 3 leads to updateNotificationSettings and WinningResultConsumer
                // branch 0, which can open the QR screen. Any other status leads to isPushEnabled
                // and branch 1, which loads the download URL into the web view.
                if (downloadResult.status == ResultType.Success) {
                    Disposable subscribe;
                    if (downloadResult.download.getStatus() == 3) {
                        CompositeDisposable compositeDisposable = lotteryWebClient.activity.subscriptions;
                        // Adding the subscription to the activity's CompositeDisposable lets it be
                        // disposed together with the activity's other requests.
                        subscribe = lotteryWebClient.activity.viewModel.configSource.repo.updateNotificationSettings(downloadResult.download).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WinningResultConsumer(lotteryWebClient, downloadResult, 0));
                        compositeDisposable.add(subscribe);
                        return;
                    }
                    CompositeDisposable compositeDisposable2 = lotteryWebClient.activity.subscriptions;
                    subscribe = lotteryWebClient.activity.viewModel.configSource.repo.isPushEnabled().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new WinningResultConsumer(lotteryWebClient, downloadResult, 1));
                    compositeDisposable2.add(subscribe);
                    return;
                }
                LotteryActivity lotteryActivity = lotteryWebClient.activity;
                // Reached for any non-Success status, with FinishDialogClickListener branch 1 on
                // the button.
                lotteryActivity.showErrorDialog(null, lotteryActivity.getString(R.string.dialog_js_communication_error), new FinishDialogClickListener(lotteryWebClient, 1));
                return;
            case 1:
                TicketDisplay ticketDisplay = (TicketDisplay) obj;
                final LotteryWebClient lotteryWebClient2 = this.client;
                Objects.requireNonNull(lotteryWebClient2);
                // A null ticketId sends the error dialog, with listener branch 0, instead of
                // opening the QR screen.
                if (ticketDisplay.ticketId != null) {
                    Intent createIntent = WinningQRActivity.newIntent(lotteryWebClient2.activity, ticketDisplay.ticketId, ticketDisplay.qrCodeData, ticketDisplay.targetDate, ticketDisplay.enabled, ticketDisplay.color);
                    // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The lottery activity is finished
                    // right after, so it does not stay beneath the QR screen.
                    createIntent.setFlags(268435456);
                    lotteryWebClient2.activity.startActivity(createIntent);
                    lotteryWebClient2.activity.finish();
                    return;
                }
                LotteryActivity lotteryActivity2 = lotteryWebClient2.activity;
                lotteryActivity2.showErrorDialog(null, lotteryActivity2.getString(R.string.dialog_js_communication_error), new FinishDialogClickListener(lotteryWebClient2, 0));
                break;
            case 2:
                // Errors from the getPromotion request arrive here; the Throwable itself is not
                // shown to the user.
                Throwable th2 = (Throwable) obj;
                LotteryWebClient lotteryWebClient3 = this.client;
                LotteryActivity lotteryActivity3 = lotteryWebClient3.activity;
                lotteryActivity3.showErrorDialog(null, lotteryActivity3.getString(R.string.dialog_js_communication_error), new FinishDialogClickListener(lotteryWebClient3, 2));
                break;
            case 3:
                // The string is the value emitted by getFcmToken, subscribed in
                // LotteryWebClient.onPageFinished, and it is handed to the page's setUserId
                // function.
                String str = (String) obj;
                final LotteryWebClient lotteryWebClient4 = this.client;
                lotteryWebClient4.activity.binding.webView.loadUrl("javascript:setUserId('" + str + "')");
                return;
            default:
                // Errors from the getFcmToken request show the activity's default error dialog.
                Throwable th3 = (Throwable) obj;
                this.client.activity.showErrorDialog();
                return;
        }
    }
}
