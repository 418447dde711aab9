/*
 * Serves as a base activity that combines shared screen helpers with a multi-step version-check
 * and data-update flow. The helpers cover a progress dialog, alert dialogs, a public notification
 * and a message handler that respects the paused state. checkUpdate, forceCheckout, updateData and
 * tryCheckOut each start an Rx chain and pass its outcome, on the main thread, to a
 * DispatchConsumer with a mode number. onCheckUpdateResult then reports a failure, shows a
 * version-up dialog or calls updateData. onUpdateDataResult calls tryCheckOut, whose result
 * handler ends in onLoadResult. Every subscription goes into one set, which onDestroy disposes.
 */
package app.activity.handlers;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;

import androidx.appcompat.app.AlertDialog.Builder;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import app.model.AppVersionResponse;
import app.config.ResultType;
import event.AppMessage;
import event.MessageBus;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import app.data.DetailResult;
import app.data.FetchState;
import app.data.LoadFlag;
import app.data.MultiStepState;
import app.data.ScreenState;
import app.data.ServiceResult;
import app.data.StatusFlag;
import app.router.ActivityRouter;
import app.base.BaseViewModel;

/**
 * In this class onAsItIs, onCheckOut, onUpdateCompleted, onReceiveNotificationMessage and
 * processPauseMessage do nothing. The update and message flows call them, so an override changes
 * what happens at those points.
 */
public class VersionCheckActivity extends AppCompatActivity {
    /**
     * Set when checkUpdate starts and cleared only in onLoadResult. While it is true, further
     * checkUpdate calls do nothing, so a flow that never reaches onLoadResult blocks later checks.
     */
    public boolean isReloading = false;

    /**
     * Kept so that showVersionUpDialog can dismiss a dialog that is still showing before it builds
     * a new one.
     */
    private Dialog versionUpDiaglog;
    /**
     * Created in onCreate, so showProgress and hideProgress work only after onCreate has run.
     */
    private ProgressDialog progressDialog;
    /**
     * Every Rx subscription started in this class is added here, and onDestroy disposes them all
     * together.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    /**
     * This field and areaCheckIn are static. The first onCreate fills each one from the
     * application component, and later instances of this class and its subclasses reuse the same
     * objects.
     */
    private static app.data2.SessionController dataUpdate;//AppComponent
    private static app.data2.HomeRepository areaCheckIn;//AppComponent

    @SuppressLint("HandlerLeak")
    private util.PauseHandler pauseHandler = new util.PauseHandler() {
        @Override
        public final void processPauseMessage(Message msg) {
            VersionCheckActivity.this.processPauseMessage(msg);
        }

        @Override
        public final void release() {
        }
    };

    public void processPauseMessage(Message msg) {

    }

    public void sendPauseMessage(int msgId) {
        this.sendPauseMessage(msgId, null);
    }

    /**
     * The message goes through the pause handler. A null bundle leaves the message with no data
     * attached.
     */
    public void sendPauseMessage(int msgId, Bundle data) {
        Message msg = this.pauseHandler.obtainMessage(msgId);
        if (data != null) {
            msg.setData(data);
        }

        this.pauseHandler.sendMessage(msg);
    }

    public void onAsItIs() {
    }

    public void onCheckOut() {
    }

    public void onUpdateCompleted() {
    }

    public void onReceiveNotificationMessage(AppMessage appMessage) {
    }

