package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jp.pritedor.tour.TestServer.text;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;

import io.reactivex.subjects.Subject;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.config.ApiConfig;
import app.config.StoragePaths;
import app.data2.ResourceLoader;
import app.database.Movie;
import util.ContentUrls;
import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import stubserver.TourServer;

/**
 * The AR marker reader (J12): its dictionaries, the AR SDK's licence check (the native stand-in's
 * licence has expired), and what a recognized marker does behind that check.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadARTest {
    private final TourServer server = TestServer.get();
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void readerFromTheMenuDownloadsTheDictionariesStopsAtTheLicenceAndOpensContentOfMarkersInPeriod() {
        // A second dictionary, published from tomorrow on.
        JsonObject future = addDictionary("future.dic", 2, 31);
        try {
            TestServer.start();
            // The start's background work fetches the dictionaries too: once it has, they are
            // removed, so that the reader fetches them itself.
            TestServer.runUntil(() -> downloaded("marker.dic") && downloaded("future.dic"), 20000);
            assertTrue(new File(StoragePaths.CACHE_DIR, "marker.dic").delete() && new File(StoragePaths.CACHE_DIR, "future.dic").delete());
            long fetched = dictionaryRequests();
            ReadARActivity reader = open(TestServer.openFromMenu("ARカメラ"));
            reader.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA},
                    new int[] {PackageManager.PERMISSION_GRANTED});

            // The licence check: once both dictionaries are downloaded, the recognizer's init reports
            // the expired licence, which the reader shows as its error dialog.
            Dialog dialog = latestDialogOf(reader);
            assertEquals(text(R.string.dialog_default_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals(fetched + 2, dictionaryRequests());
            assertTrue(downloaded("marker.dic") && downloaded("future.dic"));

            // Behind the check: the recognizer reports the dictionary file names it recognizes.
            int tokens = server.received("app/token").size();
            app.clearNextStartedActivities();
            recognize(reader, "future.dic");
            shadowOf(Looper.getMainLooper()).idle();
            recognize(reader, "marker.dic");
            TestServer.waitFor(() -> app.peekNextStartedActivity() != null, 10000);
            Intent view = app.getNextStartedActivity();
            String userId = server.received("app/token").get(tokens).param("user_id");
            assertEquals(tokens + 1, server.received("app/token").size());
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse("https://" + ApiConfig.CONTENT_HOST + "/YOUR_APP_ID/marker/" + server.tokens.get(userId)), view.getData());
            assertNull(app.getNextStartedActivity());
        } finally {
            removeDictionary(future);
        }
    }

    @Test
    public void dictionaryWhosePeriodEndedIsDroppedAtTheStartAndTheRestOfTheCacheKept() {
        JsonObject ended = addDictionary("ended.dic", -30, 0);
        try {
            TestServer.start();
            TestServer.runUntil(() -> downloaded("marker.dic"), 20000);

            OrmaDatabase db = GoodsApplication.instance.getComponent().databaseProvider.get();
            assertEquals(Collections.singletonList("marker.dic"), db.selectFromDictionary().toList().stream()
                    .map(dictionary -> ContentUrls.keyOf(dictionary.url)).collect(Collectors.toList()));
            assertTrue(new File(StoragePaths.CACHE_DIR, ApiConfig.FAQ_FILE_NAME).isFile());
        } finally {
            removeDictionary(ended);
        }
    }

    @Test
    public void refusedCameraShowsTheErrorAndFetchesNoDictionary() {
        Movie dictionary = new Movie();
        dictionary.url = server.url() + "/resource/smartar/marker.dic";
        dictionary.movieFileName = "";
        dictionary.chromaKeyColor = "";
        GoodsApplication.instance.getComponent().databaseProvider.get().insertIntoDictionary(dictionary);
        long fetched = dictionaryRequests();
        ReadARActivity reader = open(new Intent(RuntimeEnvironment.getApplication(), ReadARActivity.class));
        reader.onRequestPermissionsResult(100, new String[] {Manifest.permission.CAMERA},
                new int[] {PackageManager.PERMISSION_DENIED});

        Dialog dialog = latestDialogOf(reader);
        assertEquals(text(R.string.dialog_default_error), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(fetched, dictionaryRequests());
    }

    /**
     * Adds a dictionary like the server's one, served under that file name and published between
     * those days after the other one's publication began (yesterday).
     */
    private JsonObject addDictionary(String name, int fromDay, int toDay) {
        JsonObject dictionary = server.data.root.getAsJsonArray("ar_contents").get(0).getAsJsonObject().deepCopy();
        long yesterday = dictionary.get("publish_start_datetime").getAsLong();
        dictionary.addProperty("download_url_for_app", "/resource/smartar/" + name);
        dictionary.addProperty("publish_start_datetime", yesterday + fromDay * 86400L);
        dictionary.addProperty("publish_end_datetime", yesterday + toDay * 86400L);
        server.data.root.getAsJsonArray("ar_contents").add(dictionary);
        server.data.root.getAsJsonObject("resources").addProperty(name, "ar/marker.dic");
        return dictionary;
    }

    private void removeDictionary(JsonObject dictionary) {
        server.data.root.getAsJsonArray("ar_contents").remove(dictionary);
        server.data.root.getAsJsonObject("resources").remove(ContentUrls.keyOf(dictionary.get("download_url_for_app").getAsString()));
    }

    /** The dictionary files the server has served, to requests with signed cookies. */
    private long dictionaryRequests() {
        return server.received("resource").stream()
                .filter(r -> r.path.startsWith("/resource/smartar/") && r.header("Cookie").contains("CloudFront-Signature=")).count();
    }

    /** Whether that file is in the app's cache folder and no download of it is running. */
    private static boolean downloaded(String name) {
        return new File(StoragePaths.CACHE_DIR, name).isFile() && !ResourceLoader.tasks.containsKey(name);
    }

    /** Opens the reader, which asks for the camera, the permission not yet granted. */
    private static ReadARActivity open(Intent intent) {
        assertEquals(ReadARActivity.class.getName(), intent.getComponent().getClassName());
        ReadARActivity reader = Robolectric.buildActivity(ReadARActivity.class, intent).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(reader).getLastRequestedPermission().requestedPermissions[0]);
        return reader;
    }

    /** Waits for a dialog shown after the reader opened, and returns it. */
    private static Dialog latestDialogOf(ReadARActivity reader) {
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ownerOf(ShadowDialog.getLatestDialog()) == reader, 10000);
        return ShadowDialog.getLatestDialog();
    }

    private static Context ownerOf(Dialog dialog) {
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }

    /** Gives the reader's result handling a recognition result as the AR core reports it. */
    @SuppressWarnings("unchecked")
    private static void recognize(ReadARActivity reader, String result) {
        try {
            Field matched = ReadARActivity.class.getDeclaredField("matchedObservable");
            matched.setAccessible(true);
            ((Subject<String>) matched.get(reader)).onNext(result);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
