package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jp.pritedor.tour.TestServer.db;
import static jp.pritedor.tour.TestServer.only;
import static jp.pritedor.tour.TestServer.shown;
import static jp.pritedor.tour.TestServer.startedBy;
import static jp.pritedor.tour.TestServer.tap;
import static jp.pritedor.tour.TestServer.text;
import static jp.pritedor.tour.TestServer.within;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.binding.CardBaseBinding;
import app.binding.CardItemBinding2;
import app.binding.ListToolbarBinding;
import app.binding.PerformancePopupBinding;
import app.binding.PopupBinding;
import app.binding.ScheduleItemBinding;
import app.checkin.CheckInFragment;
import app.checkin.CheckInTopFragment;
import app.database.CartLine;
import app.database.GoodsItem;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import stubserver.TourServer;
import util.DateFormats;

/** The top screen: its schedule tab, check-in by location, and the side menu. */
@RunWith(RobolectricTestRunner.class)
public class TopTest {
    private static final double[] TOKYO = {35.6812, 139.7671};
    private static final double[] OSAKA = {34.7025, 135.4959};
    private static final long DAY = 86400;
    /** The title of the server's newest information. */
    private static final String NEWEST_INFORMATION = "整理番号のお知らせ";

    private final TourServer server = TestServer.get();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    private ActivityController<TopActivity> controller;

