/*
 * Dispatches on kind to one of eight unrelated actions, casting target and arg to the types that
 * kind expects; a mismatched pair throws ClassCastException. Kind 0 collects the concert stage
 * image URLs that still need fetching and emits them. Kind 2 replaces every stored information row
 * and is run inside transactionSync by DataLoadTask. Kinds 4 and 5 turn an error string from a web
 * page into an OK dialog. Kind 4 also counts card registration failures and locks checkout after
 * ten. Kinds 1, 3 and 6 forward a single call, and the default routes the splash screen after a
 * location permission check.
 */
package app.tasks;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.format.DateUtils;
import android.view.animation.AnimationSet;

import app.activity.handlers.CreditCardDialogClickListener;
import app.activity.handlers.DialogButtonListener;
import app.activity.handlers.StaticCallbacks;
import app.adapter.ItemHolder;
import app.config.DisplayUtils;
import app.config.ResourceType;
import app.data.FilterList;
import app.database.InformationEntity;
import app.database.SerializedEvent;
import app.database.Movie;
import permission.LocationPermission;
import util.ContentUrls;

import io.reactivex.SingleEmitter;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.repository.impl.GoodsRepository;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.presentation.view.activity.LotteryActivity;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;

public final class CallbackTask implements Runnable {

    /**
     * Values 0 to 6 pick their own branch; anything else, negatives included, runs the splash
     * branch and casts target to SplashActivity.
     */
    public final int kind;
    public final Object target, arg;

