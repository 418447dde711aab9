package jp.pritedor.tour;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command ({@code mvn -B -q test-compile exec:exec@launch}): starts the stand-in server,
 * runs the app's launcher activity under Robolectric until it moves on, and prints the screen that
 * is up then and the texts it shows. Not a test: Surefire leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Runs {@link #run()} and exits with 0 when it went through.
     *
     * @param args none
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Launch.class, "run"));
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Starts the launcher the manifest names and follows it to the screen it opens. */
    @Test
    public void run() throws ClassNotFoundException {
        System.out.println("Stand-in server: " + TestServer.get().url());
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = open(launcher);
        ShadowApplication shadowApp = shadowOf(app);
        TestServer.runUntil(() -> shadowApp.peekNextStartedActivity() != null || ShadowDialog.getLatestDialog() != null, 60000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null) {
            print("Dialog on " + splash.getClass().getSimpleName(), dialog.getWindow().getDecorView());
            return;
        }
        Activity next = open(shadowApp.getNextStartedActivity());
        long settled = System.currentTimeMillis() + 1000;
        TestServer.runUntil(() -> System.currentTimeMillis() > settled, 5000);
        print("Screen " + next.getClass().getSimpleName(), next.getWindow().getDecorView());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("Opening " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Prints the title and every text on screen in the view tree. */
    private static void print(String title, View root) {
        System.out.println(title + ":");
        printTexts(root);
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
