/*
 * Robolectric tests for the notice list and detail, the per-venue notification switches, push
 * handling and device-token refresh, run against the stub tour server. Each test runs the launcher
 * through TestServer.start and opens screens with Robolectric. It then checks adapters, live view
 * holders, the local Orma database from db() and the requests the server logged. Tests that
 * replace or extend the server's informations, or mark the server down, undo that in finally.
 * Pushes go through a freshly created push service on a separate thread, and the test waits for
 * that thread to end.
 */
package jp.pritedor.tour;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jp.pritedor.tour.TestServer.db;
import static jp.pritedor.tour.TestServer.only;
import static jp.pritedor.tour.TestServer.tap;
import static jp.pritedor.tour.TestServer.text;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.CategoryAdapter;
import app.adapter.InformationAdapter;
import app.adapter.NoticeListAdapter;
import app.binding.CellItemBinding;
import app.binding.ItemBaseBinding;
import app.database.GoodsSalesVenueQuery;
import app.viewmodel.BookItem;
import app.viewmodel.NotificationItem;
import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.data.fcm.FcmListenerService;
import jp.pritedor.tour.data.fcm.InstantIDListenerService;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.InformationDetailActivity;
import jp.pritedor.tour.presentation.view.activity.NotificationSwitchActivity;
import stubserver.TourServer;