    @Test
    public void scheduleTabOffersTheServersVenuesAndOpensTheChosenOnesGoods() {
        TestServer.start();
        TopActivity top = openTop(false);
        assertTrue(top.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CheckInFragment);
        View tab = top.scheduleFragment.binding.getRoot();

        // The banner shows the newest information; a tap on its text opens the information list.
        TestServer.waitFor(() -> !shown(tab, NEWEST_INFORMATION).isEmpty(), 10000);
        assertEquals(InformationActivity.class.getName(), opened(() -> tap(only(tab, NEWEST_INFORMATION))));
        // The toolbar's manual button opens the how-to manual.
        assertEquals(HowToActivity.class.getName(), opened(() -> tap(only(top.binding.getRoot(), text(R.string.manual_button_title)))));

        tap(only(tab, text(R.string.activity_goods_list)));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView venues = choice.getListView();
        assertEquals(Arrays.asList("東京会場", "大阪会場"), Arrays.asList(venues.getAdapter().getItem(0), venues.getAdapter().getItem(1)));
        shadowOf(venues).performItemClick(1);
        choice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent goods = app.getNextStartedActivity();
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("V2", goods.getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
    }

    @Test
    public void stageThatEndedYesterdayShowsTheExpiredTextAndNoButton() {
        JsonObject stage = server.data.root.getAsJsonObject("catalogue").getAsJsonArray("concert_stage").get(0).getAsJsonObject();
        JsonObject saved = stage.deepCopy();
        // Every sale moves eight days back: the last one (day+7) was yesterday.
        for (JsonElement venue : stage.getAsJsonArray("sales_venue")) {
            for (JsonElement schedule : venue.getAsJsonObject().getAsJsonArray("sales_schedule")) {
                for (String key : new String[] {"sales_date", "opening_time", "start_checkin_time", "end_checkin_time", "sales_starttime", "sales_endtime"}) {
                    schedule.getAsJsonObject().addProperty(key, schedule.getAsJsonObject().get(key).getAsLong() - 8 * DAY);
                }
            }
        }
        stage.addProperty("end_date", stage.get("start_date").getAsLong() + DAY - 60);
        try {
            TestServer.start();
            TopActivity top = openTop(false);

            CardItemBinding2 tab = (CardItemBinding2) top.scheduleFragment.binding;
            assertEquals(text(R.string.expired_concert_text), tab.titleView.getText().toString());
            assertEquals(View.GONE, tab.moreButton.getVisibility());
        } finally {
            server.data.root.getAsJsonObject("catalogue").getAsJsonArray("concert_stage").set(0, saved);
        }
    }

    @Test
    public void submittingInsideAnAreaChecksTheUserInWithTheServersSerialNumber() {
        TestServer.start();
        ShadowFusedLocationClient.setLocation(TOKYO[0], TOKYO[1]);
        TopActivity top = openTop(true);

        checkIn(top);

        CartLine user = db().selectFromUser().valueOrNull();
        assertEquals("V1", user.checkInSalesVenueId);
        assertEquals("S1", user.checkInSaleScheduleId);
        List<TourServer.Request> calls = server.received("app/check-in");
        assertEquals("POST", calls.get(calls.size() - 1).method);
        assertEquals(user.userId, calls.get(calls.size() - 1).json().get("user_id").getAsString());
        String serial = server.serials.get("S1").get(user.userId);
        TestServer.waitFor(() -> serial.equals(db().selectFromGoodsSalesDate().whereId("S1").valueOrNull().serialNumber), 10000);
        TestServer.waitFor(() -> top.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CheckInTopFragment, 10000);

        // The checked-in tab shows the sale's time and the newest information, whose text opens
        // the information list.
        View tab = checkedInTab(top, "S1").getRoot();
        TestServer.waitFor(() -> !shown(tab, NEWEST_INFORMATION).isEmpty(), 10000);
        assertEquals(InformationActivity.class.getName(), opened(() -> tap(only(tab, NEWEST_INFORMATION))));

        // The checked-in tab's goods button opens the goods of the venue checked in at.
        Intent goods = startedBy(() -> tap(only(tab, text(R.string.activity_goods_list))));
        assertEquals(GoodsListActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("V1", goods.getStringExtra("KEY_GOODS_SALES_VENUE_ID"));
        assertTrue(goods.getBooleanExtra("KEY_IS_FROM_CHECK_IN", false));
        GoodsListActivity list = TestServer.goodsList(goods);

        // The goods list's toolbar leads back to the top.
        assertEquals(TopActivity.class.getName(), opened(() -> tap(only(list.getWindow().getDecorView(), text(R.string.back_to_top_button_title)))));
    }

    @Test
    public void outsideEveryAreaNoCheckInIsOffered() {
        TestServer.start();
        ShadowFusedLocationClient.setLocation(35.0, 139.0);
        int asked = server.received("app/check-in").size();
        // The screen's background work runs in turn on the main thread, so it has all landed when
        // the looper is idle.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        try {
            TopActivity top = openTop(true);

            assertEquals(asked + 1, server.received("app/check-in").size());
            assertNull(top.checkinDialog);
            assertFalse(db().selectFromUser().valueOrNull().isCheckIn);
        } finally {
            RxJavaPlugins.setNewThreadSchedulerHandler(null);
        }
    }

    /** Runs on a tablet's screen, whose check-in popup has a layout of its own. */
    @Test
    @Config(qualifiers = "sw600dp")
    public void movingIntoAnotherVenuesAreaChecksOutAndOffersThatVenue() {
        JsonObject osaka = server.data.root.getAsJsonObject("catalogue").getAsJsonArray("concert_stage").get(0).getAsJsonObject()
                .getAsJsonArray("sales_venue").get(1).getAsJsonObject().getAsJsonArray("sales_schedule").get(0).getAsJsonObject();
        JsonObject saved = osaka.deepCopy();
        // Osaka's sale opens for check-in today too.
        osaka.addProperty("start_checkin_time", saved.get("start_checkin_time").getAsLong() - 7 * DAY);
        osaka.addProperty("end_checkin_time", saved.get("end_checkin_time").getAsLong() - 7 * DAY);
        try {
            TestServer.start();
            ShadowFusedLocationClient.setLocation(TOKYO[0], TOKYO[1]);
            TopActivity top = openTop(true);
            checkIn(top);

            ShadowFusedLocationClient.setLocation(OSAKA[0], OSAKA[1]);
            // The screen asks again for each tab it shows; the system answers at once.
            TestServer.waitFor(() -> !answerPermissions(top, true) && top.checkinDialog != null && top.checkinDialog.binding != null
                    && "V2".equals(top.saleVenueId), 10000);
            assertEquals("S3", top.saleScheduleId);
            assertFalse(db().selectFromUser().valueOrNull().isCheckIn);
            assertTrue(top.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CheckInFragment);

            // Osaka's sale is a presale that shows no end time, in the popup and once checked in.
            checkIn(top);
            checkedInTab(top, "S3");
        } finally {
            osaka.add("start_checkin_time", saved.get("start_checkin_time"));
            osaka.add("end_checkin_time", saved.get("end_checkin_time"));
        }
    }

    @Test
    public void nextStartChecksOutOnceTheCheckInWindowHasClosed() {
        JsonObject tokyo = server.data.root.getAsJsonObject("catalogue").getAsJsonArray("concert_stage").get(0).getAsJsonObject()
                .getAsJsonArray("sales_venue").get(0).getAsJsonObject().getAsJsonArray("sales_schedule").get(0).getAsJsonObject();
        JsonObject dates = server.data.root.getAsJsonObject("update_dates");
        JsonElement savedEnd = tokyo.get("end_checkin_time");
        JsonElement savedDate = dates.get("sales_schedule_update_date");
        try {
            TestServer.start();
            ShadowFusedLocationClient.setLocation(TOKYO[0], TOKYO[1]);
            checkIn(openTop(true));

            // Tokyo's check-in closed an hour ago, and the server says its schedules changed.
            tokyo.addProperty("end_checkin_time", System.currentTimeMillis() / 1000 - 3600);
            dates.addProperty("sales_schedule_update_date", savedDate.getAsLong() + 1);
            TestServer.start();

            assertFalse(db().selectFromUser().valueOrNull().isCheckIn);
        } finally {
            tokyo.add("end_checkin_time", savedEnd);
            dates.add("sales_schedule_update_date", savedDate);
        }
    }

    @Test
    public void refusedLocationOffersNoCheckInUntilAllowedOnReturn() {
        TestServer.start();
        ShadowFusedLocationClient.setLocation(TOKYO[0], TOKYO[1]);
        int asked = server.received("app/check-in").size();
        TopActivity top = openTop(false);
        assertEquals(asked, server.received("app/check-in").size());
        assertNull(top.checkinDialog);

        // The user leaves the screen and comes back: it asks again.
        controller.pause().stop().start().resume();
        answerPermissions(top, true);
        TestServer.waitFor(() -> top.checkinDialog != null && top.checkinDialog.binding != null, 10000);
        assertEquals("V1", top.saleVenueId);
    }

    @Test
    public void menuRowWithFunction5OpensTheFaqHeadedWithThatRowsSubtitle() {
        JsonObject faqRow = null;
        for (JsonElement row : server.data.root.getAsJsonObject("catalogue").getAsJsonArray("menu")) {
            if (row.getAsJsonObject().get("function").getAsInt() == 5) {
                faqRow = row.getAsJsonObject();
            }
        }
        TestServer.start();
        TopActivity top = openTop(false);
        app.clearNextStartedActivities();
        TestServer.waitFor(() -> top.drawerFragment.listAdapter != null, 10000);
        DrawerLayout drawer = top.binding.drawerLayout;
        top.binding.toolbarBinding.favoriteButton.performClick();
        frames(drawer, () -> drawer.isDrawerOpen(Gravity.START));

        row(top, faqRow.get("title").getAsString()).performClick();
        frames(drawer, () -> !drawer.isDrawerVisible(Gravity.START));
        TestServer.waitFor(() -> app.peekNextStartedActivity() != null, 10000);
        Intent faq = app.getNextStartedActivity();
        assertEquals(FaqActivity.class.getName(), faq.getComponent().getClassName());
        FaqActivity screen = Robolectric.buildActivity(FaqActivity.class, faq).setup().get();
        TextView label = ((ListToolbarBinding) screen.binding).toolBinding.labelText;
        // Screens opened from the menu are headed with their row's subtitle.
        String expected = faqRow.get("subtitle").getAsString();
        TestServer.waitFor(() -> expected.equals(label.getText().toString()), 10000);
    }

    /** Opens the top screen, waits for the schedule tab and answers its permission request. */
    private TopActivity openTop(boolean allowLocation) {
        controller = Robolectric.buildActivity(TopActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopActivity.class)).setup();
        TopActivity top = controller.get();
        TestServer.waitFor(() -> top.scheduleFragment != null && top.scheduleFragment.pendingRefresh, 10000);
        answerPermissions(top, allowLocation);
        return top;
    }

