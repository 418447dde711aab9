/*
 * Singleton entry point for loading cached resources as Singles. Each load builds a Single backed
 * by a LoadSession that carries this loader, a key, the resource name and a flag; the work runs
 * only once the Single is subscribed. Started download tasks are tracked in a static map shared
 * across the process.
 */
package app.data2;

import app.config.StoragePaths;
import app.data.StatusInfo;
import app.data3.SettingsRepository;
import app.model.SignedCookies;

import io.reactivex.Single;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import solver.UrlBuilder;
import util.ContentUrls;

@Singleton
public final class ResourceLoader extends DisposableHolder {
    /**
     * Maps a resource key to its ResourceDownloadTask; TaskDispatcher puts each started task here,
     * and a new task for the same key replaces the old entry.
     */
    public static HashMap tasks = new HashMap();
    public SignedCookies api;
    public SettingsRepository dataStore;

    /**
     * Builds a path under the cache directory for the given name using UrlBuilder.join.
     */
    public static String buildPath(String str) {
        return UrlBuilder.join(new StringBuilder(), StoragePaths.CACHE_DIR, str);
    }

    @Inject
    public ResourceLoader(SettingsRepository settingsRepository) {
        this.dataStore = settingsRepository;
    }

    public final Single<StatusInfo> loadResource(String str, boolean z) {
        // The key is derived from the name with ContentUrls.keyOf, so the same name always maps to
        // the same key.
        return loadResource(str, ContentUrls.keyOf(str), z);
    }

    public final Single<StatusInfo> loadResource(String str, String str2, boolean z) {
        // LoadSession receives the key before the name, the reverse of this method's parameter
        // order.
        return Single.create(new LoadSession(this, str2, str, z));
    }
}
