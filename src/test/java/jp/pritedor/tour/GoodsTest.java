/*
 * Robolectric UI tests drive GoodsListActivity for venue V1 against the TourServer from
 * TestServer.get(), and read results from the app database (db()) and the server's request log
 * (received). Each test calls TestServer.start(), opens the list with openList, expands categories
 * and taps words found by their text. It then waits with waitFor or runUntil, because saves,
 * downloads and logs arrive asynchronously. Rows are located in three steps: position gives the
 * adapter index, shownRow scrolls to it and lays it out, and row picks the goods binding inside
 * it. resync edits the server's JSON and bumps goods_update_date so the next start syncs the
 * change, then undoes both. QR results are checked by decoding the shown bitmap.
 */
package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jp.pritedor.tour.TestServer.db;
import static jp.pritedor.tour.TestServer.decodeQr;
import static jp.pritedor.tour.TestServer.message;
import static jp.pritedor.tour.TestServer.only;
import static jp.pritedor.tour.TestServer.shown;
import static jp.pritedor.tour.TestServer.tap;
import static jp.pritedor.tour.TestServer.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.adapter.CategoryAdapter;
import app.binding.ItemBaseBinding;
import app.binding.TicketDetailBindingImpl;
import app.checkin.GoodsImageFragment;
import app.config.ApiConfig;
import app.presenter.QuantityViewModel;
import app.viewmodel.ViewState;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import stubserver.TourServer;