/** Information: the notice list and detail, notification switches, pushes and the device token. */
@RunWith(RobolectricTestRunner.class)
public class InformationTest {
    /**
     * Shared stub server whose data, down flag and request log the tests read and change.
     */
    private final TourServer server = TestServer.get();
    /**
     * Shadow of the application, used for started activity and service intents.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void listShowsTheThirtyNewestNotices() {
        // Original notices, put back in finally so other tests see the usual data.
        JsonArray saved = server.data.root.getAsJsonArray("informations");
        JsonArray notices = new JsonArray();
        // Base time in epoch seconds, 100 hours ago. Notice i is stamped i hours after it, so
        // notice 35 is 65 hours old and notice 1 is 99 hours old.
        long base = System.currentTimeMillis() / 1000 - 100 * 3600;
        for (int i = 1; i <= 35; i++) {
            JsonObject notice = new JsonObject();
            notice.addProperty("information_id", "N" + i);
            notice.addProperty("information_type", 1);
            notice.addProperty("insert_date", base + i * 3600);
            // Even notices belong to V1 and odd ones to V2.
            notice.addProperty("sales_venue_id", i % 2 == 0 ? "V1" : "V2");
            notice.addProperty("title", "お知らせ" + i);
            notice.addProperty("message", "本文" + i);
            notices.add(notice);
        }
        server.data.root.add("informations", notices);
        try {
            TestServer.start();
            InformationActivity list = Robolectric.buildActivity(InformationActivity.class).setup().get();
            InformationAdapter adapter = rows(list);
            // Only 30 of the 35 are listed, newest first: positions 0 to 29 hold notices 35 down
            // to 6.
            assertEquals(30, adapter.getItemCount());
            assertEquals("お知らせ35", item(adapter, 0).title);
            assertEquals("お知らせ6", item(adapter, 29).title);
            // Only each day's first row shows the day above it.
            DateTimeFormatter day = DateTimeFormatter.ofPattern("yyyy年M月d日").withZone(ZoneId.of("Asia/Tokyo"));
            int headers = 0;
            // The first four rows are an hour apart and span three hours, so they cross at most
            // one midnight. That gives one or two headers, which makes headers < 4 always hold.
            for (int i = 0; i < 4; i++) {
                CellItemBinding row = row(list, item(adapter, i).id);
                String date = day.format(Instant.ofEpochSecond(item(adapter, i).updatedAt));
                boolean first = i == 0 || !date.equals(day.format(Instant.ofEpochSecond(item(adapter, i - 1).updatedAt)));
                assertEquals("row " + i, first, row.unitView.isShown());
                if (first) {
                    assertEquals(date, row.unitView.getText().toString());
                }
                assertTrue(shown(row.root).contains("お知らせ" + (35 - i)));
                headers += first ? 1 : 0;
            }
            assertTrue(headers < 4);
            TourServer.Request asked = lastRequest("app/information");
            // The last list request carries the stored user's id and every venue as a repeated
            // sales_venue_id query value.
            assertEquals(db().selectFromUser().valueOrNull().userId, asked.param("user_id"));
            assertEquals(List.of("V1", "V2"), asked.query.get("sales_venue_id"));
        } finally {
            server.data.root.add("informations", saved);
        }
    }

    @Test
    public void listShowsTheStoredNoticesWhenTheServerIsDown() {
        TestServer.start();
        // Number of rows from the first, online open.
        int shown = openList().getItemCount();
        server.down = true;
        try {
            // With the server down, the same number of rows must come from the locally stored
            // notices.
            assertEquals(shown, openList().getItemCount());
        } finally {
            server.down = false;
        }
    }

    @Test
    public void openingANoticeStoresItsReadMarkAndShowsItsTexts() {
        TestServer.start();
        InformationActivity list = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // A visible icon marks the notice as unread.
        assertEquals(View.VISIBLE, row(list, "I1").iconView.getVisibility());
        tap(row(list, "I1").labelView);
        Intent intent = app.getNextStartedActivity();
        assertEquals(InformationDetailActivity.class.getName(), intent.getComponent().getClassName());

        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
        OrmaDatabase db = db();
        // Opening the detail stores exactly one read record, for I1, in the background, hence the
        // wait.
        TestServer.waitFor(() -> db.selectFromAlreadyReadInformation().count() == 1, 10000);
        assertEquals("I1", db.selectFromAlreadyReadInformation().valueOrNull().informationId);
        assertEquals("ツアーグッズ販売のお知らせ", detail.binding.footerView.getText().toString());
        assertEquals("各会場でツアーグッズを販売します。", detail.binding.subtitleView.getText().toString());
        assertEquals("詳しくはこちら", detail.binding.actionButton.getText().toString());
        TestServer.waitFor(() -> detail.binding.imageView.getDrawable() != null, 10000);

        InformationActivity again = Robolectric.buildActivity(InformationActivity.class).setup().get();
        // On reopening, only the read notice loses its icon and I2 stays marked.
        assertEquals(View.GONE, row(again, "I1").iconView.getVisibility());
        assertEquals(View.VISIBLE, row(again, "I2").iconView.getVisibility());
    }

    @Test
    public void switchingAVenueOffSendsItAndStoresTheFlag() {
        TestServer.start();
        int before = server.received("app/notification").size();
        NotificationSwitchActivity screen = openSwitches();
        String allOff = text(R.string.notice_all_off_button_title);
        String allOn = text(R.string.notice_all_on_button_title);
        // Position 0 is the all row: it shows the all-off and all-on buttons and no switch.
        NoticeListAdapter.NoticeViewHolder all = (NoticeListAdapter.NoticeViewHolder) screen.binding.recycler.findViewHolderForAdapterPosition(0);
        assertEquals(List.of(allOff, allOn), shown(all.itemView));
        assertFalse(all.binding.noticeSwitch.isShown());

        CompoundButton v1 = switchOf(screen, "V1");
        assertTrue(v1.isShown());
        List<String> v1Texts = shown(rowOf(screen, "V1").itemView);
        assertEquals("東京会場", v1Texts.get(0));
        // A venue row shows its name, no all buttons and no "null" text from an unset field.
        assertFalse(v1Texts.contains(allOff) || v1Texts.contains(allOn) || String.join("", v1Texts).contains("null"));
        assertTrue(v1.isChecked());
        v1.performClick();
        // receives reads the stored flag, which turns false once the switch's request has been
        // handled.
        TestServer.waitFor(() -> !receives("V1"), 10000);
        List<TourServer.Request> sent = server.received("app/notification");
        assertEquals(before + 1, sent.size());
        // Exactly one request, whose body lists only the switched venue with receive false.
        assertEquals("{\"target_venues\":[{\"sales_venue_id\":\"V1\",\"receive\":false}]}", sent.get(before).body);
        assertFalse(switchOf(screen, "V1").isChecked());
        assertTrue(receives("V2"));

        openList();
        // The list request now asks only for the venue that still receives notices.
        assertEquals(List.of("V2"), lastRequest("app/information").query.get("sales_venue_id"));

        tap(only(all.itemView, allOn));
        // The flag is stored on the request's thread before the answer reaches the switches.
        TestServer.waitFor(() -> receives("V1") && switchOf(screen, "V1").isChecked(), 10000);
        sent = server.received("app/notification");
        assertEquals(before + 2, sent.size());
        String body = sent.get(before + 1).body;
        // The all-on request sends both venues with receive true and no false entry.
        assertTrue(body, body.contains("{\"sales_venue_id\":\"V1\",\"receive\":true}")
                && body.contains("{\"sales_venue_id\":\"V2\",\"receive\":true}") && !body.contains("false"));
        assertTrue(receives("V2"));
    }

    @Test
    public void offlineSwitchIsRevertedAfterTheDialog() {
        TestServer.start();
        int before = server.received("app/notification").size();
        NotificationSwitchActivity screen = openSwitches();
        ConnectivityManager connectivity = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        switchOf(screen, "V1").performClick();
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.dialog_no_internet_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // While the dialog is open the switch shows the clicked, off state.
        assertFalse(switchOf(screen, "V1").isChecked());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();

        // Confirming the dialog turns the switch back on, the stored flag stays true and no
        // request is sent.
        assertTrue(switchOf(screen, "V1").isChecked());
        assertTrue(receives("V1"));
        assertEquals(before, server.received("app/notification").size());
    }

    @Test
    public void soldOutPushMarksTheGoodsSoldOutOnTheList() {
        TestServer.start();
        Intent intent = GoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), "V1", false, false);
        GoodsListActivity list = TestServer.goodsList(intent);
        // Measuring and laying out at 1080x1920 creates the row holders that goodsRow searches.
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1080, 1920);
        shadowOf(getMainLooper()).idle();
        assertEquals(View.GONE, goodsRow(list, "G1").detailText.getVisibility());

        // A type 1 push names the goods by goods_id.
        push(Map.of("type", "1", "goods_id", "G1", "insert_date", "0"));
        assertTrue(db().selectFromGoods().whereTitle("G1").valueOrNull().isSelling);
        // The G1 row's detail text appears after the push, while the G2 row's stays hidden.
        TestServer.waitFor(() -> goodsRow(list, "G1").detailText.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.GONE, goodsRow(list, "G2").detailText.getVisibility());
    }

    @Test
    public void pushOnTheInformationListReloadsIt() {
        TestServer.start();
        InformationActivity list = Robolectric.buildActivity(InformationActivity.class).setup().get();
        InformationAdapter before = rows(list);
        JsonArray notices = server.data.root.getAsJsonArray("informations");
        // Deep copy of the first notice, so changing its fields leaves the original untouched.
        JsonObject notice = notices.get(0).getAsJsonObject().deepCopy();
        notice.addProperty("information_id", "I9");
        notice.addProperty("insert_date", System.currentTimeMillis() / 1000);
        notice.addProperty("title", "新しいお知らせ");
        notices.add(notice);
        try {
            push(Map.of("type", "2", "information_id", "I9", "insert_date", notice.get("insert_date").getAsString(), "title", "新しいお知らせ"));
            // The test waits for rows(list) to return a different adapter object, which is
            // compared by reference.
            TestServer.waitFor(() -> rows(list) != before, 10000);
            InformationAdapter after = rows(list);
            assertEquals(before.getItemCount() + 1, after.getItemCount());
            assertEquals("新しいお知らせ", item(after, position(after, "I9")).title);
            NotificationManager notifications = (NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE);
            // With the list in the foreground, the push reloads the list and posts no system
            // notification.
            assertEquals(0, shadowOf(notifications).size());
        } finally {
            // Removes the appended I9 so the server data matches its state before the test.
            notices.remove(notices.size() - 1);
        }
    }

    @Test
    public void noticePushInTheBackgroundBecomesANotificationThatOpensIt() {
        TestServer.start();
        InformationActivity list = Robolectric.buildActivity(InformationActivity.class).setup().get();
        rows(list);
        // Trimming with TRIM_MEMORY_UI_HIDDEN tells the application its UI is hidden, so the push
        // must become a notification.
        GoodsApplication.instance.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        // Eighty joined lines, long enough to exceed a 1920-pixel-tall screen.
        String message = String.join("\n", Collections.nCopies(80, "本日は9時から21時まで販売します。"));
        push(Map.of("type", "2", "information_id", "I2", "insert_date", "1735689600", "title", "東京会場の販売時間", "message", message));

        NotificationManager notifications = (NotificationManager) list.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getNotification(0);
        assertEquals("東京会場の販売時間", shadowOf(notification).getContentTitle().toString());
        // The notification's pending intent holds the intent that opens the notice's detail.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(InformationDetailActivity.class.getName(), tap.getComponent().getClassName());
        InformationDetailActivity detail = Robolectric.buildActivity(InformationDetailActivity.class, tap).setup().get();
        assertEquals(message, detail.binding.subtitleView.getText().toString());
        // A message longer than the screen scrolls.
        View root = detail.binding.getRoot();
        // Exact 1080x1920 measure and layout give the scroll view a real height to compare with
        // its content.
        root.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(detail.binding.subtitleView.isShown());
        assertTrue(detail.binding.scrollView.canScrollVertically(1));
    }

    @Test
    public void tokenRefreshStoresTheNewTokenOnTheUser() {
        TestServer.start();
        String old = db().selectFromUser().valueOrNull().deviceToken;
        // Clears earlier services so the next started service is the one the token refresh starts.
        app.clearStartedServices();
        // Deleting the instance id makes getToken return a token that differs from the stored one.
        FirebaseInstanceId.getInstance().deleteInstanceId();
        String token = FirebaseInstanceId.getInstance().getToken();
        assertNotEquals(old, token);

        Intent refresh = app.getNextStartedService();
        // Runs the refresh service with the captured intent, then idles so its work on the main
        // looper completes.
        Robolectric.buildService(InstantIDListenerService.class, refresh).create().startCommand(0, 1);
        shadowOf(getMainLooper()).idle();
        assertEquals(token, db().selectFromUser().valueOrNull().deviceToken);
    }

    /** The goods' row in the goods list. */
    private static ItemBaseBinding goodsRow(GoodsListActivity list, String goodsId) {
        // Searches every category holder's goods rows by the goods id held in bookTitle.
        for (Object holder : list.adapter.holders.values()) {
            for (Object row : ((CategoryAdapter.GoodsViewHolder) holder).goodsViews) {
                if (goodsId.equals(((ItemBaseBinding) row).viewModel.state.bookTitle)) {
                    return (ItemBaseBinding) row;
                }
            }
        }
        throw new AssertionError("no row for " + goodsId);
    }