    /**
     * Waits for the check-in popup, checks the sale's times it shows, taps its check-in button and
     * waits until the user is checked in; the popup then slides away.
     */
    private void checkIn(TopActivity top) {
        TestServer.waitFor(() -> top.checkinDialog != null && top.checkinDialog.binding != null, 10000);
        CardBaseBinding popup = top.checkinDialog.binding;
        View saleRow = popup instanceof PopupBinding ? ((PopupBinding) popup).popupBase : ((PerformancePopupBinding) popup).timeRow;
        View presaleRow = popup instanceof PopupBinding ? ((PopupBinding) popup).endTimeLayout : ((PerformancePopupBinding) popup).endTimeLayout;
        View start = assertSaleTimes(popup.getRoot(), top.saleScheduleId, presaleRow, saleRow);
        // What the popup offers slides away as one once checked in, and the part below slides in.
        View venue = only(popup.getRoot(), server.data.venue(top.saleVenueId).get("name").getAsString());
        View submit = only(popup.getRoot(), text(R.string.check_in_button_title));
        assertTrue(within(start, popup.popupAbove) && within(venue, popup.popupAbove) && within(submit, popup.popupAbove));
        assertTrue(within(popup.badgeView, popup.popupBelow));
        tap(submit);
        TestServer.waitFor(() -> db().selectFromUser().valueOrNull().isCheckIn, 10000);
    }

