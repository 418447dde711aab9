/*
 * Dispatches the top screen's asynchronous results onto the TopActivity it holds, with one kind
 * per subscription. As a Consumer it switches on kind to handle service results, action events,
 * venue lists, flags, QR text, drawer state, check-in area checks and chooser positions, and many
 * branches subscribe new instances with other kinds, so results chain through this class. As an
 * OnCompleteListener it takes the last-known location task, and as a BiConsumer, which kind 17 is
 * subscribed as, it finishes a check-in without looking at kind. The shared state lives on the
 * activity, such as entries, pendingPermissions, saleVenueId, saleScheduleId, tabMode and
 * subscriptions: one branch writes it and another reads it.
 */
package app.activity.handlers;

import android.app.Dialog;
import android.location.Location;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

import app.checkin.CheckInPopupFragment;
import app.checkin.PopupAnimationListener;
import app.checkin.QrChoiceDialogFragment;
import app.config.PageType;
import app.config.ResultType;
import app.data.CheckoutResult;
import app.data.FlagList;
import app.data.ItemBundle;
import app.data.OptionResult;
import app.data.ServiceResult;
import app.data.StatusItemList;
import app.data2.HomeRepository;
import app.data2.NearbySearch;
import app.database.CartLine;
import app.event.ActionEvent;
import app.event.ActivityEvent;
import app.model.CheckinAreaResponse;
import app.tour.presenter.DashboardPresenter;
import app.tour.presenter.MainPresenter;
import app.tour.presenter.SettingsPresenter;
import app.util.EnumOrdinals;

final public class TopActivityEventConsumer implements Consumer, OnCompleteListener<Location>, BiConsumer {
    /**
     * Selects the Consumer branch only; onComplete and the two-argument accept ignore it. Kinds
     * without a case, such as 19, run the default branch.
     */
    final public int kind;
    final public TopActivity activity;

