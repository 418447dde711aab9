package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static jp.pritedor.tour.TestServer.text;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.checkin.WalkthroughFragment;
import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;
import stubserver.TourServer;

/** The start: the launcher's data sync, its version and error branches, and the walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final TourServer server = TestServer.get();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void firstStartSyncsTheCatalogueAndShowsTheWalkthrough() {
        // TestServer.start runs the launcher and returns the intent it started next; on a first
        // start that intent names the walkthrough.
        Intent next = TestServer.start();

        assertEquals(WalkthroughActivity.class.getName(), next.getComponent().getClassName());
        OrmaDatabase db = GoodsApplication.instance.getComponent().databaseProvider.get();
        assertEquals("CS1", db.selectFromConcertStage().valueOrNull().id);
        assertEquals(4, db.selectFromGoods().count());
        WalkthroughActivity walkthrough = walkthrough(next);
        assertEquals(text(R.string.walkthrough_main_title_1), page(walkthrough).binding.nameText.getText().toString());
        assertEquals(text(R.string.walkthrough_sub_title_1), page(walkthrough).binding.descText.getText().toString());
        // Only the dot of the page shown is filled.
        ViewGroup dots = walkthrough.binding.pageIndicator;
        // Each dot's background is a GradientDrawable, and its fill colour tells filled from
        // empty, so dot 0 on page 1 must differ from dot 1.
        int shown = ((GradientDrawable) dots.getChildAt(0).getBackground()).getColor().getDefaultColor();
        assertNotEquals(shown, ((GradientDrawable) dots.getChildAt(1).getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void walkthroughsFifthTapOpensTheTopWhereTheNextStartGoes() {
        WalkthroughActivity walkthrough = walkthrough(TestServer.start());
        assertEquals(5, walkthrough.view.getCount());
        // Four clicks move from page 1 to page 5 of the five; none may start an activity yet,
        // which the null peek below checks.
        for (int i = 0; i < 4; i++) {
            walkthrough.binding.nextButton.performClick();
        }
        assertEquals(text(R.string.walkthrough_main_title_5), page(walkthrough).binding.nameText.getText().toString());
        assertNull(app.peekNextStartedActivity());

        walkthrough.binding.nextButton.performClick();
        Intent top = app.getNextStartedActivity();
        assertEquals(TopActivity.class.getName(), top.getComponent().getClassName());
        // The top screen is opened and the main looper idled so its start-up work is done before
        // the second start, which must then go to TopActivity rather than the walkthrough.
        Robolectric.buildActivity(TopActivity.class, top).setup();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(TopActivity.class.getName(), TestServer.start().getComponent().getClassName());
    }

    @Test
    public void forcedVersionUpLeavesOnlyTheWayToTheStore() {
        JsonObject release = server.data.root.getAsJsonObject("app_version").getAsJsonObject("2");
        JsonObject saved = release.deepCopy();
        // With both latest and forced version at 9.0.0, above the app's own, the launcher must
        // demand the update; the deep copy keeps the old values for the finally block.
        release.addProperty("latest_version", "9.0.0");
        release.addProperty("force_version", "9.0.0");
        try {
            AlertDialog dialog = startUntilDialog();
            assertEquals(text(R.string.version_up_title), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
            assertEquals(saved.get("message").getAsString(), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            // A forced update hides the negative button, so the store button is the only way on
            // and no screen is started.
            assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
            assertNull(app.peekNextStartedActivity());

            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The click's work is posted to the main looper, so it is idled before the started
            // intent is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(saved.get("store_url").getAsString(), app.getNextStartedActivity().getDataString());
        } finally {
            release.add("latest_version", saved.get("latest_version"));
            release.add("force_version", saved.get("force_version"));
        }
    }

    @Test
    public void serverDownEndsInTheErrorDialog() {
        server.down = true;
        try {
            AlertDialog dialog = startUntilDialog();
            assertEquals(text(R.string.dialog_first_time_init_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertNull(app.peekNextStartedActivity());
        } finally {
            server.down = false;
        }
    }

    /** Runs the launcher until it shows a dialog, and returns that dialog. */
    private static AlertDialog startUntilDialog() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Waits up to 30 s for a dialog that is showing; the cast assumes the launcher's dialogs
        // are appcompat AlertDialogs.
        TestServer.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 30000);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static WalkthroughActivity walkthrough(Intent intent) {
        WalkthroughActivity walkthrough = Robolectric.buildActivity(WalkthroughActivity.class, intent).setup().get();
        // The activity's view field is filled only after setup, so the test waits up to 10 s for
        // it before using the pager.
        TestServer.waitFor(() -> walkthrough.view != null, 10000);
        return walkthrough;
    }

    /** The walkthrough's page on screen (the pager's primary page). */
    private static WalkthroughFragment page(WalkthroughActivity walkthrough) {
        for (Fragment fragment : walkthrough.getSupportFragmentManager().getFragments()) {
            // Only the pager's primary page has its menu visible, so this picks the page on
            // screen; an AssertionError follows when none is.
            if (fragment.isMenuVisible()) {
                return (WalkthroughFragment) fragment;
            }
        }
        throw new AssertionError("no page on screen");
    }
}