    /** Waits for the checked-in tab of the sale and checks the sale's times it shows. */
    private static ScheduleItemBinding checkedInTab(TopActivity top, String scheduleId) {
        TestServer.waitFor(() -> top.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CheckInTopFragment
                && scheduleId.equals(((CheckInTopFragment) top.getSupportFragmentManager().findFragmentById(R.id.container)).saleScheduleId), 10000);
        ScheduleItemBinding tab = (ScheduleItemBinding) ((CheckInTopFragment) top.getSupportFragmentManager().findFragmentById(R.id.container)).binding;
        assertSaleTimes(tab.getRoot(), scheduleId, tab.headerRow, tab.endTimeRow);
        return tab;
    }

    /**
     * Waits for the sale's times to load, then checks that its start time shows once, in the row
     * shown for its kind (a presale or not), and that its end time shows only on a presale that
     * shows it.
     *
     * @return the view showing the start time
     */
    private static View assertSaleTimes(View root, String scheduleId, View presaleRow, View saleRow) {
        GoodsItem sale = db().selectFromGoodsSalesDate().whereId(scheduleId).valueOrNull();
        TestServer.waitFor(() -> !shown(root, DateFormats.format(sale.publishStart)).isEmpty(), 10000);
        List<TextView> starts = shown(root, DateFormats.format(sale.publishStart));
        assertEquals(1, starts.size());
        assertTrue(within(starts.get(0), sale.isVisible ? presaleRow : saleRow));
        assertEquals(sale.isVisible && sale.showSalesEndtimeFlag ? 1 : 0, shown(root, DateFormats.format(sale.publishEnd)).size());
        return starts.get(0);
    }

    /**
     * Answers the screen's pending permission request, if it has one, the way the system does:
     * the user allows or refuses, and permissions already granted are granted at once.
     *
     * @return whether a request was pending
     */
    private boolean answerPermissions(Activity activity, boolean allow) {
        ShadowActivity.IntentForResult pending;
        do {
            pending = shadowOf(activity).getNextStartedActivityForResult();
            if (pending == null) {
                return false;
            }
        } while (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(pending.intent.getAction()));
        String[] names = pending.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (allow) {
            app.grantPermissions(names);
        }
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = activity.checkSelfPermission(names[i]);
        }
        shadowOf(activity).receiveResult(pending.intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }

    /** Plays the screen's frames (Robolectric draws none) until the drawer's slide gets there. */
    private static void frames(DrawerLayout drawer, BooleanSupplier done) {
        TestServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
            return done.getAsBoolean();
        }, 10000);
    }

    /** The side menu's row showing the given title. */
    private static View row(TopActivity top, String title) {
        ViewGroup rows = top.drawerFragment.binding.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (shows(rows.getChildAt(i), title)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    /** The class name of the screen the action opens. */
    private static String opened(Runnable action) {
        return startedBy(action).getComponent().getClassName();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.equals(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
