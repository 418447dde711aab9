package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jp.pritedor.tour.TestServer.db;
import static jp.pritedor.tour.TestServer.decodeQr;
import static jp.pritedor.tour.TestServer.message;
import static jp.pritedor.tour.TestServer.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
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
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import stubserver.TourServer;

/**
 * The goods list of a venue (quantities, sold-out and limit rules, back), its image gallery and
 * description, and the purchase QR code it opens (cash and card text, the logs).
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    private final TourServer server = TestServer.get();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void chosenGoodsOpenTheQrCodeOfTheirCashText() {
        TestServer.start();
        int goodsLogs = server.received("log/goods-list").size();
        int qrLogs = server.received("log/qr").size();
        GoodsListActivity list = openList();
        tap(row(list, "G1").optionsFrame, 2);
        tap(row(list, "G2").optionsFrame, 1);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 2, 10000);

        list.binding.saleButton.performClick();
        TestServer.waitFor(() -> app.peekNextStartedActivity() != null, 10000);
        Intent next = app.getNextStartedActivity();
        assertEquals(QRCodeDetailActivity.class.getName(), next.getComponent().getClassName());
        QRCodeDetailActivity qr = Robolectric.buildActivity(QRCodeDetailActivity.class, next).setup().get();
        TestServer.waitFor(() -> server.received("log/qr").size() > qrLogs
                && server.received("log/goods-list").size() > goodsLogs, 15000);

        String text = "GOODS,1," + db().selectFromUser().value().userId + ",A01,2,B02,1";
        assertEquals(text, decode(qr.binding.iconView));
        TourServer.Request qrLog = server.received("log/qr").get(qrLogs);
        assertEquals(text, qrLog.param("qr_string"));
        assertEquals("V1", qrLog.param("sales_venue_id"));
        TourServer.Request goodsLog = server.received("log/goods-list").get(goodsLogs);
        assertEquals("A01,2,B02,1", goodsLog.param("g_string"));
        assertEquals("CS1", goodsLog.param("concert_stage_id"));
    }

    @Test
    public void goodsImagePagesShowTheDownloadedImagesAndItsNameTheDescription() {
        TestServer.start();
        GoodsListActivity list = openList();

        row(list, "G1").iconFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> pages = list.viewCache.getChildFragmentManager().getFragments();
        assertEquals(2, pages.size());
        TestServer.waitFor(() -> {
            for (Fragment page : pages) {
                if (((GoodsImageFragment) page).imageView.getDrawable() == null) {
                    return false;
                }
            }
            return true;
        }, 15000);
        for (Fragment page : pages) {
            // The stand-in's goods.png: 16 x 16, filled with #CC9933.
            Bitmap image = ((BitmapDrawable) ((GoodsImageFragment) page).imageView.getDrawable()).getBitmap();
            assertEquals(16, image.getWidth());
            assertEquals(0xFFCC9933, image.getPixel(0, 0));
        }
        TourServer.Request download = null;
        for (TourServer.Request request : server.received("resource")) {
            if (request.path.endsWith("/goods_G1_2.png")) {
                download = request;
            }
        }
        assertTrue(download.header("Cookie").contains("CloudFront-Key-Pair-Id=APKSTANDIN0001"));

        list.viewCache.dismiss();
        row(list, "G1").footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ツアーロゴ入りのTシャツです。", list.qrCodeDialog.binding.messageText.getText().toString());
    }

    @Test
    public void storedCountOverTheLimitShowsTheLimitDialogAndIsCapped() {
        TestServer.start();
        GoodsListActivity list = openList();
        tap(row(list, "G2").optionsFrame, 5);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 1, 10000);

        JsonObject towel = goods("G2");
        resync(() -> towel.addProperty("purchase_limit", 3), () -> towel.addProperty("purchase_limit", 5));
        GoodsListActivity again = openList();

        assertEquals(text(R.string.qr_over_goods_limit_count), dialogMessage());
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().valueOrNull().count == 3, 10000);
        assertEquals("3", row(again, "G2").titleText2.getText().toString());
    }

    @Test
    public void goodsSoldOutOnTheServerLeaveTheChoiceWithTheSoldOutDialog() {
        TestServer.start();
        GoodsListActivity list = openList();
        tap(row(list, "G1").optionsFrame, 1);
        tap(row(list, "G2").optionsFrame, 1);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 2, 10000);

        JsonObject towel = goods("G2");
        resync(() -> towel.addProperty("soldout_flag", true), () -> towel.addProperty("soldout_flag", false));
        GoodsListActivity again = openList();

        assertEquals(text(R.string.qr_soldout_goods), dialogMessage());
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 1, 10000);
        assertEquals("G1", db().selectFromQRCodeGoods().valueOrNull().goodsId);
        assertEquals(View.VISIBLE, row(again, "G2").detailText.getVisibility());
        assertEquals(text(R.string.goods_soldout_label), row(again, "G2").detailText.getText().toString());
    }

    @Test
    public void cardModeTextCarriesTheTimeEncryptedWithTheConfiguredKey() throws Exception {
        TestServer.start();
        // The member id the card page saves once a card is registered (a member the server knows).
        GoodsApplication.instance.getComponent().mainPresenter().repository.cartStore.confirmOrder("K0001").blockingGet();
        int qrLogs = server.received("log/qr").size();
        GoodsListActivity list = openList();
        tap(row(list, "G1").optionsFrame, 2);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 1, 10000);
        list.binding.saleButton.performClick();
        TestServer.waitFor(() -> app.peekNextStartedActivity() != null, 10000);
        QRCodeDetailActivity qr = Robolectric.buildActivity(QRCodeDetailActivity.class, app.getNextStartedActivity()).setup().get();
        TestServer.waitFor(() -> server.received("log/qr").size() > qrLogs && qr.binding.countText.length() > 0, 15000);

        String user = db().selectFromUser().value().userId;
        String[] fields = decode(qr.binding.iconView).split(",");
        assertEquals(List.of("CCPAY", "1", user, "K0001"), List.of(fields).subList(0, 4));
        assertEquals(List.of("A01", "2"), List.of(fields).subList(5, 7));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ApiConfig.ENCRYPTION_KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(ApiConfig.INITIALIZE_VECTOR.getBytes(StandardCharsets.UTF_8)));
        String time = new String(cipher.doFinal(Base64.getDecoder().decode(fields[4])), StandardCharsets.UTF_8);
        assertTrue(time, time.endsWith("+0900"));
        long at = new SimpleDateFormat("yyyyMMdd'T'HHmmssZ", Locale.US).parse(time).getTime();
        assertTrue(time, Math.abs(System.currentTimeMillis() - at) < 120000);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.registered_credit_card_text, "**** **** **** 1111"),
                qr.binding.countText.getText().toString());

        qr.binding.radioOne.performClick();
        TestServer.runUntil(() -> decode(qr.binding.iconView).startsWith("GOODS"), 15000);
        assertEquals("GOODS,1," + user + ",A01,2", decode(qr.binding.iconView));
    }

    @Test
    public void backWithTheChoiceEmptiedDeletesTheQrCode() {
        TestServer.start();
        GoodsListActivity list = openList();
        tap(row(list, "G1").optionsFrame, 1);
        TestServer.waitFor(() -> db().selectFromQRCode().count() == 1, 10000);
        tap(row(list, "G1").mainFrame, 1);
        TestServer.waitFor(() -> db().selectFromQRCodeGoods().count() == 0, 10000);
        int goodsLogs = server.received("log/goods-list").size();

        list.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        TestServer.waitFor(list::isFinishing, 10000);

        assertEquals(0, db().selectFromQRCode().count());
        assertEquals("NA", server.received("log/goods-list").get(goodsLogs).param("g_string"));
    }

    /** Opens the goods list of venue V1 by its own intent, with its rows laid out. */
    private static GoodsListActivity openList() {
        Intent intent = GoodsListActivity.createIntent(RuntimeEnvironment.getApplication(), "V1", false, false);
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        TestServer.waitFor(() -> list.adapter != null && !list.adapter.categories.isEmpty(), 10000);
        list.binding.recyclerView.measure(0, 0);
        list.binding.recyclerView.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    /** The list row of one goods (inside its category's row). */
    private static TicketDetailBindingImpl row(GoodsListActivity list, String goodsId) {
        for (Object holder : list.adapter.holders.values()) {
            for (Object row : ((CategoryAdapter.GoodsViewHolder) holder).goodsViews) {
                if (goodsId.equals(((ItemBaseBinding) row).viewModel.state.bookTitle)) {
                    return (TicketDetailBindingImpl) row;
                }
            }
        }
        throw new AssertionError("no row for " + goodsId);
    }

    private static void tap(View view, int times) {
        for (int i = 0; i < times; i++) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Changes the server's catalogue and runs the launcher again, which syncs the change, then
     * restores the data for the tests after.
     */
    private void resync(Runnable change, Runnable undo) {
        JsonObject dates = server.data.root.getAsJsonObject("update_dates");
        long saved = dates.get("goods_update_date").getAsLong();
        change.run();
        dates.addProperty("goods_update_date", saved + 1);
        try {
            TestServer.start();
        } finally {
            undo.run();
            dates.addProperty("goods_update_date", saved);
        }
    }

    private JsonObject goods(String goodsId) {
        for (JsonElement goods : server.data.venue("V1").getAsJsonArray("goods_master")) {
            if (goodsId.equals(goods.getAsJsonObject().get("goods_id").getAsString())) {
                return goods.getAsJsonObject();
            }
        }
        throw new AssertionError("no goods " + goodsId);
    }

    /** The text of the QR code the view shows. */
    private static String decode(ImageView view) {
        return decodeQr(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    private static String dialogMessage() {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
        return message(ShadowDialog.getLatestDialog());
    }
}
