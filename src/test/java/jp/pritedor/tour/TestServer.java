package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.activity.handlers.VersionCheckActivity;
import app.data2.ResourceLoader;
import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import stubserver.TourServer;

/**
 * The stand-in server, started once for the test JVM, with the app pointed at it; the synced start;
 * waiting for the app's background work to land on the main looper; what the tests read off the
 * app (its database, strings, dialogs, QR codes and the texts a screen shows); and a finger's tap.
 */
public final class TestServer {
    private static TourServer server;
    private static Application application;

    private TestServer() {
    }

    /**
     * Also clears the app's static caches that still hold an earlier test's application (Robolectric
     * makes an application per test; on a device a process has one).
     *
     * @return the running server; the first call starts it on the ports that the build reserved
     *     and named to the app ("tour.server.port", "tour.card.port")
     */
    public static synchronized TourServer get() {
        forgetEarlierApp();
        if (server == null) {
            try {
                server = TourServer.start(Integer.getInteger("tour.server.port"), Integer.getInteger("tour.card.port"),
                        System.getProperty("tour.server.data", "stubs/server/data/tour.json"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    /**
     * Clears VersionCheckActivity's data-update chain, which it takes once from the application,
     * and the downloads ResourceLoader has running (an earlier test's may never end: they die with
     * the process on a device), on the first call in each test's application.
     */
    private static void forgetEarlierApp() {
        if (RuntimeEnvironment.getApplication() == application) {
            return;
        }
        application = RuntimeEnvironment.getApplication();
        ResourceLoader.tasks.clear();
        try {
            for (String name : new String[] {"dataUpdate", "areaCheckIn"}) {
                Field field = VersionCheckActivity.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, letting Rx work on other threads finish.
     *
     * @param condition what to wait for
     * @param millis how long at the most
     */
    public static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Like {@link #waitFor}, with the main looper's clock following real time, so that delayed
     * posts come due as they would on a device (the splash stays up at least 3 s).
     *
     * @param condition what to wait for
     * @param millis how long at the most
     */
    public static void runUntil(BooleanSupplier condition, long millis) {
        long[] last = {System.currentTimeMillis()};
        waitFor(() -> {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last[0]));
            last[0] = now;
            return condition.getAsBoolean();
        }, millis);
    }

    /**
     * Runs the launcher (the splash, synced with the stand-in server) until it opens the next
     * screen, and returns that screen's intent: the walkthrough on a first start, else the top.
     *
     * @return the intent of the screen the launcher opened
     */
    public static Intent start() {
        get();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        Robolectric.buildActivity(SplashActivity.class).setup();
        runUntil(() -> app.peekNextStartedActivity() != null, 30000);
        return app.getNextStartedActivity();
    }

    /**
     * Opens the top screen and taps the side menu's entry with that title (the menu stays closed
     * here: an entry tapped then opens its screen at once), and returns the intent of the screen
     * it opens. Call after {@link #start()}.
     *
     * @param title the entry's title, as the server's menu gives it
     * @return the intent of the screen the entry opened
     */
    public static Intent openFromMenu(String title) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        TopActivity top = Robolectric.buildActivity(TopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TopActivity.class)).setup().get();
        waitFor(() -> top.drawerFragment.listAdapter != null, 10000);
        int position = 0;
        while (!title.equals(top.drawerFragment.listAdapter.items.get(position).title)) {
            position++;
        }
        // Scrolls the menu to the entry, as a user would.
        RecyclerView menu = top.drawerFragment.binding.recyclerView;
        menu.scrollToPosition(position);
        int shown = position;
        runUntil(() -> menu.findViewHolderForAdapterPosition(shown) != null, 10000);
        app.clearNextStartedActivities();
        menu.findViewHolderForAdapterPosition(shown).itemView.performClick();
        runUntil(() -> app.peekNextStartedActivity() != null, 10000);
        return app.getNextStartedActivity();
    }

    /** Runs the action and returns the intent of the screen it opens. */
    public static Intent startedBy(Runnable action) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        action.run();
        waitFor(() -> app.peekNextStartedActivity() != null, 10000);
        return app.getNextStartedActivity();
    }

    /** Opens the goods list of the intent and waits for its categories. */
    public static GoodsListActivity goodsList(Intent intent) {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, intent).setup().get();
        waitFor(() -> list.adapter != null && !list.adapter.categories.isEmpty(), 10000);
        return list;
    }

    /** @return the app's database */
    public static OrmaDatabase db() {
        return GoodsApplication.instance.getComponent().databaseProvider.get();
    }

    /** @return the app's string of the id */
    public static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** @return the message an alert dialog shows */
    public static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** @return the text of the QR code the bitmap shows */
    public static String decodeQr(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (ReaderException e) {
            throw new AssertionError("no QR code in the picture", e);
        }
    }

    /** @return the views under root that the user sees showing the text */
    public static List<TextView> shown(View root, String text) {
        List<TextView> views = new ArrayList<>();
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            views.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views.addAll(shown(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return views;
    }

    /** @return the one view under root that the user sees showing the text */
    public static TextView only(View root, String text) {
        List<TextView> views = shown(root, text);
        assertEquals(text, 1, views.size());
        return views.get(0);
    }

    /** @return whether the view lies inside the container */
    public static boolean within(View view, View container) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == container) {
                return true;
            }
        }
        return false;
    }

    /**
     * Taps the view as a finger does: a touch at its middle, handed to its window, which passes it
     * to the view that takes it there.
     */
    public static void tap(View view) {
        // Lets the window lay out what changed since its last frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertTrue("shown", view.isShown());
        assertTrue("has a size", view.getWidth() > 0 && view.getHeight() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent touch = MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(touch);
            touch.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