/**
 * The goods list of a venue (quantities, sold-out and limit rules, back), its image gallery and
 * description, and the purchase QR code it opens (cash and card text, the logs), on a 1080 x 1920
 * phone screen, tapped where the screen shows the words.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * The server whose data JSON resync edits and whose received() lists are counted before an
     * action and indexed after it.
     */
    private final TourServer server = TestServer.get();
    /**
     * Shadow of the application, used to catch the activity the list starts
     * (peekNextStartedActivity) and build it by hand.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void chosenGoodsOpenTheQrCodeOfTheirCashText() {
        TestServer.start();
        // received() lists grow across the run, so these counts are taken first; get(goodsLogs)
        // and get(qrLogs) later pick the first request this test caused.
        int goodsLogs = server.received("log/goods-list").size();
        int qrLogs = server.received("log/qr").size();
        GoodsListActivity list = openList();
        View screen = list.binding.getRoot();
        // The chosen list closed, the goods list has the screen but the toolbar and the bar below.
        assertTrue(String.valueOf(list.binding.recyclerView.getHeight()), list.binding.recyclerView.getHeight() > 1920 * 3 / 4);
        openCategoryOf(list, "G1");
        // Three taps up followed by one tap down leave a count of 2, which is checked below.
        press(row(list, "G1").getRoot(), text(R.string.goods_count_up), 3);
        press(row(list, "G1").getRoot(), text(R.string.goods_count_down), 1);
        assertEquals("2", row(list, "G1").titleText2.getText().toString());
        openCategoryOf(list, "G2");
        // The goods of a category stand one under another.
        int[] towel = new int[2];
        int[] penlight = new int[2];
        row(list, "G2").leftPanel.getLocationInWindow(towel);
        row(list, "G3").leftPanel.getLocationInWindow(penlight);
        assertTrue(towel[1] + row(list, "G2").leftPanel.getHeight() <= penlight[1]);
        press(row(list, "G2").getRoot(), text(R.string.goods_count_up), 1);
        // Waits until both choices (G1 and G2) are saved as QRCodeGoods rows before the QR screen
        // is opened.
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 2, 10000);
        assertLabelled(screen, list.binding.controlBar.getRoot());

        // The button that opens the QR screen is the one showing the walkthrough_main_title_3
        // text.
        press(screen, text(R.string.walkthrough_main_title_3), 1);
        // The start is recorded asynchronously, so the test waits until the shadow has it.
        TestServer.waitFor(() -> app.peekNextStartedActivity() != null, 10000);
        Intent next = app.getNextStartedActivity();
        assertEquals(QRCodeDetailActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the intent without launching it, so the QR activity is built and set
        // up from that intent.
        QRCodeDetailActivity qr = Robolectric.buildActivity(QRCodeDetailActivity.class, next).setup().get();
        TestServer.waitFor(() -> server.received("log/qr").size() > qrLogs
                && server.received("log/goods-list").size() > goodsLogs, 15000);

        // Expected cash text: GOODS, 1, the user id, then short id and count pairs, with A01 x 2
        // for G1 and B02 x 1 for G2.
        String text = "GOODS,1," + db().selectFromUser().value().userId + ",A01,2,B02,1";
        assertEquals(text, decode(qr.binding.iconView));
        // Index qrLogs is the first qr log after the count taken at the start.
        TourServer.Request qrLog = server.received("log/qr").get(qrLogs);
        assertEquals(text, qrLog.param("qr_string"));
        assertEquals("V1", qrLog.param("sales_venue_id"));
        TourServer.Request goodsLog = server.received("log/goods-list").get(goodsLogs);
        // The goods log carries only the id and count pairs, without the GOODS prefix or the user.
        assertEquals("A01,2,B02,1", goodsLog.param("g_string"));
        assertEquals("CS1", goodsLog.param("concert_stage_id"));
    }

    @Test
    public void goodsImagePagesShowTheDownloadedImagesAndItsNameTheDescription() {
        TestServer.start();
        GoodsListActivity list = openList();
        openCategoryOf(list, "G1");

        // Tapping G1's first icon opens the gallery fragment; G1 has two images, so two pages are
        // expected.
        tap(row(list, "G1").iconFirst);
        List<Fragment> pages = list.viewCache.getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        // Images download asynchronously, so the test waits until every page has a drawable.
        TestServer.waitFor(() -> {
            for (Fragment page : pages) {
                if (((GoodsImageFragment) page).imageView.getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }, 15000);
        for (Fragment page : pages) {
            // The stand-in's goods.png, filled with #CC9933 (scaled to the page once it has a size).
            Bitmap image = ((BitmapDrawable) ((GoodsImageFragment) page).imageView.getDrawable()).getBitmap();
            // 0xFFCC9933 is that colour fully opaque; a solid fill keeps it at pixel (0, 0) even
            // after scaling.
            assertEquals(0xFFCC9933, image.getPixel(0, 0));
        }
        // The loop keeps the last matching request, so a repeated download is checked at its
        // latest.
        TourServer.Request download = null;
        for (TourServer.Request request : server.received("resource")) {
            if (request.path.endsWith("/goods_G1_2.png")) {
                download = request;
            }
        }
        // The image download must carry the CloudFront signed-cookie key pair id.
        assertTrue(download.header("Cookie").contains("CloudFront-Key-Pair-Id=APKSTANDIN0001"));

        View gallery = list.viewCache.binding.getRoot();
        // Closes the gallery by the shown ic_close icon; the fragment is expected to be removed
        // afterwards.
        tap(shownImage(gallery, R.drawable.ic_close));
        assertFalse(list.viewCache.isAdded());

        press(row(list, "G1").getRoot(), text(R.string.goods_description_button), 1);
        // The description button opens a dialog holding the goods' description text.
        assertEquals("ツアーロゴ入りのTシャツです。", list.qrCodeDialog.binding.messageText.getText().toString());
        View popup = list.qrCodeDialog.binding.getRoot();
        press(popup, text(R.string.dialog_close_button_title), 1);
        assertFalse(list.qrCodeDialog.shown);
    }

    @Test
    public void aTourWithoutTheArMenuStillListsItsGoods() {
        TestServer.start();
        JsonObject catalogue = server.data.root.getAsJsonObject("catalogue");
        JsonArray menu = catalogue.getAsJsonArray("menu");
        // Deep copy, so the removal leaves the original array intact for the undo step to put
        // back.
        JsonArray withoutAr = menu.deepCopy();
        // Drops the seventh menu entry from the copy only.
        withoutAr.remove(6);
        resync(() -> catalogue.add("menu", withoutAr), () -> catalogue.add("menu", menu));
        GoodsListActivity list = openList();
        openCategoryOf(list, "G1");

        // Finding G1's row with its state proves the list was built without that entry.
        assertEquals("G1", row(list, "G1").viewModel.state.bookTitle);
    }

    @Test
    public void storedCountOverTheLimitShowsTheLimitDialogAndIsCapped() {
        TestServer.start();
        GoodsListActivity list = openList();
        openCategoryOf(list, "G2");
        // Five taps reach 5, which is within the server's limit of 5 that the undo restores.
        press(row(list, "G2").getRoot(), text(R.string.goods_count_up), 5);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 1, 10000);

        JsonObject towel = goods("G2");
        // Lowering the limit to 3, below the saved 5, makes the next sync find the stored count
        // over the limit.
        resync(() -> towel.addProperty("purchase_limit", 3), () -> towel.addProperty("purchase_limit", 5));
        GoodsListActivity again = openList();

        assertEquals(text(R.string.qr_over_goods_limit_count), dialogMessage());
        // The stored count is capped to the new limit of 3.
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().valueOrNull().count == 3, 10000);
        assertEquals("3", row(again, "G2").titleText2.getText().toString());
    }

    @Test
    public void goodsSoldOutOnTheServerLeaveTheChoiceWithTheSoldOutDialog() {
        TestServer.start();
        GoodsListActivity list = openList();
        openCategoryOf(list, "G1");
        press(row(list, "G1").getRoot(), text(R.string.goods_count_up), 1);
        openCategoryOf(list, "G2");
        press(row(list, "G2").getRoot(), text(R.string.goods_count_up), 1);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 2, 10000);

        // The server also gets two goods outside the categories, one of them sold out.
        JsonObject towel = goods("G2");
        JsonArray catalogue = server.data.venue("V1").getAsJsonArray("goods_master");
        // G8 is sold out and G9 is on sale; an empty category id makes each stand as its own list
        // row, which position finds by the row's own bookTitle.
        JsonObject soldOutExtra = uncategorised(towel, "G8", "H08", true);
        JsonObject onSaleExtra = uncategorised(towel, "G9", "J09", false);
        // One sync carries all three changes: G2 turns sold out and both extras are added.
        resync(() -> {
            towel.addProperty("soldout_flag", true);
            catalogue.add(soldOutExtra);
            catalogue.add(onSaleExtra);
        }, () -> {
            towel.addProperty("soldout_flag", false);
            catalogue.remove(soldOutExtra);
            catalogue.remove(onSaleExtra);
        });
        GoodsListActivity again = openList();
        View againScreen = again.binding.getRoot();

        assertEquals(text(R.string.qr_soldout_goods), dialogMessage());
        // The sold-out G2 leaves the choice, so only G1's row remains.
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 1, 10000);
        assertEquals("G1", db().selectFromQRCodeGoods().valueOrNull().goodsId);
        openCategoryOf(again, "G2");
        View soldOut = row(again, "G2").getRoot();
        // A sold-out row shows the sold-out label and neither count button.
        assertFalse(shown(soldOut, text(R.string.goods_soldout_label)).isEmpty());
        assertTrue(shown(soldOut, text(R.string.goods_count_up)).isEmpty());
        assertTrue(shown(soldOut, text(R.string.goods_count_down)).isEmpty());
        View soldOutAlone = shownRow(again, position(again, "G8")).itemView;
        assertFalse(shown(soldOutAlone, text(R.string.goods_soldout_label)).isEmpty());
        assertTrue(shown(soldOutAlone, text(R.string.goods_count_up)).isEmpty());
        assertTrue(shown(soldOutAlone, text(R.string.goods_count_down)).isEmpty());
        assertLabelled(againScreen, again.binding.controlBar.getRoot());
        // Two taps up and one tap down leave G9 at 1, making two chosen rows together with G1.
        press(shownRow(again, position(again, "G9")).itemView, text(R.string.goods_count_up), 2);
        press(shownRow(again, position(again, "G9")).itemView, text(R.string.goods_count_down), 1);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 2, 10000);
        assertTrue(shown(shownRow(again, position(again, "G9")).itemView, text(R.string.goods_soldout_label)).isEmpty());
    }

    @Test
    public void cardModeTextCarriesTheTimeEncryptedWithTheConfiguredKey() throws Exception {
        TestServer.start();
        // The member id the card page saves once a card is registered (a member the server knows).
        GoodsApplication.instance.getComponent().mainPresenter().repository.cartStore.confirmOrder("K0001").blockingGet();
        int qrLogs = server.received("log/qr").size();
        GoodsListActivity list = openList();
        View screen = list.binding.getRoot();
        openCategoryOf(list, "G1");
        press(row(list, "G1").getRoot(), text(R.string.goods_count_up), 2);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 1, 10000);
        press(screen, text(R.string.walkthrough_main_title_3), 1);
        TestServer.waitFor(() -> app.peekNextStartedActivity() != null, 10000);
        QRCodeDetailActivity qr = Robolectric.buildActivity(QRCodeDetailActivity.class, app.getNextStartedActivity()).setup().get();
        // The card text is filled later than the QR log, so the test also waits for countText to
        // be non-empty.
        TestServer.waitFor(() -> server.received("log/qr").size() > qrLogs && qr.binding.countText.length() > 0, 15000);

        String user = db().selectFromUser().value().userId;
        String[] fields = decode(qr.binding.iconView).split(",");
        // Fields 0 to 3 are the CCPAY prefix, 1, the user id and the member id; field 4 is the
        // encrypted time, and fields 5 to 6 are the goods pair.
        assertEquals(List.of("CCPAY", "1", user, "K0001"), List.of(fields).subList(0, 4));
        assertEquals(List.of("A01", "2"), List.of(fields).subList(5, 7));
        // AES/CBC/PKCS5Padding, with the key and IV taken as the UTF-8 bytes of the ApiConfig
        // strings; field 4 is the Base64 of the ciphertext.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ApiConfig.ENCRYPTION_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(ApiConfig.INITIALIZE_VECTOR.getBytes(StandardCharsets.UTF_8)));
        String time = new String(cipher.doFinal(Base64.getDecoder().decode(fields[4])), StandardCharsets.UTF_8);
        // The decrypted time must carry a +0900 offset, as the Z in the format below parses it.
        assertTrue(time, time.endsWith("+0900"));
        // The format yyyyMMdd'T'HHmmssZ is followed by a two-minute (120000 ms) window around the
        // current clock.
        long at = new SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.US).parse(time).getTime();
        assertTrue(time, Math.abs(System.currentTimeMillis() - at) < 120000);
        // The registered card is shown masked except for its last four digits, 1111.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.registered_credit_card_text, "**** **** **** 1111"),
                qr.binding.countText.getText().toString());

        // radioOne switches to cash; runUntil keeps the looper running until the QR image is
        // redrawn with the GOODS prefix.
        qr.binding.radioOne.performClick();
        TestServer.runUntil(() -> decode(qr.binding.iconView).startsWith("GOODS"), 15000);
        // The cash text carries no member id and no time: only the prefix, 1, the user and the
        // pair.
        assertEquals("GOODS,1," + user + ",A01,2", decode(qr.binding.iconView));
    }

    @Test
    public void backWithTheChoiceEmptiedDeletesTheQrCode() {
        TestServer.start();
        GoodsListActivity list = openList();
        View screen = list.binding.getRoot();
        openCategoryOf(list, "G1");
        press(row(list, "G1").getRoot(), text(R.string.goods_count_up), 1);
        TestServer.waitFor(() -> db().selectFromQRCode().count() == 1, 10000);

        // The chosen goods open over the list, and their row takes the choice back.
        press(screen, text(R.string.selected_goods_button_title), 1);
        assertTrue(list.binding.selectedGoodsList.isShown());
        assertLabelled(screen, list.binding.controlBar.getRoot());
        // One tap down in the panel takes G1's count from 1 to 0, emptying the choice.
        press(chosenRow(list, "G1"), text(R.string.goods_count_down), 1);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 0, 10000);
        // Counted after emptying, so get(goodsLogs) is the log sent by the back press.
        int goodsLogs = server.received("log/goods-list").size();

        // The back key is sent straight to the activity's onKeyDown.
        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.waitFor(list::isFinishing, 10000);

        assertEquals(0, db().selectFromQRCode().count());
        // With nothing chosen, the goods log sent on back carries g_string "NA".
        assertEquals("NA", server.received("log/goods-list").get(goodsLogs).param("g_string"));
    }

    /** Opens the goods list of venue V1 by its own intent, with its rows laid out. */
    private static GoodsListActivity openList() {
        // Opens venue V1 with both boolean flags false.
        Intent intent = GoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), "V1", false, false);
        GoodsListActivity list = TestServer.goodsList(intent);
        // Lets the new activity lay out its rows before callers look them up.
        frames();
        return list;
    }

    /** Plays the screen's frames for a moment: its windows lay out what changed. */
    private static void frames() {
        // Runs the paused main looper for 100 ms, executing posted tasks and frames that fall due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Opens the category that holds the goods by its open mark, as a user does. */
    private static void openCategoryOf(GoodsListActivity list, String goodsId) {
        // The position may be the category's row, and shownRow brings it on screen first.
        CategoryAdapter.GoodsViewHolder category = shownRow(list, position(list, goodsId));
        // Tapping only when the content is hidden lets the helper be called on a category that is
        // already open.
        if (!category.binding.contentFrame.isShown()) {
            // The open mark must show an icon, as a user would see it before tapping.
            assertNotNull(category.binding.rootRow.getDrawable());
            tap(category.binding.rootRow);
        }
        frames();
        assertTrue(category.binding.contentFrame.isShown());
    }

    /** The list row of one goods (inside its category's row). */
    private static TicketDetailBindingImpl row(GoodsListActivity list, String goodsId) {
        // goodsViews holds the bindings of the category's goods rows; each one's state bookTitle
        // holds the goods id it is matched on.
        for (Object row : shownRow(list, position(list, goodsId)).goodsViews) {
            if (goodsId.equals(((ItemBaseBinding) row).viewModel.state.bookTitle)) {
                return (TicketDetailBindingImpl) row;
            }
        }
        throw new AssertionError("no row for " + goodsId);
    }

    /** @return the list position of the goods' row, or of its category's row */
    private static int position(GoodsListActivity list, String goodsId) {
        // categories and childGoodsMap share index i; matching a category's own bookTitle covers
        // uncategorised goods such as G8, which stand as rows of their own.
        for (int i = 0; i < list.adapter.categories.size(); i++) {
            // A null entry means the row has no child goods, and the null check below skips it.
            List<ViewState> goods = (List<ViewState>) list.adapter.childGoodsMap.get(i);
            if (goodsId.equals(((ViewState) list.adapter.categories.get(i)).bookTitle)
                    || goods != null && goods.stream().anyMatch(state -> goodsId.equals(state.bookTitle))) {
                return i;
            }
        }
        throw new AssertionError("no row for " + goodsId);
    }

    /** Scrolls the list to the row, as a user does, and returns it laid out on the screen. */
    private static CategoryAdapter.GoodsViewHolder shownRow(GoodsListActivity list, int position) {
        list.binding.recyclerView.scrollToPosition(position);
        frames();
        // Returns null if the row was not laid out, so callers then fail on that null.
        return (CategoryAdapter.GoodsViewHolder) list.binding.recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** The chosen-goods panel's row of one goods. */
    private static View chosenRow(GoodsListActivity list, String goodsId) {
        frames();
        // Entries without an item are skipped by the null check.
        List<QuantityViewModel> items = list.listFragment.goodsAdapter.items;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).item != null && goodsId.equals(items.get(i).item.goodsId)) {
                // The panel row at index i must be laid out after frames(), or this call fails on
                // null.
                return list.listFragment.binding.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no chosen row for " + goodsId);
    }

    /** Taps the word where the screen shows it inside the given part of it, the given times. */
    private static void press(View within, String word, int times) {
        for (int i = 0; i < times; i++) {
            // Each tap looks the word up again, because a tap can rebind the row.
            tap(only(within, word));
        }
    }

    /** @return the image view that shows the drawable on the laid-out screen */
    private static ImageView shownImage(View screen, int drawable) {
        frames();
        List<View> images = new ArrayList<>();
        collect(screen, images);
        for (View view : images) {
            // The shadow records the resource id a drawable was created from, which is how the
            // icon is matched.
            if (view instanceof ImageView && view.isShown() && ((ImageView) view).getDrawable() != null
                    && shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId() == drawable) {
                return (ImageView) view;
            }
        }
        throw new AssertionError("no shown image " + drawable);
    }

    /**
     * Checks that every button the laid-out screen shows (a Button, or a view listening for taps)
     * shows a word or an icon, on it or inside it; the included toolbar is left to its own tests.
     * A bare View is no button (the goods list's shade line over its bar, whose listener does
     * nothing). Waits for pictures on their way from the server.
     */
    private static void assertLabelled(View screen, View toolbar) {
        // A one-element array lets the lambda record the offending view and the catch report it.
        View[] bare = new View[1];
        try {
            TestServer.waitFor(() -> {
                frames();
                List<View> views = new ArrayList<>();
                collect(screen, views);
                // Reset on every attempt, so a view that gets its picture in a later frame is no
                // longer reported.
                bare[0] = null;
                for (View view : views) {
                    // Hidden views, plain View instances and anything under the toolbar are
                    // skipped.
                    if (!view.isShown() || view.getClass() == View.class || inside(view, toolbar)) {
                        continue;
                    }
                    if ((view instanceof Button || view.hasOnClickListeners()) && !showsWordOrIcon(view)) {
                        bare[0] = view;
                    }
                }
                return bare[0] == null;
            }, 10000);
        } catch (AssertionError e) {
            throw new AssertionError(bare[0] + " shows no word or icon");
        }
    }

    private static boolean inside(View view, View group) {
        // Walks up the parents until it reaches the group or a parent that is not a View; a null
        // group always returns false.
        for (View at = view; group != null && at != null; at = at.getParent() instanceof View ? (View) at.getParent() : null) {
            if (at == group) {
                return true;
            }
        }
        return false;
    }

    private static boolean showsWordOrIcon(View view) {
        // A zero-size or hidden view shows nothing even if it holds text; containers are searched
        // child by child below.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        if (view instanceof TextView) {
            if (((TextView) view).getText().length() > 0) {
                return true;
            }
            // Any compound drawable (start, top, end or bottom) counts as an icon.
            for (Object icon : ((TextView) view).getCompoundDrawablesRelative()) {
                if (icon != null) {
                    return true;
                }
            }
        }
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsWordOrIcon(((ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Depth-first, with the root added before its children.
     */
    private static void collect(View view, List<View> views) {
        views.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Changes the server's catalogue and runs the launcher again, which syncs the change, then
     * restores the data for the tests after.
     */
    private void resync(Runnable change, Runnable undo) {
        // goods_update_date is raised by 1 so the app sees a newer catalogue and syncs on the next
        // start.
        JsonObject dates = server.data.root.getAsJsonObject("update_dates");
        long saved = dates.get("goods_update_date").getAsLong();
        change.run();
        dates.addProperty("goods_update_date", saved + 1);
        try {
            // The undo runs in finally, so a failing start does not leave altered data for the
            // tests after it.
            TestServer.start();
        } finally {
            undo.run();
            dates.addProperty("goods_update_date", saved);
        }
    }

    /** A copy of the goods with another id, outside the categories. */
    private static JsonObject uncategorised(JsonObject goods, String goodsId, String shortId, boolean soldOut) {
        JsonObject copy = goods.deepCopy();
        copy.addProperty("goods_id", goodsId);
        copy.addProperty("short_goods_id", shortId);
        // An empty category id puts the copy outside every category.
        copy.addProperty("goods_category_id", "");
        copy.addProperty("soldout_flag", soldOut);
        return copy;
    }

    private JsonObject goods(String goodsId) {
        for (JsonElement goods : server.data.venue("V1").getAsJsonArray("goods_master")) {
            // Matches on goods_id; a missing id ends in the AssertionError below.
            if (goodsId.equals(goods.getAsJsonObject().get("goods_id").getAsString())) {
                return goods.getAsJsonObject();
            }
        }
        throw new AssertionError("no goods " + goodsId);
    }

    /** The text of the QR code the view shows. */
    private static String decode(ImageView view) {
        // Reads the shown QR bitmap back to its text with TestServer's decodeQr.
        return decodeQr(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static String dialogMessage() {
        // Waits until the most recent dialog is actually showing before its message is read.
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return message(ShadowDialog.getLatestDialog());
    }
}