    public CallbackTask(Object target, Object arg, int kind){
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ImageCacheRepository repository = (ImageCacheRepository) target;
                SingleEmitter emitter = (SingleEmitter) arg;
                ResourceType events = ResourceType.Events;
                // Starts empty, so a missing stage row, or two images that need nothing, still
                // emits a FilterList with an empty list.
                ArrayList<FilterList.Filter> entries = new ArrayList<>();
                SerializedEvent event = repository.database.selectFromConcertStage().valueOrNull();
                // Each image's stored *_before date is checked against its update date.
                // DispatchTask kind 0 copies the update dates into the stored dates, after which
                // cached images drop out of the list.
                if (event != null) {
                    // a cached image is listed only when it changed; an uncached one unless the top screen is shown
                    if (!DisplayUtils.isNullOrEmpty(event.beforeImageFileName)
                            && (repository.isFileExisting(event.beforeImageFileName)
                                    ? event.beforeImageUpdateDateBefore < event.beforeImageUpdateDate
                                    : !(GoodsApplication.instance.getCurrentActivity() instanceof TopActivity))) {
                        String beforeImage = event.beforeImageFileName;
                        // The URL is built from ResourceType.Events plus the stored file name, so
                        // both images come from the same resource group.
                        entries.add(new FilterList.Filter(ContentUrls.buildUrl(events, beforeImage)));
                    }
                    // The checkin image ignores the current screen: it is listed when uncached, or
                    // when cached with a stored date below its update date.
                    if (!DisplayUtils.isNullOrEmpty(event.checkinImageFileName)
                            && (!repository.isFileExisting(event.checkinImageFileName)
                                    || event.checkinImageUpdateDateBefore < event.checkinImageUpdateDate)) {
                        String checkinImage = event.checkinImageFileName;
                        entries.add(new FilterList.Filter(ContentUrls.buildUrl(events, checkinImage)));
                    }
                }
                emitter.onSuccess(new FilterList(true, entries));
                break;
            }
            case 1:
                ((GoodsRepository) target).saveMenuItems((List) arg);
                break;
            case 2: {
                InformationRepository _this = (InformationRepository) target;
                List<InformationEntity> infos = (List<InformationEntity>) arg;
                // Deletes every row before inserting the new list in order, so an empty list
                // leaves the table empty. Run under DataLoadTask's transactionSync, the delete and
                // the inserts are applied together.
                _this.database.deleteFromInformation().execute();
                for (InformationEntity item : infos) {
                    _this.database.insertIntoInformation(item);
                }
                break;
            }
            case 3:
                ((ItemHolder)target).item.view.startAnimation((AnimationSet)arg);
                break;
            case 4: {
                CreditCardActivity.CreditCardDialogOwner _this = (CreditCardActivity.CreditCardDialogOwner) target;
                String error = (String) arg;
                final DialogInterface.OnClickListener listener;
                String errorString;
                // A switch on a String throws NullPointerException when error is null.
                switch(error){
                    case "InputError":
                    case "RegistrationError":
                        errorString = _this.activity.getString(R.string.dialog_credit_card_input_error);
                        listener = DialogButtonListener.DISMISS;
                        break;
                    case "RegistrationFailure":
                        // The count is read from cartStore but written back through the view
                        // model. Example: a stored 9 gives 9 + 1 = 10, which triggers the lock; a
                        // stored 3 is saved as 4 and shows the input error text.
                        int failureCount = _this.activity.creditCardViewModel.repository.cartStore.getRegistrationFailureTimes();
                        // the tenth failure locks the registration for ten minutes
                        if(failureCount + 1 >= 10){
                            long currentTime = System.currentTimeMillis();
                            errorString = _this.activity.getString(R.string.dialog_credit_card_registration_failure);
                            // The lock ends ten minutes from now (600000 ms). The counter is reset
                            // to 0, so another ten failures are needed before the next lock.
                            long blockTime = currentTime + DateUtils.MINUTE_IN_MILLIS * 10;
                            _this.activity.creditCardViewModel.repository.cartStore.setCheckoutTime(blockTime);
                            _this.activity.creditCardViewModel.setRegistrationFailureTimes(0);
                            // The lock dialog uses CreditCardDialogClickListener kind 1 in place
                            // of the plain DISMISS listener the other errors use.
                            listener = new CreditCardDialogClickListener(_this, 1);
                        } else {
                            listener = DialogButtonListener.DISMISS;
                            errorString = _this.activity.getString(R.string.dialog_credit_card_input_error);
                            _this.activity.creditCardViewModel.setRegistrationFailureTimes(failureCount + 1);
                        }
                        break;
                    case "ServerError":
                        errorString = _this.activity.getString(R.string.dialog_js_server_error);
                        listener = DialogButtonListener.DISMISS;
                        break;
                    case "CommunicationError":
                        errorString = _this.activity.getString(R.string.dialog_js_communication_error);
                        listener = DialogButtonListener.DISMISS;
                        break;
                    default:
                        // An unrecognised error string still shows a dialog, with a null message
                        // and the DISMISS listener.
                        errorString = null;
                        listener = DialogButtonListener.DISMISS;
                        break;
                }
                _this.activity.showDialogOKBtn(null, errorString, listener);
                break;
            }
            case 5: {
                LotteryActivity.LotteryJsBridge _this = (LotteryActivity.LotteryJsBridge)target;
                String error = (String) arg;
                String errorString;
                int errorCode = 0;
                // ServerError sets 3 and falls through into the CommunicationError case, which
                // keeps a nonzero code. So ServerError yields 3 and the server text, while
                // CommunicationError yields 4 and the communication text.
                switch(error){
                    case "ServerError": errorCode = 3;
                    case "CommunicationError": errorCode = errorCode == 0 ? 4 : errorCode;
                        int textId = errorCode == 4 ? R.string.dialog_js_communication_error : R.string.dialog_js_server_error;
                        errorString = _this.activity.getString(textId);
                        break;
                    default:
                        errorString = null;
                }
                // Unknown error strings leave errorString null, so in this kind no dialog appears
                // for them.
                if(errorString != null) {
                    _this.activity.showDialogOKBtn(null, errorString, DialogButtonListener.LOTTERY_DISMISS);
                }
                break;
            }
            case 6:
                ((ReadARActivity) target).updateTextureAlpha((Movie) arg);
                break;
            default: {
                SplashActivity _this = (SplashActivity) target;
                // Unboxing throws NullPointerException if arg is null.
                boolean needChangePermission = (Boolean) arg;
                boolean needsPush = needChangePermission;
                int status = LocationPermission.INSTANCE.getPermissionState(_this);
                boolean hasPermission;
                // States 1, 2 and 3 all count as granted; any other state skips the log post.
                switch (status) {
                    case 1:
                    case 2:
                    case 3:
                        hasPermission = true;
                        break;
                    default:
                        hasPermission = false;
                }
                if (hasPermission) {
                    // The permission log is posted with "1" on a new thread, and its subscription
                    // is held in the activity's subscriptions.
                    _this.subscriptions.add(_this.viewModel.qrSource.paymentRepo.postLocationPermissionLog("1")
                            .subscribeOn(Schedulers.newThread()).subscribe(StaticCallbacks.LOCATION_LOG_CONSUMER));
                }
                // The walkthrough path leaves the splash activity open. The other path opens
                // TopActivity with KEY_IS_FROM_SPLASH set to true and then finishes the splash
                // activity.
                if (needsPush) {
                    _this.startActivity(WalkthroughActivity.class);
                } else {
                    Intent intent = new Intent(_this, TopActivity.class);
                    intent.putExtra("KEY_IS_FROM_SPLASH", true);
                    _this.startActivity(intent);
                    _this.finish();
                }
                break;
            }
        }
    }
}
