package app.config;

import android.content.Context;

/**
 * Local storage locations.
 */
public final class StoragePaths {

    private StoragePaths() {
    }

    /**
     * Name of the database file; the ORM names its file after the package the same way.
     */
    public static final String DB_NAME = "jp.pritedor.tour.kinkikids.orma.db";

    /**
     * Folder of the downloaded resources and other local data, ending with "/": the app's files
     * folder. Set by {@link #init(Context)} when the application starts, since the folder depends
     * on the context.
     */
    public static String CACHE_DIR;

    /**
     * Sets {@link #CACHE_DIR} from the application's files folder.
     *
     * @param context the application context
     */
    public static void init(Context context) {
        CACHE_DIR = context.getFilesDir().getPath() + "/";
    }
}
