/*
 * Robolectric tests that drive the guide screens against the shared stub tour server and compare
 * what they show with the server's own data. Most tests call start(), which runs the launcher and
 * waits for the FAQ and manual files. They then build an activity and wait for its list adapter
 * before reading rows. Expected values come from server.data.root, so the tests follow whatever
 * the stub serves. A few tests blank one field of that data through startWithEmpty, which restores
 * it afterwards. The helpers bind every list position into a fresh holder to collect texts, find
 * the toolbar's binding and compare shown bitmaps by size.
 */
package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static jp.pritedor.tour.TestServer.message;
import static jp.pritedor.tour.TestServer.text;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import app.binding.ControlBarBinding;
import app.binding.TicketItemBinding;
import app.checkin.ManualImageFragment;
import app.config.ApiConfig;
import app.data2.ResourceLoader;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.HowToDetailActivity;
import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivity;
import jp.pritedor.tour.presentation.view.activity.WebPageActivity;
import stubserver.TourServer;

/** The guide screens: FAQ, how-to manual, sales schedule, terms and licences, the menu's web entry. */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * Shared stub server: tests read its data and request log, and some change its data for the
     * length of one test.
     */
    private final TourServer server = TestServer.get();
    /**
     * Shadow of the application, used to take the intent of the activity a click has just started.
     */
    private final ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

    @Test
    public void faqFromTheMenuListsTheCategoriesAndEntries() {
        start();
        // The menu entry with function 5 is opened by its title, and the intent it starts must
        // target the FAQ screen.
        Intent intent = TestServer.openFromMenu(menuEntry(5).get("title").getAsString());
        assertEquals(FaqActivity.class.getName(), intent.getComponent().getClassName());

        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class, intent).setup().get();
        // Rows can only be read once the adapter is attached, so the test waits up to 10000 ms for
        // it.
        TestServer.waitFor(() -> faq.binding.recyclerView.getAdapter() != null, 10000);
        // Flattens faq.json in display order: each category's name, then the title and page of
        // each of its entries. For example, category A with entries (t1, p1) and (t2, p2) gives
        // [A, t1, p1, t2, p2], which must equal every row's shown texts in order.
        List<String> expected = new ArrayList<>();
        for (JsonElement category : resource("faq.json").getAsJsonArray("data")) {
            expected.add(category.getAsJsonObject().get("category").getAsString());
            for (JsonElement entry : category.getAsJsonObject().getAsJsonArray("contents")) {
                expected.add(entry.getAsJsonObject().get("title").getAsString());
                expected.add(entry.getAsJsonObject().get("page").getAsString());
            }
        }
        assertEquals(expected, rows(faq.binding.recyclerView));
    }

    @Test
    public void faqWithAnEmptyFieldShowsTheErrorDialog() {
        // First entry of the second category; its page is blanked on the server while the launcher
        // syncs.
        JsonObject entry = resource("faq.json").getAsJsonArray("data").get(1).getAsJsonObject()
                .getAsJsonArray("contents").get(0).getAsJsonObject();
        startWithEmpty(entry, "page");
        FaqActivity faq = Robolectric.buildActivity(FaqActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null, 10000);

        // A single empty field yields the default error dialog and no adapter at all, so no
        // partial list is shown.
        assertEquals(text(R.string.dialog_default_error), message(ShadowDialog.getLatestDialog()));
        assertNull(faq.binding.recyclerView.getAdapter());
    }

    @Test
    public void manualItemWithThreePagesShowsThreePagesAndDots() {
        start();
        HowToActivity howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
        TestServer.waitFor(() -> howTo.binding.recyclerView.getAdapter() != null, 10000);
        // First entry of the first manual category, which this test needs to have exactly three
        // pages.
        JsonObject item = resource("manual.json").getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonArray("contents").get(0).getAsJsonObject();
        JsonArray pages = item.getAsJsonArray("pages");
        assertEquals(3, pages.size());
        // Clicking the live row starts the detail screen, whose intent is taken from the shadow
        // application.
        rowWith(howTo.binding.recyclerView, item.get("title").getAsString()).performClick();

        HowToDetailActivity detail = Robolectric.buildActivity(HowToDetailActivity.class, app.getNextStartedActivity()).setup().get();
        // One pager page per image and one indicator child per page.
        assertEquals(3, detail.binding.viewPager.getAdapter().getCount());
        assertEquals(3, detail.binding.indicator.getChildCount());
        for (int page = 0; page < 3; page++) {
            // Passing false for smooth scrolling switches the page at once, so shownPage sees the
            // new page without animation.
            detail.binding.viewPager.setCurrentItem(page, false);
            ManualImageFragment shown = shownPage(detail);
            // Waits until the page's image view holds a bitmap the size of the served file. shows
            // compares only the dimensions.
            TestServer.waitFor(() -> shows(shown.imageView, shown.imageUrl), 10000);
            assertEquals(pages.get(page).getAsString(), shown.imageUrl);
        }
    }

    @Test
    public void closingTheManualShowsItsDialogOnlyTheFirstTime() {
        start();
        HowToActivity first = Robolectric.buildActivity(HowToActivity.class).setup().get();
        // The toolbar's share button acts as the close control. The first close must show the
        // manual dialog and leave the screen open until its positive button is pressed.
        toolbar(first).shareButton.performClick();
        assertEquals(text(R.string.manual_diaglog_message), message(ShadowDialog.getLatestDialog()));
        assertFalse(first.isFinishing());
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(first::isFinishing, 10000);

        // Clears the latest dialog so that the null check below proves the second close showed
        // none.
        ShadowDialog.reset();
        HowToActivity second = Robolectric.buildActivity(HowToActivity.class).setup().get();
        // The second screen's list must be loaded before it is closed.
        TestServer.waitFor(() -> second.binding.recyclerView.getAdapter() != null, 10000);
        toolbar(second).shareButton.performClick();
        assertTrue(second.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void invalidManualFileIsFetchedAgain() throws IOException {
        start();
        // Overwrites the stored manual with a file whose data array is empty.
        try (FileWriter writer = new FileWriter(ResourceLoader.buildPath(ApiConfig.MANUAL_FILE_NAME))) {
            writer.write("{\"data\":[]}");
        }
        // Request count before opening, so that exactly one new fetch can be checked.
        int before = manualRequests();
        HowToActivity howTo = Robolectric.buildActivity(HowToActivity.class).setup().get();
        TestServer.waitFor(() -> howTo.binding.recyclerView.getAdapter() != null, 10000);

        // One more request shows that the screen fetched the manual again instead of using the
        // stored file. Its first row is then the first category's name.
        assertEquals(before + 1, manualRequests());
        assertEquals(resource("manual.json").getAsJsonArray("data").get(0).getAsJsonObject().get("category").getAsString(),
                rows(howTo.binding.recyclerView).get(0));
        // The written file is 11 bytes long, so a length over 20 shows it was replaced by the
        // fetched manual.
        assertTrue(new File(ResourceLoader.buildPath(ApiConfig.MANUAL_FILE_NAME)).length() > 20);
    }

    @Test
    public void scheduleListsTheVenuesWithTheirMergedDatesAndFetchesTheStageImage() {
        start();
        // The sync goes on downloading the stage images; once it has, they are removed so that
        // the schedule's own fetch is seen.
        List<File> images = new ArrayList<>();
        // First concert stage of the catalogue. Its before, checkin and after image names give the
        // files to wait for and delete.
        JsonObject stage = server.data.root.getAsJsonObject("catalogue").getAsJsonArray("concert_stage").get(0).getAsJsonObject();
        for (String kind : new String[] {"before", "checkin", "after"}) {
            images.add(new File(ResourceLoader.buildPath(stage.get(kind + "_image_file_name").getAsString())));
        }
        // downloaded needs the file to exist and no pending task under its name, so half-written
        // files are not counted.
        TestServer.waitFor(() -> images.stream().allMatch(image -> downloaded(image.getName())), 20000);
        images.forEach(File::delete);

        GoodsSalesScheduleActivity schedule = Robolectric.buildActivity(GoodsSalesScheduleActivity.class).setup().get();
        TestServer.waitFor(() -> schedule.binding.recyclerView.getAdapter() != null, 10000);

        // Dates use a Japanese weekday in brackets, counted from today in the Tokyo zone. The
        // Tokyo venue spans today and tomorrow joined by "～", and the Osaka venue is a single date
        // seven days on.
        DateTimeFormatter format = DateTimeFormatter.ofPattern("M/d(E)", Locale.JAPAN);
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Tokyo"));
        List<String> rows = rows(schedule.binding.recyclerView);
        int tokyo = rows.indexOf("東京会場");
        int osaka = rows.indexOf("大阪会場");
        // tokyo > 0 means the header's texts come first. The whole row list is the failure
        // message.
        assertTrue(rows.toString(), tokyo > 0 && osaka > tokyo);
        assertEquals(format.format(today) + "～" + format.format(today.plusDays(1)), rows.get(tokyo + 1));
        assertEquals(format.format(today.plusDays(7)), rows.get(osaka + 1));
        // The recycler's first child is taken as the header. Its first text is the tour name and
        // its first child shows the stage's before image, images.get(0).
        ViewGroup header = (ViewGroup) schedule.binding.recyclerView.getChildAt(0);
        assertEquals("サンプルツアー", texts(header).get(0));
        TestServer.waitFor(() -> shows((ImageView) header.getChildAt(0), images.get(0).getName()), 10000);
        // The venue's row, coloured white, holds its texts.
        TicketItemBinding tokyoRow = DataBindingUtil.getBinding(rowWith(schedule.binding.recyclerView, "東京会場"));
        // The live row's first two shown texts are the venue name and its merged dates, as in the
        // bound rows.
        assertEquals(rows.subList(tokyo, tokyo + 2), texts(tokyoRow.rootLayout).subList(0, 2));
        assertEquals(Color.WHITE, ((ColorDrawable) tokyoRow.rootLayout.getBackground()).getColor());
        assertTrue(tokyoRow.secondText.isShown());
    }

    @Test
    public void termsShowTheTermsAndTheLicenceButtonShowsAndHidesTheLicence() throws IOException {
        // The terms screen reads bundled assets, so no server start is needed.
        TermOfServiceActivity terms = Robolectric.buildActivity(TermOfServiceActivity.class).setup().get();

        // asset appends a final newline when missing, to match the screen's line-by-line reading.
        assertEquals(asset("TermOfService.txt"), terms.binding.bodyText.getText().toString());
        // The licence text sits in titleText, hidden at first. Each toggle click followed by an
        // idle flips its visibility.
        assertEquals(asset("license.txt"), terms.binding.titleText.getText().toString());
        assertEquals(text(R.string.license_button_title), terms.binding.toggleButton.getText().toString());
        assertTrue(terms.binding.toggleButton.isShown());
        assertFalse(terms.binding.titleText.isShown());
        terms.binding.toggleButton.performClick();
        // Runs the main looper's posted work so the visibility change has happened before it is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(terms.binding.titleText.isShown());
        terms.binding.toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(terms.binding.titleText.isShown());
    }

    @Test
    public void menuEntryWithAnAddressOpensItInTheBrowser() {
        start();
        // Menu entry 10 carries a url, so opening it starts a browser view intent with that url as
        // data.
        Intent intent = TestServer.openFromMenu(menuEntry(10).get("title").getAsString());

        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(menuEntry(10).get("url").getAsString(), intent.getDataString());
    }

    @Test
    public void webEntryWithoutAnAddressOpensTheWebPageScreenThatItsToolbarCloses() {
        // The same entry with its url blanked on the server opens the in-app web page screen
        // instead.
        JsonObject web = menuEntry(10);
        startWithEmpty(web, "url");
        Intent intent = TestServer.openFromMenu(web.get("title").getAsString());

        assertEquals(WebPageActivity.class.getName(), intent.getComponent().getClassName());
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class, intent).setup().get();
        // On this screen the toolbar's share button finishes the activity.
        toolbar(page).shareButton.performClick();
        assertTrue(page.isFinishing());
    }

    /**
     * Runs the launcher, then waits for the FAQ and manual files, which its sync goes on
     * downloading after it has opened the next screen.
     */
    private static void start() {
        // Each download may take up to 20000 ms, since both files are fetched in the background
        // after the launcher moves on.
        TestServer.start();
        TestServer.waitFor(() -> downloaded(ApiConfig.FAQ_FILE_NAME) && downloaded(ApiConfig.MANUAL_FILE_NAME), 20000);
    }

    /** Runs {@link #start()} with the entry's field empty on the server, then puts the field back. */
    private static void startWithEmpty(JsonObject entry, String field) {
        // Keeps the original element so it can be put back unchanged. Callers pass objects taken
        // from the server's data, so blanking the field changes what the server serves.
        JsonElement saved = entry.get(field);
        entry.addProperty(field, "");
        try {
            start();
        } finally {
            // Restored in finally, so later tests see the full data even if start() fails or times
            // out.
            entry.add(field, saved);
        }
    }

    /**
     * True only when the file exists and ResourceLoader has no task under the name, so a file
     * still being written does not count.
     */
    private static boolean downloaded(String name) {
        return new File(ResourceLoader.buildPath(name)).exists() && !ResourceLoader.tasks.containsKey(name);
    }

    /** The server's side-menu entry of the function. */
    private JsonObject menuEntry(int function) {
        // Linear search of the catalogue menu. A missing function fails the test with an
        // AssertionError.
        for (JsonElement entry : server.data.root.getAsJsonObject("catalogue").getAsJsonArray("menu")) {
            if (entry.getAsJsonObject().get("function").getAsInt() == function) {
                return entry.getAsJsonObject();
            }
        }
        throw new AssertionError("no menu entry " + function);
    }

    /** The row of the list that shows the given text, scrolled into view. */
    private static View rowWith(RecyclerView list, String text) {
        // Each position is bound off-screen to test its texts. Only the match is scrolled to, and
        // its live holder is returned so that clicks reach the real view.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(bound(list, i).itemView).contains(text)) {
                // Copied into an effectively final local so the lambda below can use it.
                int position = i;
                list.scrollToPosition(position);
                TestServer.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null, 10000);
                return list.findViewHolderForAdapterPosition(position).itemView;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** The texts of every row of the list, bound as when scrolled into view, in order. */
    private static List<String> rows(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        // Binds every position, not only the laid-out ones, so rows off the screen are included.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.addAll(texts(bound(list, i).itemView));
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    private static RecyclerView.ViewHolder bound(RecyclerView list, int position) {
        // Unchecked cast so that createViewHolder and bindViewHolder accept the adapter's holder
        // type.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        // Pushes pending data-binding values into the views before texts are read. It requires
        // every row layout to have a binding.
        DataBindingUtil.getBinding(holder.itemView).executePendingBindings();
        return holder;
    }

    /** The non-empty texts of the TextViews under the view, in layout order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Checks getVisibility rather than isShown, because holders from bound() are never
        // attached, and isShown is false for a view with no parent chain to the window.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /**
     * Whether the image view shows the picture the server serves under the name: one of its size
     * (Robolectric's graphics decode the size alone, and make up another for a missing file).
     */
    private boolean shows(ImageView view, String name) {
        // The served file lies beside the server data file, whose path comes from the
        // tour.server.data property with a default. Its name is the value that resources() maps
        // the image name to.
        Bitmap served = BitmapFactory.decodeFile(new File(new File(System.getProperty("tour.server.data", "stubs/server/data/tour.json")).getParentFile(),
                resources().get(name).getAsString()).getPath());
        // A non-bitmap drawable, or none, counts as not showing the image.
        Bitmap shown = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return shown != null && shown.getWidth() == served.getWidth() && shown.getHeight() == served.getHeight();
    }

    /** The manual page the pager shows. */
    private static ManualImageFragment shownPage(HowToDetailActivity detail) {
        // Idles the main looper so the pager's fragment transactions have run before fragments are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            // Relies on the pager marking only its current page's fragment as menu-visible.
            if (fragment.isMenuVisible()) {
                return (ManualImageFragment) fragment;
            }
        }
        throw new AssertionError("no page on screen");
    }

    /** The toolbar of a screen (the included toolbar layout's binding). */
    private static ControlBarBinding toolbar(Activity activity) {
        // Descends through first children from the content view until a view is tagged with a
        // ControlBarBinding. The toolbar must therefore lie on that first-child chain.
        View bar = activity.findViewById(android.R.id.content);
        while (!(bar.getTag(R.id.dataBinding) instanceof ControlBarBinding)) {
            bar = ((ViewGroup) bar).getChildAt(0);
        }
        return (ControlBarBinding) bar.getTag(R.id.dataBinding);
    }

    private int manualRequests() {
        int count = 0;
        // Counts requests on the resource route whose path ends with a slash followed by the
        // manual file name.
        for (TourServer.Request request : server.received("resource")) {
            count += request.path.endsWith("/" + ApiConfig.MANUAL_FILE_NAME) ? 1 : 0;
        }
        return count;
    }

    /** A resource file of the server's data. */
    private JsonObject resource(String name) {
        return resources().getAsJsonObject(name);
    }

    private JsonObject resources() {
        // The server data's map from resource file name to its JSON content.
        return server.data.root.getAsJsonObject("resources");
    }

    /** An asset's text as the terms screen reads it: each line ended by a newline. */
    private static String asset(String name) throws IOException {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Adds a newline only when missing: "abc" becomes "abc\n", while "abc\n" is returned
            // unchanged.
            return text.endsWith("\n") ? text : text + "\n";
        }
    }
}