    private TourServer.Request lastRequest(String route) {
        List<TourServer.Request> received = server.received(route);
        // Last logged request on the route. Fails with an index error if there is none.
        return received.get(received.size() - 1);
    }

    /** The stored notice flag of a sales venue. */
    private static boolean receives(String venueId) {
        GoodsSalesVenueQuery venues = db().selectFromGoodsSalesVenue();
        // The sales venue's reservable column serves as its notice flag.
        return venues.where(venues.table.salesVenueIdColumn, venueId).valueOrNull().reservable;
    }

    /** Opens the notification switches and waits for their rows. */
    private static NotificationSwitchActivity openSwitches() {
        NotificationSwitchActivity screen = Robolectric.buildActivity(NotificationSwitchActivity.class).setup().get();
        TestServer.waitFor(() -> screen.binding.recycler.getAdapter() != null, 10000);
        return screen;
    }

    /** The switch on screen for a sales venue. */
    private static CompoundButton switchOf(NotificationSwitchActivity screen, String venueId) {
        return rowOf(screen, venueId).binding.noticeSwitch;
    }

    /** The row on screen of a sales venue in the notification switches. */
    private static NoticeListAdapter.NoticeViewHolder rowOf(NotificationSwitchActivity screen, String venueId) {
        for (NotificationItem item : screen.stream.items) {
            if (venueId.equals(item.summary)) {
                // The item's index in stream.items is used as its adapter position.
                return (NoticeListAdapter.NoticeViewHolder) screen.binding.recycler.findViewHolderForAdapterPosition(screen.stream.items.indexOf(item));
            }
        }
        throw new AssertionError("no row for " + venueId);
    }