    @Override
    public final void onComplete(Task<Location> result) {
        TopActivity activity1 = this.activity;
        // Both checks must pass before the result is used as the Location.
        if (result.isSuccessful() && result.getResult() != null) {
            activity1.loadCheckinableArea(result.getResult());
        } else {
            // no last known location: wait for location updates instead
            GoodsApplication.instance.requestLocationUpdates(activity1.locationCallback);
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // Handles the service result. A check-in line copies its venue and schedule ids onto
            // the activity before sending pause message 2, and any other line sends 1. A
            // non-Success status or a null result falls through to the error dialog.
            case 0:
                ServiceResult serviceResult = (ServiceResult) obj;
                TopActivity topActivity0 = this.activity;
                if (serviceResult.status == ResultType.Success) {
                    CartLine cartLine = serviceResult.result;
                    if (cartLine != null) {
                        if (cartLine.isCheckIn) {
                            topActivity0.saleVenueId = cartLine.checkInSalesVenueId;
                            topActivity0.saleScheduleId = cartLine.checkInSaleScheduleId;
                            topActivity0.sendPauseMessage(2);
                        } else {
                            topActivity0.sendPauseMessage(1);
                        }
                        // active is set only when a line arrived, and the return skips the error
                        // dialog below.
                        topActivity0.active = true;
                        return;
                    }
                }
                topActivity0.showErrorDialog();
                return;
            case 1:
                VersionCheckActivity topActivity2 = this.activity;
                topActivity2.showErrorDialog();
                return;
            // Tests the event type ordinal against 1, 6, 7 and 10 in separate ifs. One event has
            // one ordinal, so at most one of them runs.
            case 2:
                TopActivity eventActivity = this.activity;
                ActionEvent actionEvent = (ActionEvent) obj;
                if (EnumOrdinals.ordinal(actionEvent.type) == 1) {
                    // Toggles the drawer by publishing the inverse of its current open state.
                    eventActivity.drawerFragment.visibilitySubject.onNext(!eventActivity.isDrawerOpen());
                }
                if (EnumOrdinals.ordinal(actionEvent.type) == 6) {
                    eventActivity.startActivity(HowToActivity.class);
                }
                if (EnumOrdinals.ordinal(actionEvent.type) == 7) {
                    // Uses the first entry of items, so items must not be empty, or get(0) throws.
                    eventActivity.startActivity(QRCodeDetailActivity.newIntent(eventActivity, eventActivity.items.get(0).id, true, eventActivity.saleVenueId));
                }
                if (EnumOrdinals.ordinal(actionEvent.type) == 10) {
                    // Rebuilds deniedPermissions from scratch. For each id in pendingPermissions,
                    // in order, every entry whose venue id matches adds its venue name. For
                    // example, pending [A, B] with entries B, A, C gives [name of A, name of B].
                    eventActivity.deniedPermissions.clear();
                    for (int i4 = 0; i4 < eventActivity.pendingPermissions.size(); i4++) {
                        String permission = eventActivity.pendingPermissions.get(i4);
                        Iterator<StatusItemList.StatusItem> it = eventActivity.entries.iterator();
                        while (it.hasNext()) {
                            StatusItemList.StatusItem next = it.next();
                            if (permission.equals(next.header.salesVenueId)) {
                                eventActivity.deniedPermissions.add(next.header.venueName);
                            }
                        }
                    }
                    ArrayList<String> arrayList = eventActivity.deniedPermissions;
                    // When no venue matches there is nothing to choose from, so the error dialog
                    // shows instead.
                    if (arrayList == null || arrayList.isEmpty()) {
                        eventActivity.showErrorDialog();
                        return;
                    }
                    ArrayList<String> salesVenueNameList = eventActivity.deniedPermissions;
                    final QrChoiceDialogFragment fragment = new QrChoiceDialogFragment();
                    Bundle bundle = new Bundle();
                    // The chooser lists venue names, but kind 13 later looks up the chosen
                    // position in pendingPermissions.
                    bundle.putStringArrayList("salesVenueNameListKey", salesVenueNameList);
                    fragment.setArguments(bundle);
                    eventActivity.locationTracker = fragment;
                    if (!fragment.shown) {
                        fragment.show(eventActivity.getSupportFragmentManager(), "tag");
                    }
                    // Each selection from the chooser is delivered as a position to kind 13.
                    eventActivity.locationTracker.selectionSubject.subscribe(new TopActivityEventConsumer(eventActivity, 13));
                }
                return;
            case 3:
                // Replaces entries only on Success. On failure, the previous list is kept.
                StatusItemList statusItemList = (StatusItemList) obj;
                TopActivity venueActivity = this.activity;
                if (statusItemList.status == ResultType.Success) {
                    venueActivity.entries.clear();
                    venueActivity.entries.addAll(statusItemList.items);
                }
                return;
            case 4:
                // Opens InformationActivity only for events whose target is DashboardPresenter,
                // and ignores all others.
                ActivityEvent activityEvent = (ActivityEvent) obj;
                VersionCheckActivity topActivity5 = this.activity;
                if (activityEvent.targetClass == DashboardPresenter.class) {
                    topActivity5.startActivity(InformationActivity.class);
                }
                return;
            case 5:
                // Does nothing for a disabled bundle. If its config publishes goods without
                // check-in, it asks which entries have a QR code at their venue and passes that
                // list, with this bundle, to TopActivityListConsumer kind 0. Otherwise it
                // refreshes the dashboard and sends the result to kind 16.
                ItemBundle itemBundle = (ItemBundle) obj;
                TopActivity topActivity6 = this.activity;
                if (itemBundle.enabled) {
                    if (itemBundle.config.doPublishGoodsWithoutCheckin) {
                        CompositeDisposable compositeDisposable = topActivity6.subscriptions;
                        DashboardPresenter dashboardPresenter = topActivity6.topViewModel;
                        ArrayList<StatusItemList.StatusItem> list2 = topActivity6.entries;
                        compositeDisposable.add(dashboardPresenter.qrSource.paymentRepo.hasQrAtSalesVenue(list2).subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TopActivityListConsumer(topActivity6, itemBundle, 0)));
                    } else {
                        topActivity6.subscriptions.add(topActivity6.topViewModel.refreshDashboard().subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new TopActivityEventConsumer(topActivity6, 16)));
                    }
                }
                return;
            case 6:
                // Acts only when tabMode is 2. It copies the flag into the settings presenter's
                // loading field, raises a property change and stores the entries as items. A false
                // flag also refreshes the dashboard into kind 14.
                FlagList flagList = (FlagList) obj;
                TopActivity tabActivity = this.activity;
                if (tabActivity.tabMode == 2) {
                    SettingsPresenter settingsPresenter = tabActivity.baseViewModel;
                    settingsPresenter.loading = flagList.flag;
                    settingsPresenter.notifyPropertyChanged(107);
                    tabActivity.items = flagList.entries;
                    if (!flagList.flag) {
                        tabActivity.subscriptions.add(tabActivity.topViewModel.refreshDashboard().subscribeOn(Schedulers.newThread())
                                .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new TopActivityEventConsumer(tabActivity, 14)));
                    }
                }
                return;
            case 8:
                // Same handling as kind 3.
                StatusItemList statusItemList2 = (StatusItemList) obj;
                TopActivity venueActivity2 = this.activity;
                if (statusItemList2.status == ResultType.Success) {
                    venueActivity2.entries.clear();
                    venueActivity2.entries.addAll(statusItemList2.items);
                }
                return;
            case 9:
                Boolean isSelected = (Boolean) obj;
                TopActivity topActivity7 = this.activity;
                if (isSelected.booleanValue()) {
                    topActivity7.startActivity(InformationActivity.class);
                    // fromSplash is cleared only when the screen is actually opened, so a false
                    // value leaves it unchanged.
                    topActivity7.fromSplash = false;
                }
                return;
            case 10:
                // An empty string hides the text with GONE (8). Any other string is set and shown
                // with VISIBLE (0).
                String qrCode = (String) obj;
                TopActivity topActivity8 = this.activity;
                if (!qrCode.isEmpty()) {
                    topActivity8.binding.qrCodeText.setText(qrCode);
                    topActivity8.binding.qrCodeText.setVisibility(0);
                } else {
                    topActivity8.binding.qrCodeText.setVisibility(8);
                }
                return;
            case 11:
                // Opens or closes the left drawer only when it is not already in the requested
                // state, so a repeated value changes nothing.
                Boolean enabled = (Boolean) obj;
                TopActivity topActivity9 = this.activity;
                if (enabled.booleanValue() && !topActivity9.isDrawerOpen()) {
                    DrawerLayout drawerLayout = topActivity9.binding.drawerLayout;
                    drawerLayout.openDrawer(Gravity.LEFT);
                } else if (!enabled.booleanValue() && topActivity9.isDrawerOpen()) {
                    DrawerLayout drawerLayout = topActivity9.binding.drawerLayout;
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
                return;
            // Runs only when tabMode is 1, and the activity's location must already be set. It
            // shows the check-in progress, then searches nearby with that location and the current
            // venue and schedule ids. The outcome goes to the two-argument accept through kind 17,
            // which also hides the progress.
            case 12:
                TopActivity topActivity10 = this.activity;
                if (topActivity10.tabMode == 1) {
                    topActivity10.showProgress(topActivity10.getString(R.string.cheking_in_message), false);
                    CompositeDisposable compositeDisposable4 = topActivity10.subscriptions;
                    DashboardPresenter dashboardPresenter2 = topActivity10.topViewModel;
                    double latitude = topActivity10.location.getLatitude();
                    double longitude = topActivity10.location.getLongitude();
                    String str2 = topActivity10.saleVenueId;
                    String str3 = topActivity10.saleScheduleId;
                    HomeRepository reviewSource = dashboardPresenter2.reviewSource;
                    compositeDisposable4.add(Single.create(new NearbySearch(reviewSource, latitude, longitude, str2, str3))
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                            .subscribe((BiConsumer) new TopActivityEventConsumer(topActivity10, 17)));
                }
                return;
            case 13:
                // Maps the chooser position to an id in pendingPermissions and fetches that id's
                // QR code id. The result goes to SwitchCallback kind 3 together with the id.
                Integer position = (Integer) obj;
                TopActivity topActivity11 = this.activity;
                final String qrchoiceid = topActivity11.pendingPermissions.get(position);
                topActivity11.subscriptions.add(topActivity11.topViewModel.qrSource.paymentRepo.getQRCodeId(qrchoiceid).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchCallback(topActivity11, qrchoiceid, 3)));
                return;
            case 14:
                // Kind 14 serves tabMode 2 and leaves dark mode alone, while kinds 16 and 18 below
                // both serve tabMode 1 and also turn dark mode off.
                Boolean flag = (Boolean) obj;
                TopActivity topActivity12 = this.activity;
                if (topActivity12.tabMode == 2) {
                    topActivity12.baseViewModel.setSelected(flag.booleanValue());
                }
                return;
            case 15:
                TopActivity topActivity13 = this.activity;
                // Only the first returned area is used, so the list must not be empty. With
                // saleVenueId V1 and area V2, the ids are cleared, a tabMode 2 screen is
                // force-checked-out, and check-in is made at V2. With area V1, check-in repeats
                // only when tabMode is 1. A non-Success status does nothing.
                OptionResult optionResult = (OptionResult) obj;
                if (optionResult.status == ResultType.Success) {
                    if (optionResult.option.isSuccess()) {
                        CheckinAreaResponse.CheckinArea checkinArea = (CheckinAreaResponse.CheckinArea) optionResult.option.getCheckinArea().get(0);
                        if (!checkinArea.getSalesVenueId().equals(topActivity13.saleVenueId)) {
                            topActivity13.saleVenueId = "";
                            topActivity13.saleScheduleId = "";
                            if (topActivity13.tabMode == 2) {
                                topActivity13.forceCheckout();
                            }
                        } else if (topActivity13.tabMode != 1) {
                            return;
                        }
                        topActivity13.checkIn(checkinArea.getSalesVenueId(), checkinArea.getSalesScheduleId());
                    } else if (topActivity13.tabMode == 1) {
                        topActivity13.saleVenueId = "";
                        topActivity13.saleScheduleId = "";
                    }
                }
                return;
            case 16:
                Boolean flag2 = (Boolean) obj;
                TopActivity topActivity14 = this.activity;
                if (topActivity14.tabMode == 1) {
                    topActivity14.baseViewModel.setSelected(flag2.booleanValue());
                    topActivity14.baseViewModel.setDarkMode(false);
                }
                return;
            case 18:
                Boolean flag3 = (Boolean) obj;
                TopActivity topActivity15 = this.activity;
                if (topActivity15.tabMode == 1) {
                    topActivity15.baseViewModel.setSelected(flag3.booleanValue());
                    topActivity15.baseViewModel.setDarkMode(false);
                }
                return;
            default:
                // Reached by kinds without a case, such as 19 from the check-in path. It collects
                // the venue id of every entry in order, requests the QR goods log text for those
                // ids, and passes it with the bundle to TopActivityListConsumer kind 1, which
                // posts the log.
                ItemBundle itemBundle2 = (ItemBundle) obj;
                TopActivity home = this.activity;
                ArrayList<String> salesVenueIds = new ArrayList<>();
                for (StatusItemList.StatusItem item : home.entries) {
                    salesVenueIds.add(item.header.salesVenueId);
                }
                home.subscriptions.add(home.topViewModel.qrSource.paymentRepo.getQRGoodsLogText(salesVenueIds, true).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new TopActivityListConsumer(home, itemBundle2, 1)));
                return;
        }
    }

    /**
     * Receives either a result or an error, with obj2 as the Throwable. A check-in counts only
     * with no error, a Success status and a successful payload, and the error test runs first, so
     * the result is not read when an error arrived.
     */
    @Override
    public final void accept(Object obj, Object obj2) {
        TopActivity topActivity = this.activity;
        CheckoutResult checkoutResult = (CheckoutResult) obj;
        Throwable th = (Throwable) obj2;
        if (th == null && checkoutResult.status == ResultType.Success && checkoutResult.payload.isSuccess()) {
            CompositeDisposable compositeDisposable = topActivity.subscriptions;
            MainPresenter userSession = topActivity.userSession;
            PageType pageType = PageType.TOP;
            // Reports the top page view, then saves the serial number for the schedule. The
            // outcomes of both go only to the static callbacks.
            compositeDisposable.add(Single.create(new SwitchCallback(userSession, pageType, 5))
                    .subscribe(StaticCallbacks.topPageSuccess, StaticCallbacks.topPageError));
            CompositeDisposable compositeDisposable2 = topActivity.subscriptions;
            DashboardPresenter dashboardPresenter = topActivity.topViewModel;
            String a = checkoutResult.payload.getSalesScheduleId();
            String b = checkoutResult.payload.getSerialNumber();
            compositeDisposable2.add(dashboardPresenter.reviewSource.quaternaryStore.saveSerialNumber(a, b).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(StaticCallbacks.saveSerialSuccess, StaticCallbacks.saveSerialError));
            // On this path checkinDialog must be set. Its two popup animations start, and the
            // listener on the upper one runs when that animation ends.
            CheckInPopupFragment checkinDialog = topActivity.checkinDialog;
            Animation loadAnimation = AnimationUtils.loadAnimation(checkinDialog.getActivity(), R.anim.popup_below);
            Animation loadAnimation2 = AnimationUtils.loadAnimation(checkinDialog.getActivity(), R.anim.popup_above);
            checkinDialog.binding.popupBelow.startAnimation(loadAnimation);
            checkinDialog.binding.popupAbove.startAnimation(loadAnimation2);
            loadAnimation2.setAnimationListener(new PopupAnimationListener(checkinDialog));
            // Sends pause message 2, as a check-in line does in kind 0, then loads the app config
            // into the default branch through kind 19.
            topActivity.sendPauseMessage(2);
            topActivity.subscriptions.add(topActivity.topViewModel.shopSource.primaryStore.getAppConfig().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new TopActivityEventConsumer(topActivity, 19)));
        } else {
            // On failure, the check-in dialog is dismissed only if it exists and is showing, and
            // then the failure message is shown.
            DialogFragment checkinDialog = topActivity.checkinDialog;
            if (checkinDialog != null) {
                Dialog dialog = checkinDialog.getDialog();
                if (dialog != null && dialog.isShowing()) {
                    topActivity.checkinDialog.dismiss();
                }
            }
            topActivity.showErrorDialog(null, topActivity.getResources().getString(R.string.checkin_failed));
        }
        // Progress is hidden on both outcomes, ending the progress that kind 12 showed.
        topActivity.hideProgress();
    }

    public TopActivityEventConsumer(TopActivity topActivity, int i) {
        this.kind = i;
        this.activity = topActivity;
    }
}
