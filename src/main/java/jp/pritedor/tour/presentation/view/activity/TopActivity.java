/*
 * Runs the main screen: a navigation drawer plus one of two check-in fragments in R.id.container,
 * with tabMode recording which one is shown. onCreate builds the presenters from the app
 * component, binds them to the layout, installs the drawer and subscribes to data streams. Each
 * stream runs on a new thread and delivers on the main thread to a TopActivityEventConsumer chosen
 * by a code, and its disposable is kept in subscriptions. checkPermissionsFlow asks for location
 * (and notification) permission. Once location is allowed and location services are on,
 * requestPermissions gets a fix, either the last known location or an update through
 * locationCallback, and loadCheckinableArea sends it on.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import app.binding.DrawerBinding;

import app.checkin.CheckInConsumer;
import app.checkin.CheckInFragment;
import app.checkin.CheckInPopupFragment;
import app.checkin.CheckInTopFragment;
import app.checkin.DrawerFragment;
import app.checkin.FragmentEventConsumer;
import app.checkin.QrChoiceDialogFragment;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskExecutors;

import app.config.ResultType;

import app.data.StatusItemList;

import app.database.NamedItem;

import app.event.ActionEvent;
import app.event.ActivityEvent;

import app.activity.handlers.ActivityDialogClickListener;
import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.DialogButtonListener;
import app.activity.handlers.StaticCallbacks;
import app.activity.handlers.TopActivityEventConsumer;
import app.activity.handlers.TopActivityNavigationConsumer;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

import app.presenter.LoadSubscriber;

import app.module.AppComponent;

import app.tour.presenter.DashboardPresenter;
import app.tour.presenter.MainPresenter;
import app.tour.presenter.SettingsPresenter;

import app.rx.handlers.MultiTaskHandler;

import app.data2.CouponInjector;
import app.data2.ProfileInjector;
import app.data2.ThemeColors;

import app.base.BaseViewModel;

public class TopActivity extends VersionCheckActivity implements DrawerLayout.DrawerListener {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Although marked for injection, onCreate assigns this by hand from a DashboardPresenter built
     * with repositories from the app component; its sources back most data calls in this activity.
     */
    @Inject
    public DashboardPresenter topViewModel;

    @Inject
    public SettingsPresenter baseViewModel;

    @Inject
    public MainPresenter userSession;

    public DrawerBinding binding;

    /**
     * Fix last passed to loadCheckinableArea. While null, requestPermissions asks for the last
     * known location; once set, it requests fresh updates through locationCallback instead.
     */
    public Location location;

    public CheckInTopFragment venueFragment;
    public CheckInFragment scheduleFragment;

    /**
     * Set false in onDestroy; onLoadResult and onStart act only while this is true.
     */
    public boolean active = false;

    public DrawerFragment drawerFragment;

    /**
     * Navigation chosen in the drawer is parked here and in pendingWebPageUrl, then started and
     * cleared in onDrawerClosed, so it runs only after the drawer has closed.
     */
    public Class<? extends BaseViewModel> pendingActivityClass;
    public String pendingWebPageUrl;

    /**
     * 1 means the container holds the CheckInFragment in scheduleFragment, 2 means the
     * CheckInTopFragment in venueFragment. It is set only by processPauseMessage, and it decides
     * what refreshContent, onLoadResult and onUpdateCompleted reload.
     */
    public int tabMode = 1;
    /**
     * Start as empty strings; they are copied into the popup and venue fragment arguments, and
     * saleVenueId is also the key for hasQrAtSalesVenue in refreshContent.
     */
    public String saleVenueId = "";
    public String saleScheduleId = "";

    /**
     * Kept so that message 0 and requestPermissions can check whether its dialog is already
     * showing and skip their work while it is.
     */
    public CheckInPopupFragment checkinDialog;

    public List<NamedItem> items = new ArrayList<>();
    public ArrayList<StatusItemList.StatusItem> entries = new ArrayList<>();

    public ArrayList<String> pendingPermissions = new ArrayList<>();
    public ArrayList<String> deniedPermissions = new ArrayList<>();

    /**
     * Read from the launch intent's KEY_IS_FROM_SPLASH extra. While true, the permission steps
     * also call observeCheckinPrompt.
     */
    public boolean fromSplash = false;

    /**
     * Dismissed in onDestroy, but only when its shown flag is set.
     */
    public QrChoiceDialogFragment locationTracker;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (DrawerBinding) DataBindingUtil.setContentView(this, R.layout.activity_top);
        AppComponent appComponent = (AppComponent) GoodsApplication.instance.getComponent();
        // The presenter is itself added to subscriptions, so it is held in the same composite as
        // the streams subscribed below.
        this.topViewModel = new DashboardPresenter(new CouponInjector(appComponent.ticketRepository()), appComponent.saleRepository(), new ProfileInjector(appComponent.profileApi()), appComponent.paymentInjector(), appComponent.venueRepository(), appComponent.menuRepository(), appComponent.profileRepository());
        this.baseViewModel = new SettingsPresenter();
        this.userSession = appComponent.mainPresenter();
        this.subscriptions.add(this.topViewModel);

        this.binding.setDrawerModel(this.topViewModel);
        this.binding.setItemModel(this.baseViewModel);

        SettingsPresenter base = this.baseViewModel;
        // Writes the field directly and then raises binding id 86 by hand, because a plain field
        // write does not update the bound views.
        base.notified = true;
        base.notifyPropertyChanged(86);
        this.baseViewModel.setSelected(true);
        this.baseViewModel.setTag(this.getActivityLabel());

        // Registers this activity as a drawer listener
        this.binding.drawerLayout.addDrawerListener(this);
        // Scrim colour comes from the shared theme holder rather than a resource.
        this.binding.drawerLayout.setScrimColor(ThemeColors.Holder.INSTANCE.translucentDark.value);
        this.drawerFragment = new DrawerFragment();
        this.setupDrawer(this.drawerFragment);

        this.topViewModel.pointSource.profileRepo.isLocationEnabled().subscribe();

        Intent intent = this.getIntent();
        // Read before the event subscriptions, because handlers reached from here can branch on
        // fromSplash.
        this.fromSplash = intent.getBooleanExtra("KEY_IS_FROM_SPLASH", false);
        // Each stream hands its result to a TopActivityEventConsumer bound to this activity with
        // its own code; code 1 serves as the error consumer for several streams.
        this.subscriptions.add(this.baseViewModel.eventBus.toObservable(ActionEvent.class).subscribe(new TopActivityEventConsumer(this, 2)));
        this.subscriptions.add(this.topViewModel.profileSource.fetchResult().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new TopActivityEventConsumer(this, 3)));
        this.subscriptions.add(this.topViewModel.eventBus.toObservable(ActivityEvent.class).subscribe(new TopActivityEventConsumer(this, 4)));

        // Ticket history is fetched with false; success goes to code 0 and errors to code 1.
        this.subscriptions.add(this.topViewModel.orderSource.couponRepo.fetchTicketHistory(false)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TopActivityEventConsumer(this, 0), new TopActivityEventConsumer(this, 1)));

        this.observeSaleVenues();
    }

    /**
     * Called from onCreate and again from onUpdateCompleted; each call adds a new subscription
     * rather than replacing the old one.
     */
    public final void observeSaleVenues() {
        this.subscriptions.add(this.topViewModel.shopSource.menuStore.getDisplayName().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new TopActivityEventConsumer(this, 10), new TopActivityEventConsumer(this, 1)));
    }

    /**
     * Only reached from the permission steps, and there only while fromSplash is true; success
     * goes to code 9 and errors to code 1.
     */
    public final void observeCheckinPrompt() {
        this.subscriptions.add(this.topViewModel.shopSource.menuStore.isProfileComplete().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new TopActivityEventConsumer(this, 9), new TopActivityEventConsumer(this, 1)));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // WebPageActivity.onCheckOut sets check_out_key. Message 1 is the value that
        // processPauseMessage treats as a switch to the CheckInFragment, so it is posted only
        // while the venue tab (mode 2) is shown.
        if (intent.getBooleanExtra("check_out_key", false) && this.tabMode == 2) {
            this.sendPauseMessage(1);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.active = false;
        // Detached here and in onStop so the callback does not keep running for an activity that
        // is no longer visible.
        GoodsApplication.instance.removeLocationListener(this.locationCallback);
        QrChoiceDialogFragment tracker = this.locationTracker;
        if (tracker != null && tracker.shown) {
            tracker.dismissDialog();
        }
    }

    @Override
    public final void onLoadResult(boolean reloading, boolean success, ResultType resultType) {
        super.onLoadResult(reloading, success, resultType);
        // Acts only on a failed load while active: it resets the content, reloads whichever tab
        // fragment is ready, then restarts the permission flow. For example, with tabMode 2 and
        // dataLoaded true, a MultiTaskHandler task with code 13 runs for that fragment's venue and
        // schedule ids, and its result goes to CheckInConsumer 0 or 1.
        if (this.active && !success) {
            this.refreshContent();
            if (this.tabMode == 2) {
                CheckInTopFragment tabFragment = this.venueFragment;
                if (tabFragment.dataLoaded) {
                    tabFragment.disposables.add(Single.create(new MultiTaskHandler(tabFragment.checkInTopViewModel, tabFragment.saleVenueId, tabFragment.saleScheduleId, 13)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CheckInConsumer(tabFragment, 0), new CheckInConsumer(tabFragment, 1)));
                }
            } else {
                CheckInFragment tabFragment2 = this.scheduleFragment;
                // The CheckInFragment reloads through LoadSubscriber only when it has flagged
                // pendingRefresh.
                if (tabFragment2 != null && tabFragment2.pendingRefresh) {
                    tabFragment2.disposables.add(Single.create(new LoadSubscriber(tabFragment2.viewModel)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FragmentEventConsumer(tabFragment2, 0)));
                }
            }
            this.checkPermissionsFlow();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        GoodsApplication.instance.removeLocationListener(this.locationCallback);
    }

    @Override
    public final void onUpdateCompleted() {
        // Re-subscribes the sale-venue stream, swaps in a fresh drawer if one existed, and in mode
        // 1 refetches both the CheckInFragment's store and the profile (code 8).
        this.observeSaleVenues();
        DrawerFragment drawer = this.drawerFragment;
        if (drawer != null) {
            // setupDrawer subscribes to the new fragment's subjects, so the replacement drawer
            // gets its own event wiring.
            this.drawerFragment = new DrawerFragment();
            this.setupDrawer(this.drawerFragment);
        }
        CheckInFragment tabFragment = this.scheduleFragment;
        if (tabFragment != null && this.tabMode == 1) {
            tabFragment.disposables.add(tabFragment.viewModel.store.fetchResult().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FragmentEventConsumer(tabFragment, 7)));
        }
        if (this.tabMode == 1) {
            this.subscriptions.add(this.topViewModel.profileSource.fetchResult().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe((Consumer) new TopActivityEventConsumer(this, 8)));
        }
    }

    @Override
    public final void onCheckOut() {
        super.onCheckOut();
        // Same rule as onNewIntent: checkout leaves the venue tab only when it is the one shown.
        if (this.tabMode == 2) {
            this.sendPauseMessage(1);
        }
    }

    public final void checkIn(String venueId, String scheduleId) {
        // The verification result goes to a MultiTaskHandler that carries this activity and both
        // ids, with code 11.
        this.subscriptions.add(this.topViewModel.reviewSource.primaryStore.verifyCheckin(venueId, scheduleId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MultiTaskHandler(this, venueId, scheduleId, 11)));
    }

    @Override
    public final void processPauseMessage(Message message) {
        // Ignores a null message and any code other than 0, 1 and 2. Code 0 shows the check-in
        // popup and returns. Codes 1 and 2 replace the container fragment, then fall through to
        // refreshContent and checkPermissionsFlow.
        super.processPauseMessage(message);
        if (message != null) {
            switch (message.what) {
                case 0:
                    // The popup is built only while no reload is in progress.
                    if (!this.isReloading) {
                        CheckInPopupFragment popupFragment = this.checkinDialog;
                        // Returns early when the current popup's dialog reports showing, so no second
                        // popup is built.
                        if (popupFragment != null && popupFragment.getDialog() != null && popupFragment.getDialog().isShowing()) {
                            return;
                        }
                        DrawerFragment fragment = this.drawerFragment;
                        if (fragment != null) {
                            // Emitting false on the drawer's visibility subject also reaches the
                            // TopActivityEventConsumer code 11 that setupDrawer attached to it.
                            fragment.visibilitySubject.onNext(Boolean.FALSE);
                        }
                        String venue = this.saleVenueId;
                        String schedule = this.saleScheduleId;
                        CheckInPopupFragment popup = new CheckInPopupFragment();
                        Bundle args = new Bundle();
                        // The popup reads the venue id under sale_venue_id, while the
                        // CheckInTopFragment in case 2 reads it under sale_venue_id_key, so the
                        // two argument sets are not interchangeable.
                        args.putString("sale_venue_id", venue);
                        args.putString("sale_schedule_id", schedule);
                        popup.setArguments(args);
                        this.checkinDialog = popup;
                        // Clicks are subscribed (code 12) before show, so the handler is in place
                        // before the dialog appears.
                        this.subscriptions.add(this.checkinDialog.clickSubject.subscribe(new TopActivityEventConsumer(this, 12)));
                        this.checkinDialog.show(this.getSupportFragmentManager(), "checkin_popup");
                    }
                    return;
                case 1: {
                    this.tabMode = 1;
                    // A new fragment is created on each switch and replaces whatever the container
                    // held; the reference is kept for onLoadResult and onUpdateCompleted.
                    CheckInFragment tab = new CheckInFragment();
                    this.scheduleFragment = tab;
                    FragmentTransaction txn = this.getSupportFragmentManager().beginTransaction();
                    txn.replace(R.id.container, tab);
                    txn.commit();
                    break;
                }
                case 2: {
                    this.tabMode = 2;
                    String venue = this.saleVenueId;
                    String schedule = this.saleScheduleId;
                    CheckInTopFragment venueTab = new CheckInTopFragment();
                    Bundle args = new Bundle();
                    args.putString("sale_venue_id_key", venue);
                    args.putString("sale_schedule_id", schedule);
                    venueTab.setArguments(args);
                    this.venueFragment = venueTab;
                    FragmentTransaction txn = this.getSupportFragmentManager().beginTransaction();
                    txn.replace(R.id.container, venueTab);
                    txn.commit();
                    this.refreshContent();
                    break;
                }
                default:
                    return;
            }
            // Only cases 1 and 2 reach this point; case 0 and unknown codes return before it.
            this.refreshContent();
            this.checkPermissionsFlow();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Refreshes on return to the foreground, but only for an activity that is active and not
        // mid-reload.
        if (this.active && !this.isReloading) {
            this.refreshContent();
            this.checkPermissionsFlow();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Reports every menu item as handled without acting on it.
        return true;
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {
        // Each pending target is used once and then cleared. If both were set, the activity opens
        // first and the web page second.
        if (this.pendingActivityClass != null) {
            this.startActivityFromViewModel(this.pendingActivityClass);
            this.pendingActivityClass = null;
        }
        if (this.pendingWebPageUrl != null) {
            this.showWebPage(this.pendingWebPageUrl);
            this.pendingWebPageUrl = null;
        }
    }

    @Override
    public final void onDrawerStateChanged(int newState) {

    }

    public final void loadCheckinableArea(Location location) {
        // Storing the fix first means later requestPermissions passes request updates instead of
        // asking for the last known location again; the area result goes to code 15.
        this.location = location;
        this.subscriptions.add(this.topViewModel.reviewSource.primaryStore.getCheckinableArea(location.getLatitude(), location.getLongitude())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer) new TopActivityEventConsumer(this, 15)));
    }

    public final void refreshContent() {
        // Resets the settings presenter's display state, raising binding id 107 by hand for the
        // direct loading write. Then mode 1 fetches the app config (code 5), mode 2 checks for a
        // QR at saleVenueId (code 6), and any other mode only resets.
        this.baseViewModel.setDarkMode(false);
        this.baseViewModel.loading = false;
        this.baseViewModel.notifyPropertyChanged(107);
        this.baseViewModel.setSelected(false);

        CompositeDisposable compositeDisposable;
        Single single;
        if (this.tabMode == 1) {
            compositeDisposable = this.subscriptions;
            single = this.topViewModel.shopSource.primaryStore.getAppConfig().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
            compositeDisposable.add(single.subscribe((Consumer) new TopActivityEventConsumer(this, 5)));
        } else if (this.tabMode == 2) {
            compositeDisposable = this.subscriptions;
            single = this.topViewModel.qrSource.paymentRepo.hasQrAtSalesVenue(this.saleVenueId)
                    .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
            compositeDisposable.add(single.subscribe((Consumer) new TopActivityEventConsumer(this, 6)));
        }
    }

    /**
     * Walks the location steps in order: return while the popup shows, request permission if none
     * is granted, otherwise check that location services are on and then get a fix or show the
     * settings prompt.
     */
    public final void requestPermissions() {
        // Don't request permissions while the check-in dialog is showing
        if (checkinDialog != null && checkinDialog.getDialog() != null && checkinDialog.getDialog().isShowing())
            return;

        // 0 is PackageManager.PERMISSION_GRANTED, so this branch runs only when neither fine nor
        // coarse location has been granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0
                && ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
            // Need to request location permission
            if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                // Request code 100 is matched in onRequestPermissionsResult; the request is also
                // logged with "0" through postLocationPermissionLog.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 100);
                this.subscriptions.add(this.topViewModel.qrSource.paymentRepo.postLocationPermissionLog("0")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(StaticCallbacks.handler0));
            } else {
                if (this.fromSplash) {
                    this.observeCheckinPrompt();
                }
                this.requestPermissions();
            }
        } else {
            // Location permission granted
            if (fromSplash) {
                this.observeCheckinPrompt();
            }

            // Check if GPS/Location Services is enabled
            boolean gpsEnabled = false;
            try {
                // getInt throws when the setting is missing. The catch then leaves gpsEnabled
                // false, which leads to the enable-location dialog.
                int locationMode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
                gpsEnabled = locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Exception ignored) {
            }

            if (gpsEnabled) {
                // Checked again because the popup may have appeared since the start of this call.
                if (checkinDialog != null && checkinDialog.getDialog() != null && checkinDialog.getDialog().isShowing()) {
                    return;
                }
                // GPS enabled — request location updates
                if (this.location == null) {
                    GoodsApplication application = GoodsApplication.instance;
                    TopActivityEventConsumer locationListener = new TopActivityEventConsumer(this, 7);
                    // Permission is checked again against the application context before the
                    // last-location call, which needs location permission.
                    if (ContextCompat.checkSelfPermission(application, "android.permission.ACCESS_FINE_LOCATION") == 0
                            || ContextCompat.checkSelfPermission(application, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                        // Asks the application's location client for the last known location and
                        // delivers the finished task to the listener on the main thread.
                        application.apiClient.getLastLocation().addOnCompleteListener(TaskExecutors.MAIN_THREAD, locationListener);
                    }
                } else {
                    // With a fix already held, a fresh update is requested; locationCallback
                    // removes itself on its first result.
                    GoodsApplication.instance.requestLocationUpdates(this.locationCallback);
                }
            } else {
                // GPS disabled — show a dialog suggesting user to enable it
                AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
                builder.setMessage(R.string.open_gps_request_message);
                builder.setCancelable(false);
                builder.setPositiveButton(R.string.dialog_setting, new ActivityDialogClickListener(this, 1));
                builder.setNegativeButton(R.string.dialog_cancel, DialogButtonListener.INSTANCE);
                builder.create().show();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 100) {
            // grantResults is empty when the request was interrupted. The length check avoids
            // indexing into it and skips the retry. Fine or coarse location is enough.
            if (grantResults.length > 0 && (grantResults[0] == 0 || grantResults.length > 1 && grantResults[1] == 0)) {
                this.requestPermissions();
            }
            // Runs whether or not the permission was granted, as long as the screen came from the
            // splash.
            if (this.fromSplash) {
                this.observeCheckinPrompt();
            }
        } else if (requestCode == 101) {
            // -1 is PERMISSION_DENIED, so a permission that is absent from the result arrays
            // counts as not granted. For example, with permissions [POST_NOTIFICATIONS, FINE,
            // COARSE] and grants [0, -1, 0], coarseResult becomes 0 and requestPermissions runs
            // again.
            int fineResult = -1;
            int coarseResult = -1;
            for (int i = 0; i < permissions.length; i++) {
                String perm = permissions[i];
                switch (perm) {
                    case "android.permission.ACCESS_FINE_LOCATION":
                        fineResult = grantResults[i];
                        break;
                    case "android.permission.ACCESS_COARSE_LOCATION":
                        coarseResult = grantResults[i];
                        break;
                    case "android.permission.POST_NOTIFICATIONS":
                        int notificationResult = grantResults[i];
                        break;
                }
            }
            // Only re-enters requestPermissions when fine or coarse location is granted.
            if (coarseResult == 0 || fineResult == 0) {
                this.requestPermissions();
            }
        }
    }

    public final boolean isDrawerOpen() {
        return this.binding.drawerLayout.isDrawerOpen(GravityCompat.START);
    }

    public final void checkPermissionsFlow() {
        // Notification permission is a runtime request from API 33, so there it is asked together
        // with both location permissions under code 101; older versions go straight to the
        // location steps.
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 101);
        } else {
            this.requestPermissions();
        }
    }

    /**
     * Removes itself first so that one delivery ends the updates. It keeps the location with the
     * smallest getAccuracy radius; for accuracies 30 and 12, the 12 one is used. A null result or
     * an empty list shows the cannot-get-location error.
     */
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public final void onLocationResult(LocationResult result) {
            GoodsApplication.instance.removeLocationListener(this);
            if (result != null) {
                Location closest = null;
                for (Location loc : result.getLocations()) {
                    if (closest == null || closest.getAccuracy() > loc.getAccuracy()) {
                        closest = loc;
                    }
                }
                if (closest != null) {
                    TopActivity.this.loadCheckinableArea(closest);
                    return;
                }
            }
            TopActivity.this.showErrorDialog(TopActivity.this.getResources().getString(R.string.dialog_title_default_error), TopActivity.this.getString(R.string.dialog_cant_get_location_info_message));
        }
    };

    public final void setupDrawer(final DrawerFragment drawerFragment) {
        // A failing commit is printed and ignored, and the subscriptions below are attached either
        // way.
        try {
            FragmentTransaction txn = this.getSupportFragmentManager().beginTransaction();
            txn.replace(R.id.drawer, drawerFragment);
            txn.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Drawer events reach this activity through three subjects: visibility goes to event code
        // 11, and chosen class and URL go to navigation consumers 0 and 1.
        this.subscriptions.add(drawerFragment.visibilitySubject.subscribe(new TopActivityEventConsumer(this, 11)));
        this.subscriptions.add(drawerFragment.classSubject.subscribe(new TopActivityNavigationConsumer(this, drawerFragment, 0)));
        this.subscriptions.add(drawerFragment.stringSubject.subscribe(new TopActivityNavigationConsumer(this, drawerFragment, 1)));
    }

}