    /** Opens the information list and waits for its rows. */
    private static InformationAdapter openList() {
        return rows(Robolectric.buildActivity(InformationActivity.class).setup().get());
    }

    /** The rows of the information list, once shown. */
    private static InformationAdapter rows(InformationActivity list) {
        RecyclerView view = list.binding.recyclerView;
        // Waits up to 10000 ms for the adapter, then returns it.
        TestServer.waitFor(() -> view.getAdapter() != null, 10000);
        return (InformationAdapter) view.getAdapter();
    }

    /** Delivers a push as the host does: the push service's onMessageReceived on a worker thread. */
    private static void push(Map<String, String> data) {
        FcmListenerService service = Robolectric.buildService(FcmListenerService.class).create().get();
        RemoteMessage message = new RemoteMessage.Builder("tour@fcm.googleapis.com").setData(data).build();
        // onMessageReceived runs off the main thread, as it does when the host delivers a push.
        Thread worker = new Thread(() -> service.onMessageReceived(message));
        worker.start();
        // Returns only after the handler has finished, so its database writes are done.
        TestServer.waitFor(() -> !worker.isAlive(), 10000);
    }

    private static BookItem item(InformationAdapter adapter, int position) {
        // Rows of the information list hold BookItem values.
        return (BookItem) adapter.items.get(position);
    }

    private static int position(InformationAdapter adapter, String id) {
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (id.equals(item(adapter, i).id)) {
                return i;
            }
        }
        throw new AssertionError("no notice " + id);
    }

    /** The texts the user sees under the view, in layout order. */
    private static List<String> shown(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike the GuideTest helper, this uses isShown, so it only suits attached views whose
        // parents are all visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(shown(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The row on screen of a notice in the information list, scrolled into view. */
    private static CellItemBinding row(InformationActivity list, String id) {
        InformationAdapter adapter = rows(list);
        // Idles before scrolling so adapter updates are applied, then idles again so the scroll's
        // layout runs before the holder is looked up.
        shadowOf(getMainLooper()).idle();
        list.binding.recyclerView.scrollToPosition(position(adapter, id));
        shadowOf(getMainLooper()).idle();
        InformationAdapter.InformationViewHolder holder = (InformationAdapter.InformationViewHolder)
                list.binding.recyclerView.findViewHolderForAdapterPosition(position(adapter, id));
        return (CellItemBinding) holder.binding;
    }
}
