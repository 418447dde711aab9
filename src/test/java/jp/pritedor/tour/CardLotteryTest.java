/*
 * Robolectric tests that drive the credit-card, purchase QR, lottery and winning QR screens
 * against the stub TourServer and the local database reached through db(). playPages stands in for
 * the outside web pages: it puts a recording client in front of the screen's own WebViewClient, so
 * every URL the screen loads is kept in order while real pages still reach the screen's handler.
 * Each test then checks that record together with the requests the server received per path, the
 * database rows, the dialogs caught by dialogAfter and the activities the screens started. Tests
 * that open the QR screen call TestServer.start() first.
 */
package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jp.pritedor.tour.TestServer.db;
import static jp.pritedor.tour.TestServer.decodeQr;
import static jp.pritedor.tour.TestServer.goodsList;
import static jp.pritedor.tour.TestServer.message;
import static jp.pritedor.tour.TestServer.only;
import static jp.pritedor.tour.TestServer.shown;
import static jp.pritedor.tour.TestServer.startedBy;
import static jp.pritedor.tour.TestServer.tap;
import static jp.pritedor.tour.TestServer.text;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.config.ApiConfig;
import app.database.CartLine;
import app.database.QrCodeItem;
import app.database.StampedRecord;
import app.database.TicketDisplay;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.LotteryActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.WinningQRActivity;
import stubserver.TourServer;

/**
 * Credit-card registration in its web view (reached from the purchase QR screen's card buttons, the
 * card service's reference call, the failure lock), the lottery and its winning QR. The outside
 * pages are played here: each page the screen loads finishes loading, and the page's script calls
 * the "JSInterface" bridge as the page would.
 */
@RunWith(RobolectricTestRunner.class)
public class CardLotteryTest {
    /**
     * Each screen's web view has loaded this page by the time playPages takes it over; playPages
     * asserts this and then finishes it by hand.
     */
    private static final String LOADING = "file:///android_asset/loading.html";