    /**
     * Receives AppMessage events from the bus, subscribing on a new thread and handling them on
     * the main thread. The subscription lasts until onDestroy disposes it.
     */
    public void registerApplicationMessage(MessageBus messageBus) {
        this.subscriptions.add(messageBus.toObservable(AppMessage.class).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchConsumer(this, 0)));
    }

    public void startActivity(Class<? extends AppCompatActivity> activity) {
        Intent intent = new Intent(this, activity);
        this.startActivity(intent);
    }

    /**
     * The router builds the intent for the given view model class, and the activity is then
     * started as usual.
     */
    public void startActivityFromViewModel(Class<? extends BaseViewModel> viewModel) {
        Intent intent = ActivityRouter.createIntent(viewModel);
        this.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (dataUpdate == null) {
            dataUpdate = GoodsApplication.instance.getComponent().getSessionController();
        }

        if (areaCheckIn == null) {
            areaCheckIn = GoodsApplication.instance.getComponent().venueRepository();
        }

        // Style 0 is ProgressDialog.STYLE_SPINNER and gravity 16 is Gravity.CENTER_VERTICAL.
        // Touching outside the dialog does not close it until showProgress sets otherwise.
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.getWindow().setGravity(16);
        this.progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * This form shows the default loading text and cannot be cancelled. The one-argument form
     * shows the given text and can be cancelled.
     */
    public void showProgress() {
        this.showProgress(this.getResources().getString(R.string.indicator_get_data), false);
    }

    public void showProgress(String msg) {
        this.showProgress(msg, true);
    }

    public void showProgress(String msg, boolean cancel) {
        // A dialog that is already showing is dismissed first, then shown again with the new
        // message and cancel setting.
        if (this.progressDialog.isShowing()) {
            this.hideProgress();
        }

        this.progressDialog.setCanceledOnTouchOutside(cancel);
        this.progressDialog.setCancelable(cancel);
        this.progressDialog.setMessage(msg);
        this.progressDialog.show();
    }

    public void hideProgress() {
        this.progressDialog.dismiss();
    }

    public void showWebPage(String url_page) {
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri url = Uri.parse(url_page);
        intent.setData(url);
        this.startActivity(intent);
    }


    /**
     * Posts a high-priority public notification built from the message payload. Every call uses
     * notification id 0, so a new notification replaces the previous one. Request code 0 with
     * FLAG_CANCEL_CURRENT likewise replaces the previous pending intent, and FLAG_ONE_SHOT lets it
     * fire only once.
     */
    public void sendNotification(AppMessage appMessage, Intent mintent) {
        NotificationManager manager = (NotificationManager) this.getSystemService(Activity.NOTIFICATION_SERVICE);
        // If the notification service is missing, nothing is posted.
        if (manager == null) {
            return;
        }
        // Channels exist only from API 26. The channel is created on the first call and looked up
        // again on later calls.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = manager.getNotificationChannel("chanel_id");
            if (channel == null) {
                // Importance 4 is NotificationManager.IMPORTANCE_HIGH.
                channel = new NotificationChannel("chanel_id", "通知", 4);
                channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                manager.createNotificationChannel(channel);
            }
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "chanel_id");
        builder.setSmallIcon(R.drawable.ic_info);
        builder.setContentTitle(appMessage.payload.title);
        builder.setContentText(appMessage.payload.message);
        builder.setAutoCancel(true);
        builder.setWhen((new Date()).getTime());
        builder.setDefaults(Notification.DEFAULT_ALL);
        // DEFAULT_ALL includes DEFAULT_LIGHTS, so setDefaults also sets FLAG_SHOW_LIGHTS.
        builder.setPriority(Notification.PRIORITY_HIGH);
        builder.setVisibility(Notification.VISIBILITY_PUBLIC);
        // When the payload has no informationId, the app name replaces the payload title set
        // above.
        if (appMessage.payload.informationId == null) {
            builder.setContentTitle(this.getString(R.string.app_name));
        }
        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        style.bigText(appMessage.payload.message);
        builder.setStyle(style);
        PendingIntent pendingIntent;
        // From Android 12 (S), a pending intent must declare whether it is mutable, so
        // FLAG_MUTABLE is added only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, mintent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, mintent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_CANCEL_CURRENT);

        }
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        manager.notify(0, notification);
    }

    /**
     * These overloads fill in the default title and message and end in the three-argument form.
     * With a null listener the close button still appears and only dismisses the dialog.
     */
    public void showErrorDialog() {
        this.showErrorDialog(this.getResources().getString(R.string.dialog_title_default_error), this.getResources().getString(R.string.dialog_default_error));
    }

    public void showErrorDialog(String title, String message) {
        this.showErrorDialog(title, message, (DialogInterface.OnClickListener) null);
    }

    public void showErrorDialog(DialogInterface.OnClickListener listener) {
        this.showErrorDialog(this.getResources().getString(R.string.dialog_title_default_error), this.getResources().getString(R.string.dialog_default_error), listener);
    }

    /**
     * The dialog cannot be cancelled, so the back key does not close it and the close button is
     * the only way out.
     */
    public void showErrorDialog(String title, String message, DialogInterface.OnClickListener listener) {
        Builder builderErrorDialog = new Builder(this, R.style.AlertDialogStyle);
        builderErrorDialog.setTitle(title);
        builderErrorDialog.setMessage(message);
        builderErrorDialog.setPositiveButton(R.string.dialog_close_button_title, listener);
        Dialog dlg = builderErrorDialog.create();
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Unlike the other dialog helpers, this one returns the dialog so the caller can dismiss it
     * later.
     */
    public Dialog showDialog(String title, String message, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        Builder builderErrorDialog = new Builder(this, R.style.AlertDialogStyle);
        builderErrorDialog.setTitle(title);
        builderErrorDialog.setMessage(message);
        builderErrorDialog.setPositiveButton(R.string.ok, positiveListener);
        builderErrorDialog.setNegativeButton(R.string.no, negativeListener);
        Dialog dlg = builderErrorDialog.create();
        dlg.setCancelable(false);
        dlg.show();
        return dlg;
    }

    public void showDialogOKBtn(String title, String message, DialogInterface.OnClickListener positiveListener) {
        Builder builderErrorDialog = new Builder(this, R.style.AlertDialogStyle);
        builderErrorDialog.setTitle(title);
        builderErrorDialog.setMessage(message);
        builderErrorDialog.setPositiveButton(R.string.yes, positiveListener);
        Dialog dlg = builderErrorDialog.create();
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * End point of the update flows. It clears isReloading so checkUpdate can run again and hides
     * the progress dialog. None of the three arguments is read here.
     */
    public void onLoadResult(boolean isVersionUp, boolean isAt, ResultType status) {
        this.isReloading = false;
        this.hideProgress();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.pauseHandler.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        util.PauseHandler pauseHandler = this.pauseHandler;
        pauseHandler.paused = false;
        // Deliver the messages that were queued while the activity was paused.
        while (pauseHandler.messageQueueBuffer.size() > 0) {
            Message message = pauseHandler.messageQueueBuffer.elementAt(0);
            pauseHandler.messageQueueBuffer.removeElementAt(0);
            pauseHandler.sendMessage(message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the set stops any pending subscription, so no result handler runs after the
        // activity is destroyed. The progress dialog is dismissed as well.
        this.subscriptions.dispose();
        this.progressDialog.dismiss();
    }

    public void checkUpdate() {
        // The default check shows the progress dialog and does not force a sync.
        this.checkUpdate(true, false);
    }

    @SuppressLint("CheckResult")
    public void checkUpdate(boolean withProgress, boolean isForceSync) {
        // Returns at once while a check is running, so repeated calls cannot start overlapping
        // chains.
        if (!this.isReloading) {
            this.isReloading = true;
            if (withProgress) {
                this.showProgress();
            }

            // The result of the creation stage goes through three SessionCallback stages, modes 0,
            // 1 and 2, in that order. Only the final value is observed on the main thread. No
            // subscribeOn is set here, unlike in forceCheckout and tryCheckOut.
            ScreenState state = new ScreenState();
            this.subscriptions.add(Single.create(new app.tasks.MultiModeSubscriber(dataUpdate, isForceSync, state))
                    .flatMap(new app.data2.SessionCallback(dataUpdate, 0))
                    .flatMap(new app.data2.SessionCallback(dataUpdate, 1))
                    .flatMap(new app.data2.SessionCallback(dataUpdate, 2))
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchConsumer(this, 3)));
        }
    }

    @SuppressLint("CheckResult")
    public void forceCheckout() {
        // Runs DelayedLoader mode 0 on areaCheckIn in a new thread. Success and failure come back
        // on the main thread through DispatchConsumer modes 4 and 5.
        this.subscriptions.add(Single.create(new app.data2.DelayedLoader(areaCheckIn, 0)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchConsumer(this, 4), new DispatchConsumer(this, 5)));
    }

    /**
     * When the state is not ready to show, updateData runs if no retry is needed or valid data
     * exists. Otherwise the parts are checked in the order service, load, fetch, and the first one
     * present with a non-Success status is reported. A detail result that is present always ends
     * the method with its own status, even Success. If no part decides, InternalError is reported.
     * For example, with serviceResult null, loadResult Success and fetchState failed, the fetch
     * status goes to onLoadResult.
     */
    private void onCheckUpdateResult(ScreenState result) throws Exception {
        ResultType statusCode = null;
        ServiceResult serviceResult = null;
        LoadFlag loadFlag = null;
        FetchState fetchState = null;
        if (!result.isReadyToShow()) {
            if (!result.needsRetry()) {
                this.updateData(result);
                return;
            }

            if (result.hasValidData()) {
                this.updateData(result);
                return;
            }

            if (result.serviceResult != null) {
                serviceResult = result.serviceResult;
                statusCode = serviceResult.status;
                if (serviceResult.status != ResultType.Success) {
                    this.onLoadResult(true, false, statusCode);
                    return;
                }
            }

            if (result.loadResult != null) {
                loadFlag = result.loadResult;
                statusCode = loadFlag.status;
                if (loadFlag.status != ResultType.Success) {
                    this.onLoadResult(true, false, statusCode);
                    return;
                }
            }

            if (result.fetchState != null) {
                fetchState = result.fetchState;
                statusCode = fetchState.status;
                if (fetchState.status != ResultType.Success) {
                    this.onLoadResult(true, false, statusCode);
                    return;
                }
            }

            if (result.detailResult != null) {
                DetailResult detailResult = result.detailResult;
                statusCode = detailResult.status;
                this.onLoadResult(true, false, statusCode);
                return;
            }

            this.onLoadResult(true, false, ResultType.InternalError);
            return;
        }

        // isReadyToShow is already true at this point. Without detail data the update continues
        // with no dialog.
        if (result.detailResult != null && result.detailResult.detail != null && result.isReadyToShow()) {
            this.showVersionUpDialog(result);
        } else {
            this.updateData(result);
        }
    }

    /**
     * Any failure of the forced checkout is reported as InternalError, with isVersionUp true.
     */
    private void onForceCheckoutError(Throwable tr) throws Exception {
        this.onLoadResult(true, false, ResultType.InternalError);
    }

    /**
     * Only a result that is both Success and enabled triggers onCheckOut, and anything else calls
     * onAsItIs. In both cases the flow ends as a success with no version-up.
     */
    private void onForceCheckoutResult(StatusFlag result) throws Exception {
        if (result.status == ResultType.Success && result.enabled) {
            this.onCheckOut();
        } else {
            this.onAsItIs();
        }

        this.onLoadResult(false, false, ResultType.Success);
    }

    /**
     * Ends the app's own process at once. Its parameters match
     * DialogInterface.OnClickListener.onClick and are not read.
     */
    private static void killProcess(DialogInterface dialogInterface, int i) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    private void onApplicationMessage(AppMessage message) throws Exception {
        // A message is handled only while this instance is the application's current activity. Any
        // other instance ignores it.
        if (GoodsApplication.instance.getCurrentActivity() == this) {
            this.onReceiveNotificationMessage(message);
        }

    }

    /**
     * Without detail data, this falls straight through to updateData. The positive button's
     * listener carries the response, and the negative button's listener carries the whole state.
     * The negative button is added only when the response is not forced.
     */
    private void showVersionUpDialog(ScreenState result) {
        if (result != null && result.detailResult != null && result.detailResult.detail != null) {
            AppVersionResponse response = result.detailResult.detail;
            if (this.versionUpDiaglog != null && this.versionUpDiaglog.isShowing()) {
                this.versionUpDiaglog.dismiss();
            }

            Builder builder = new Builder(this, R.style.AlertDialogStyle);
            builder.setTitle(this.getString(R.string.version_up_title));
            builder.setMessage(response.getMessage());
            builder.setPositiveButton(R.string.dialog_update_button_title, new DialogActionListener(this, response, 0));
            // The dialog cannot be cancelled, so a forced update leaves the update button as its
            // only button.
            builder.setCancelable(false);
            if (!response.isForce()) {
                builder.setNegativeButton(R.string.dialog_close_button_title, new DialogActionListener(this, result, 1));
            }

            this.versionUpDiaglog = builder.create();
            this.versionUpDiaglog.show();
        } else {
            this.updateData(result);
        }
    }

    /**
     * Calls onLoadResult first, which clears isReloading and hides progress, and then opens the
     * response's store URL in a viewer. Only the response is read; the dialog and the index are
     * not.
     */
    private void onVersionUpOpen(AppVersionResponse ignoredResponse, DialogInterface ignoredDialogInterface, int ignoredI) {
        this.onLoadResult(false, true, ResultType.Success);
        Intent intent = new Intent("android.intent.action.VIEW");
        Uri url = Uri.parse(ignoredResponse.getStoreUrl());
        intent.setData(url);
        this.startActivity(intent);
    }

    /**
     * Passes the state on to updateData. The dialog and the index are not read.
     */
    private void onVersionUpUpdate(ScreenState ignoredResult, DialogInterface ignoredDialogInterface, int ignoredI) {
        this.updateData(ignoredResult);
    }

    @SuppressLint("CheckResult")
    private void updateData(ScreenState state) {
        this.subscriptions.add(Single.create(new app.data2.OrderFlowEmitter(dataUpdate, state, 0)).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchConsumer(this, 1), new DispatchConsumer(this, 2)));
    }

    /**
     * tryCheckOut runs on a new thread, so onUpdateCompleted is called before the checkout result
     * arrives.
     */
    private void onUpdateDataResult(MultiStepState result) throws Exception {
        this.tryCheckOut(result);
        this.onUpdateCompleted();
    }

    /**
     * This path shows the default error dialog with the DELEGATE_TO_VERSION_CHECK listener and
     * does not call onLoadResult here.
     */
    private void onUpdateDataError(Throwable tr) throws Exception {
        this.showErrorDialog(DialogButtonListener.DELEGATE_TO_VERSION_CHECK);
    }

    @SuppressLint("CheckResult")
    private void tryCheckOut(MultiStepState state) {
        this.subscriptions.add(Single.create(new app.data2.DelayedLoader(areaCheckIn, 1)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchConsumer2(this, state, 0), new DispatchConsumer2(this, state, 1)));
    }

    /**
     * isVersionUp is true when the state is ready but not every step succeeded. The reported
     * status is the first non-null, non-Success value among load, detail, image and extra, in that
     * order, and otherwise Success. Example: with load Success, detail null, image failed and
     * extra failed, the image status is reported.
     */
    private void onTryCheckOutResult(MultiStepState multiStepState, StatusFlag statusFlag) throws Exception {
        if (statusFlag.status == ResultType.Success && statusFlag.enabled) {
            this.onCheckOut();
        } else {
            this.onAsItIs();
        }

        boolean isVersionUp = !multiStepState.isAllSucceeded() && multiStepState.ready;
        ResultType status = ResultType.Success;

        if (multiStepState.loadStatus != null && multiStepState.loadStatus != ResultType.Success) {
            status = multiStepState.loadStatus;
        } else if (multiStepState.detailStatus != null && multiStepState.detailStatus != ResultType.Success) {
            status = multiStepState.detailStatus;
        } else if (multiStepState.imageStatus != null && multiStepState.imageStatus != ResultType.Success) {
            status = multiStepState.imageStatus;
        } else if (multiStepState.extraStatus != null && multiStepState.extraStatus != ResultType.Success) {
            status = multiStepState.extraStatus;
        }

        this.onLoadResult(isVersionUp, false, status);
    }

    /**
     * A failed query reports InternalError and uses the same isVersionUp rule as the success path.
     */
    private void onTryCheckOutError(MultiStepState multiStepState, Throwable tr) throws Exception {
        this.onLoadResult(!multiStepState.isAllSucceeded() && multiStepState.ready, false, ResultType.InternalError);
    }

    /**
     * Flag 128 is PackageManager.GET_META_DATA. If the component is not found, the stack trace is
     * printed and null is returned.
     */
    public String getActivityLabel() {
        String header = null;

        try {
            ActivityInfo activityInfo = this.getPackageManager().getActivityInfo(this.getComponentName(), 128);
            header = activityInfo.loadLabel(this.getPackageManager()).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return header;
    }

    /**
     * These static wrappers let other classes reach the private handlers. Any checked exception
     * from a handler is rethrown unchanged, without a throws clause.
     */
    public static void invokeForceCheckoutError(VersionCheckActivity instance, Throwable error) {
        try {
            instance.onForceCheckoutError(error);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void invokeKillProcess(DialogInterface dialog, int ignored) {
        killProcess(dialog, ignored);
    }

    public static void invokeForceCheckout(VersionCheckActivity instance, StatusFlag result) {
        try {
            instance.onForceCheckoutResult(result);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void invokeVersionUpOpen(VersionCheckActivity activity, AppVersionResponse response, DialogInterface dialogInterface, int i) {
        activity.onVersionUpOpen(response, dialogInterface, i);
    }

    public static void invokeVersionUpUpdate(VersionCheckActivity activity, ScreenState state,
                                             DialogInterface dialogInterface, int i) {
        activity.onVersionUpUpdate(state, dialogInterface, i);
    }

    public static void invokeTryCheckOut(VersionCheckActivity instance, MultiStepState multiStepState,
                                         StatusFlag statusFlag) {
        try {
            instance.onTryCheckOutResult(multiStepState, statusFlag);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void invokeUpdateData(VersionCheckActivity activity, MultiStepState state) {
        try {
            activity.onUpdateDataResult(state);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void invokeCheckUpdate(VersionCheckActivity instance, ScreenState result) {
        try {
            instance.onCheckUpdateResult(result);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void invokeTryCheckOutError(VersionCheckActivity activity, MultiStepState state,
                                              Throwable throwable) {
        try {
            activity.onTryCheckOutError(state, throwable);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static void invokeUpdateDataError(VersionCheckActivity activity, Throwable ignored) {
        try {
            activity.onUpdateDataError(ignored);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    public static void invokeRegisterMessage(VersionCheckActivity activity, AppMessage message) {
        try {
            activity.onApplicationMessage(message);
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as it is. The
        // RuntimeException return type lets callers write throw before the call, and the method
        // never returns normally.
        throw (T) thrown;
    }
}
