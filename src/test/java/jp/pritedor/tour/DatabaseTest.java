/*
 * Builds a version-2 SQLite database by hand at the app's database path, together with image files
 * in the cache and files directories and a preference flag. It then opens the database through
 * DatabaseModule and checks what the next launch leaves behind. The User row keeps its id but
 * loses its check-in state, the Goods table is empty, every listed image file and the preference
 * key are gone, and the schema version reads 5. Everything old is written and closed before
 * provideOrmaDatabase runs, so the module finds the prepared state on disk.
 */
package jp.pritedor.tour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.config.StoragePaths;
import app.database.CartLine;
import app.module.DatabaseModule;
import jp.pritedor.tour.data.entity.OrmaDatabase;

/** The database an older version of the app left, as the next launch migrates it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void olderDatabaseKeepsTheUserAndDropsTheOldCatalogueAndItsImages() throws IOException {
        GoodsApplication app = GoodsApplication.instance;
        File file = app.getDatabasePath(StoragePaths.DB_NAME);
        // A fresh test app may have no databases directory yet, and openOrCreateDatabase needs the
        // parent directory to exist.
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        old.execSQL("CREATE TABLE Goods (image_file_name TEXT, goods_id TEXT PRIMARY KEY)");
        old.execSQL("INSERT INTO Goods VALUES ('g1.png', 'G1'), ('g2.png', 'G2')");
        old.execSQL("CREATE TABLE GoodsCategory (image_file_name TEXT, goods_category_id TEXT PRIMARY KEY)");
        old.execSQL("INSERT INTO GoodsCategory VALUES ('c1.png', 'C1')");
        old.execSQL("CREATE TABLE QRCode (image_name TEXT, id INTEGER PRIMARY KEY)");
        old.execSQL("INSERT INTO QRCode VALUES ('q1.png', 1)");
        old.execSQL("CREATE TABLE User (deviceToken TEXT NOT NULL, isCheckIn BOOLEAN NOT NULL,"
                + " checkInSalesVenueId TEXT, checkInSaleScheduleId TEXT, userId TEXT PRIMARY KEY)");
        old.execSQL("INSERT INTO User VALUES ('token', 1, 'V1', 'S1', 'U1')");
        // Version 2 is below the 5 asserted at the end, so the module's open finds an older schema
        // rather than an empty file.
        old.setVersion(2);
        // Closing flushes the rows and releases the file before the module opens the same path.
        old.close();
        // These names match the image_file_name values of the Goods and GoodsCategory rows above;
        // the test later checks that each file is deleted.
        for (String image : new String[] {"g1.png", "g2.png", "c1.png"}) {
            new File(StoragePaths.CACHE_DIR + image).createNewFile();
        }
        // The QR image sits in the files directory under the QRCode row's image_name; mode 0 is
        // MODE_PRIVATE.
        app.openFileOutput("q1.png", 0).close();
        // commit writes synchronously, so the key exists before the module opens the database.
        app.getPassportPreferences().edit().putBoolean("is_show_walkthrough_key", false).commit();

        OrmaDatabase database = new DatabaseModule(app).provideOrmaDatabase();
        CartLine user = database.selectFromUser().value();

        assertEquals("U1", user.userId);
        // The row was inserted with isCheckIn 1 and venue V1, so these checks show that the
        // check-in state was cleared while userId U1 was kept.
        assertFalse(user.isCheckIn);
        assertNull(user.checkInSalesVenueId);
        // Two Goods rows were inserted, so a count of 0 means the old catalogue rows were dropped.
        assertEquals(0, database.selectFromGoods().count());
        for (String image : new String[] {"g1.png", "g2.png", "c1.png"}) {
            assertFalse(image, new File(StoragePaths.CACHE_DIR + image).exists());
        }
        assertFalse(new File(app.getFilesDir(), "q1.png").exists());
        assertFalse(app.getPassportPreferences().contains("is_show_walkthrough_key"));
        // A separate read-only connection reads the stored user_version after the module has
        // finished with the file.
        SQLiteDatabase migrated = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        assertEquals(5, migrated.getVersion());
        migrated.close();
    }
}