    /**
     * Requests stay recorded across calls, so tests count a path's requests first and read only
     * the ones added after that index. Tests also set down and lotteries to change the answers.
     */
    private final TourServer server = TestServer.get();
    /**
     * Gives access to the activities the screens start, so an Intent can be read without opening
     * its screen.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void storedCardOpensTheListPageWithTheCardFromTheReference() {
        // The stored card row carries the member id in its name, and the reference request sends
        // it as kaiin_id.
        storeCard("K0001");
        int before = server.received("card/reference").size();
        CreditCardActivity screen = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        List<String> sent = playPages(screen.binding.webView);

        // The expiration-date call is the last of the three checked below, so once it appears the
        // earlier two have been recorded.
        TestServer.waitFor(() -> sent.contains("javascript:setExpirationDate('3012')"), 10000);
        TourServer.Request reference = server.received("card/reference").get(before);
        assertEquals("K0001", reference.json().get("kaiin_id").getAsString());
        assertEquals(ApiConfig.API_KEY, reference.header("x-api-key"));
        assertEquals(List.of(CreditCardActivity.START_PAGE_URL, "javascript:setCardNumber('************1111')",
                "javascript:setExpirationDate('3012')"), sent.subList(sent.size() - 3, sent.size()));
        // The second recorded URL is a script that injects a body style rule, and no "@{" token
        // may be left in it.
        assertTrue(sent.get(1).contains("style.innerHTML = 'body{"));
        assertFalse(sent.get(1).contains("@{"));
    }

    @Test
    public void cardTheReferenceDoesNotConfirmCanBeLeftForCashAndShowsItsDialogInsteadOfTheList() {
        // This test and the next open the QR screen, so the server is started first.
        TestServer.start();
        storeCard("K0999");
        ActivityController<QRCodeDetailActivity> qr = openQrScreen();
        View qrScreen = qr.get().getWindow().getDecorView();
        // The screen checks the stored K0999 card on its own and shows the card-deleted dialog,
        // without any tap.
        TestServer.waitFor(() -> !shown(qrScreen, text(R.string.dialog_credit_card_deleted)).isEmpty(), 15000);
        assertTrue(checked(qrScreen, text(R.string.pay_by_credit_card_title)));
        assertFalse(shown(qrScreen, text(R.string.credit_card_invalid_button_title)).isEmpty());

        // Giving up the card switches payment to cash: the button goes away and a GOODS QR code is
        // drawn.
        tap(only(qrScreen, text(R.string.not_use_credit_card_button_title)));
        TestServer.runUntil(() -> !shown(qrScreen, text(R.string.qr_hou_to_use_message)).isEmpty(), 15000);
        assertTrue(checked(qrScreen, text(R.string.pay_by_cash_title)));
        assertTrue(shown(qrScreen, text(R.string.not_use_credit_card_button_title)).isEmpty());
        assertNoticeShown(qr.get());
        TestServer.runUntil(() -> qrText(qr.get()).startsWith("GOODS,"), 15000);

        // Opening the card screen again stops at the same dialog and never loads the list page.
        assertEquals(text(R.string.dialog_credit_card_deleted), message(openCardScreenUntilDialog()));

        // With the server down the card screen shows the server-error dialog instead; finally
        // restores the server for later tests.
        server.down = true;
        try {
            assertEquals(text(R.string.dialog_js_server_error), message(openCardScreenUntilDialog()));
        } finally {
            server.down = false;
        }
    }

    @Test
    public void registeringFromTheQrScreenSavesTheMemberAndShowsTheCardThere() {
        TestServer.start();
        ActivityController<QRCodeDetailActivity> qr = openQrScreen();
        View qrScreen = qr.get().getWindow().getDecorView();
        tap(only(qrScreen, text(R.string.pay_by_credit_card_title)));
        TestServer.waitFor(() -> !shown(qrScreen, text(R.string.credit_card_unregistered_description_text)).isEmpty(), 10000);
        // startedBy returns the Intent the tap started, and its component must be the card screen.
        Intent opened = startedBy(() -> tap(only(qrScreen, text(R.string.credit_card_unregistered_button_title))));
        assertEquals(CreditCardActivity.class.getName(), opened.getComponent().getClassName());
        // The QR screen is paused and stopped as if the card screen covered it.
        qr.pause().stop();

        // The card screen is built from the Intent the QR screen sent, so it receives whatever
        // extras that Intent carries.
        CreditCardActivity screen = Robolectric.buildActivity(CreditCardActivity.class, opened).setup().get();
        List<String> sent = playPages(screen.binding.webView);
        // setTourId is waited for as the sign that the registration page was set up; the three
        // checks below then look for the other calls.
        TestServer.waitFor(() -> sent.stream().anyMatch(url -> url.startsWith("javascript:setTourId(")), 10000);
        assertTrue(sent.contains(CreditCardActivity.RETURN_PAGE_URL));
        assertTrue(sent.contains("javascript:setEndpoint('" + ApiConfig.JS_ENDPOINT + "')"));
        assertTrue(sent.contains("javascript:setApiKey('" + ApiConfig.API_KEY + "')"));

        // The page has made the card's token with the service, which gave the member id.
        AlertDialog complete = dialogAfter(() -> bridge(screen).saveCardInfo("K0001"));
        assertEquals(text(R.string.dialog_credit_card_registration_complete), message(complete));
        StampedRecord card = db().selectFromCreditCard().valueOrNull();
        assertEquals("************1111", card.description);
        assertEquals("VALID", card.category);

        // Confirming the dialog leads to the list page, which receives the masked number just
        // stored.
        complete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> sent.contains("javascript:setCardNumber('************1111')"), 10000);

        // Back on the QR screen: the card pays, and its button opens the card screen again.
        screen.finish();
        // restart, start and resume bring the QR screen back as if the card screen had closed. The
        // card number then appears grouped as "**** **** **** 1111".
        qr.restart().start().resume();
        String registered = RuntimeEnvironment.getApplication().getString(R.string.registered_credit_card_text, "**** **** **** 1111");
        TestServer.waitFor(() -> !shown(qrScreen, registered).isEmpty(), 15000);
        assertNoticeShown(qr.get());
        opened = startedBy(() -> tap(only(qrScreen, text(R.string.credit_card_detail_button_title))));
        assertEquals(CreditCardActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void tenRegistrationFailuresLockRegistrationForTenMinutes() {
        CreditCardActivity screen = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        List<String> sent = playPages(screen.binding.webView);
        TestServer.waitFor(() -> sent.contains(CreditCardActivity.RETURN_PAGE_URL), 10000);
        CreditCardActivity.CreditCardDialogOwner page = bridge(screen);
        page.onRegisterButtonClick();
        // The register button only asks the page's script to make the card token.
        assertEquals("javascript:createToken()", shadowOf(screen.binding.webView).getLastLoadedUrl());

        // Failures 1 to 9 each show the input-error dialog, and the 10th shows the failure dialog
        // and sets the lock.
        for (int i = 1; i <= 9; i++) {
            assertEquals(text(R.string.dialog_credit_card_input_error), message(dialogAfter(() -> page.onError("RegistrationFailure"))));
        }
        // now is taken before the 10th failure, so the lock end must lie between now + 600000 ms
        // and the current time + 600000 ms, ten minutes after the failure.
        long now = System.currentTimeMillis();
        assertEquals(text(R.string.dialog_credit_card_registration_failure), message(dialogAfter(() -> page.onError("RegistrationFailure"))));
        long release = screen.creditCardViewModel.repository.cartStore.getCheckoutTime();
        assertTrue(release >= now + 600000 && release <= System.currentTimeMillis() + 600000);

        // Clearing the record means the check below sees only what the next tap sends; while
        // locked, no createToken may be sent.
        sent.clear();
        assertEquals(text(R.string.dialog_credit_card_registration_failure), message(dialogAfter(page::onRegisterButtonClick)));
        assertFalse(sent.contains("javascript:createToken()"));
    }

    @Test
    public void deletingTheCardClearsItAndReturnsToRegistration() {
        storeCard("K0001");
        CreditCardActivity screen = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        List<String> sent = playPages(screen.binding.webView);
        TestServer.waitFor(() -> sent.contains("javascript:setExpirationDate('3012')"), 10000);

        AlertDialog confirm = dialogAfter(bridge(screen)::deleteCardInfo);
        assertEquals(text(R.string.dialog_credit_card_delete_confirm_), message(confirm));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> sent.contains("javascript:deleteKaiinId()"), 10000);
        // The last recorded call being setTourId shows the screen went back to the registration
        // page after deleteKaiinId.
        TestServer.waitFor(() -> sent.get(sent.size() - 1).startsWith("javascript:setTourId("), 10000);
        // The row still exists (card.name would throw otherwise), but its member id and masked
        // number are cleared.
        StampedRecord card = db().selectFromCreditCard().valueOrNull();
        assertNull(card.name);
        assertNull(card.description);
    }

    @Test
    public void wonTicketIsSavedAndShownAsItsQr() throws Exception {
        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        // Pages are played only to let the lottery run; the won ticket comes from the stub
        // server's default lottery data.
        playPages(lottery.binding.webView);

        WinningQRActivity winning = winningScreen();
        TicketDisplay ticket = db().selectFromWinningData().valueOrNull();
        assertEquals(Integer.valueOf(12), ticket.ticketId);
        assertEquals("LOTTERY-T2025-12", ticket.qrCodeData);
        // The lottery screen finishes itself after starting the winning screen.
        assertTrue(lottery.isFinishing());
        assertEquals("12", winning.binding.footerView.getText().toString());
        assertEquals(text(R.string.winning_accompanied_yes), winning.binding.titleView.getText().toString());
        assertEquals("8月1日", winning.binding.subtitleView.getText().toString());
        assertEquals(0xFFFF6699, ((ColorDrawable) winning.binding.dividerView.getBackground()).getColor());
        // A negative repeat count means the divider's animation repeats without end.
        assertTrue(winning.binding.dividerView.getAnimation().getRepeatCount() < 0);
        // The QR image is drawn after setup, so the test waits for it before decoding.
        TestServer.waitFor(() -> winning.binding.imageView.getDrawable() != null, 10000);
        assertEquals("LOTTERY-T2025-12", decodeQr(((BitmapDrawable) winning.binding.imageView.getDrawable()).getBitmap()));
    }

    @Test
    public void offlineTheStoredTicketIsShown() {
        storeTicket(7, "STORED-7");
        // Removing the active network makes the lottery screen treat the device as offline.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(network).setActiveNetworkInfo(null);
        int before = server.received("app/ticket").size();

        LotteryActivity lottery = Robolectric.buildActivity(LotteryActivity.class).setup().get();
        playPages(lottery.binding.webView);

        WinningQRActivity winning = winningScreen();
        assertEquals("7", winning.binding.footerView.getText().toString());
        assertEquals(text(R.string.winning_accompanied_no), winning.binding.titleView.getText().toString());
        // No new app/ticket request was made, so the shown ticket 7 comes from the database.
        assertEquals(before, server.received("app/ticket").size());
    }

    @Test
    public void ticketNotWonLoadsTheLotteryPageForTheUserAndForgetsTheStoredOne() {
        CartLine user = new CartLine();
        user.userId = "U-LOTTERY-1";
        user.deviceToken = "T-LOTTERY-1";
        db().insertIntoUser(user);
        storeTicket(7, "STORED-7");
        // A copy of the default lottery with status 1 is served only to this user, and finally
        // removes it so later tests get the default.
        JsonObject notWon = server.data.root.getAsJsonObject("lottery").deepCopy();
        notWon.addProperty("status", 1);
        server.lotteries.put(user.userId, notWon);
        try {
            LotteryActivity screen = Robolectric.buildActivity(LotteryActivity.class).setup().get();
            List<String> sent = playPages(screen.binding.webView);

            TestServer.waitFor(() -> sent.contains("javascript:setUserId('U-LOTTERY-1')"), 10000);
            assertTrue(sent.contains(ApiConfig.SERVER_URL + "/lottery/index.html"));
            assertTrue(sent.contains("javascript:setEndpoint('" + ApiConfig.JS_ENDPOINT_LOTTERY + "')"));
            // No activity was started, and the stored ticket row remains with its id cleared.
            assertNull(app.peekNextStartedActivity());
            assertNull(db().selectFromWinningData().valueOrNull().ticketId);
        } finally {
            server.lotteries.remove(user.userId);
        }
    }

    /**
     * Plays the outside pages of a screen's web view: each page it loads (and the one it loaded
     * first) finishes loading; every URL it loads, pages and "javascript:" calls alike, is kept.
     */
    private static List<String> playPages(WebView view) {
        List<String> sent = new ArrayList<>();
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Records every finished URL and forwards only real pages to the screen's own client,
        // which reacts by loading the next page or calling script.
        WebViewClient pages = new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                sent.add(url);
                // "javascript:" URLs are script calls, not pages, so the screen's client is not
                // told about them.
                if (!url.startsWith("javascript:")) {
                    client.onPageFinished(webView, url);
                }
            }
        };
        view.setWebViewClient(pages);
        // The shadow runs the page-load callbacks through the recording client.
        shadowOf(view).performSuccessfulPageLoadClientCallbacks();
        assertEquals(LOADING, shadowOf(view).getLastLoadedUrl());
        // The loading page is then finished by hand, so the screen starts its page sequence from
        // it.
        pages.onPageFinished(view, LOADING);
        return sent;
    }

    /** Opens the card screen and plays its pages until it shows a dialog; it must not reach the list page. */
    private static AlertDialog openCardScreenUntilDialog() {
        CreditCardActivity screen = Robolectric.buildActivity(CreditCardActivity.class).setup().get();
        // The lambda can only change a captured list, so the record is passed out wrapped in a
        // list.
        List<List<String>> sent = new ArrayList<>();
        // playPages runs inside the action, so a dialog shown while the pages play is caught.
        AlertDialog dialog = dialogAfter(() -> sent.add(playPages(screen.binding.webView)));
        assertFalse(sent.get(0).contains(CreditCardActivity.START_PAGE_URL));
        return dialog;
    }

    private static CreditCardActivity.CreditCardDialogOwner bridge(CreditCardActivity screen) {
        // The object the screen registered on its web view under the name the page script calls.
        return (CreditCardActivity.CreditCardDialogOwner) shadowOf(screen.binding.webView).getJavascriptInterface("JSInterface");
    }

    /** Waits for the lottery to open the winning QR screen, and opens it. */
    private WinningQRActivity winningScreen() {
        // peek only looks for the Intent; getNextStartedActivity below takes it off the queue.
        TestServer.waitFor(() -> app.peekNextStartedActivity() != null, 10000);
        Intent next = app.getNextStartedActivity();
        assertEquals(WinningQRActivity.class.getName(), next.getComponent().getClassName());
        // Building from the started Intent passes its extras on to the winning screen.
        return Robolectric.buildActivity(WinningQRActivity.class, next).setup().get();
    }

    /**
     * Opens the purchase QR screen of venue V1 from the goods list's QR button, with two T-shirts
     * chosen (choosing goods by hand is the goods list's own test). Call after
     * {@link TestServer#start()}.
     */
    private ActivityController<QRCodeDetailActivity> openQrScreen() {
        Intent intent = GoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), "V1", false, false);
        GoodsListActivity list = goodsList(intent);
        // The chosen goods are set directly on the list for the venue it shows, with no taps.
        list.selectedGoods = new ArrayList<>(List.of(new QrCodeItem(2, list.salesVenue.id, "G1")));
        // This button opens the purchase QR screen, as the assert on the started component checks.
        Intent next = startedBy(() -> tap(only(list.binding.getRoot(), text(R.string.walkthrough_main_title_3))));
        assertEquals(QRCodeDetailActivity.class.getName(), next.getComponent().getClassName());
        // The controller is returned instead of the activity so tests can pause, stop and restart
        // the screen.
        return Robolectric.buildActivity(QRCodeDetailActivity.class, next).setup();
    }

    /** @return whether the choice that shows the word is the one chosen */
    private static boolean checked(View root, String word) {
        // only finds the one view showing the word, and that view must be a CompoundButton.
        return ((CompoundButton) only(root, word)).isChecked();
    }

    /** The blinking notice under the QR code shows in its box. */
    private static void assertNoticeShown(QRCodeDetailActivity qr) {
        // Running the main looper 16 ms ahead lets pending layout and animation steps run before
        // sizes are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        TextView notice = only(qr.getWindow().getDecorView(), text(R.string.qr_hou_to_use_message));
        View box = qr.binding.imageFrame;
        assertTrue(box.isShown());
        // The notice must have a height, and its box must be at least as tall as the notice.
        assertTrue(notice.getHeight() > 0 && box.getHeight() >= notice.getHeight());
    }

    /** @return the text of the QR code the screen shows, or "" while it shows none */
    private static String qrText(QRCodeDetailActivity qr) {
        ImageView image = qr.binding.iconView;
        // A hidden image or a drawable that is not a bitmap counts as no QR code.
        if (!image.isShown() || !(image.getDrawable() instanceof BitmapDrawable)) {
            return "";
        }
        try {
            return decodeQr(((BitmapDrawable) image.getDrawable()).getBitmap());
        } catch (AssertionError e) {
            return "";
        }
    }

    private static void storeCard(String kaiinId) {
        StampedRecord card = new StampedRecord();
        // Only the member id is set; the masked number and category stay empty until the screen
        // fills them from the reference.
        card.name = kaiinId;
        db().insertIntoCreditCard(card);
    }

    /** Runs the action and waits for the dialog it shows. */
    private static void storeTicket(int ticketId, String qr) {
        TicketDisplay ticket = new TicketDisplay();
        ticket.ticketId = ticketId;
        ticket.qrCodeData = qr;
        ticket.targetDate = "8月2日";
        ticket.color = "#3366FF";
        // The ticket row is stored with its date and colour as the winning screen's data.
        db().insertIntoWinningData(ticket);
    }

    private static AlertDialog dialogAfter(Runnable action) {
        // The dialog shown before the action is kept, so an older dialog is never taken for the
        // new one.
        Object before = ShadowDialog.getLatestDialog();
        action.run();
        // Waits up to 10 s until the latest dialog differs from the earlier one and is showing.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
