/*
 * Runs one of two Single sources over the manual, chosen by type, and both read it through
 * ConfigLoader.loadConfig. Type 0 deletes the cached image of every page in every section of the
 * loaded manual, then the manual file itself, and emits true. Any other type emits the loaded
 * manual wrapped in a SyncResult.
 */
package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;

import solver.UrlBuilder;

import util.ContentUrls;

import app.config.ApiConfig;
import app.config.DisplayUtils;
import app.config.ResultType;
import app.config.StoragePaths;
import app.data.SyncResult;
import app.data2.ResourceLoader;
import app.database.ManualData;

/**
 * Single sources over the manual data: deleting its cached files, or loading it.
 */
public final class CacheCleanTask implements SingleOnSubscribe {

    public final int type;

    public final ConfigLoader repository;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // Type 0 catches nothing here, so an exception from loading or deleting reaches the
        // subscriber as an error through Single.create.
        switch (type) {
            case 0:
                // Deletes every cached manual page file and then the manual file itself.
                ConfigLoader configLoader = repository;
                ManualData config = configLoader.loadConfig();
                // When no manual loads, nothing is deleted, but true is still emitted below.
                if (config != null) {
                    for (ManualData.ManualSection manualSection : config.getSections()) {
                        for (ManualData.ManualPage content : manualSection.getContents()) {
                            for (String imageFileName : content.getPageList()) {
                                // Empty or null page names are skipped, so only named pages
                                // produce a path under CACHE_DIR.
                                if (!DisplayUtils.isNullOrEmpty(imageFileName)) {
                                    File file = new File(
                                            UrlBuilder.join(
                                                    new StringBuilder(),
                                                    StoragePaths.CACHE_DIR,
                                                    imageFileName
                                            )
                                    );
                                    ContentUrls.deleteFile(file);
                                }
                            }
                        }
                    }
                    // The manual file is resolved through ResourceLoader's path, not the cache
                    // directory, so it needs its own deletion.
                    String path = ResourceLoader.buildPath(ApiConfig.MANUAL_FILE_NAME);
                    File manualFile = new File(path);
                    ContentUrls.deleteFile(manualFile);
                }
                emitter.onSuccess(true);
                break;

            default:
                // Emits the loaded manual data.
                ConfigLoader loader = repository;
                try {
                    ManualData settings = loader.loadConfig();
                    if (settings == null) {
                        // A null load is reported as DownloadError with no data.
                        emitter.onSuccess(new SyncResult(ResultType.DownloadError, null));
                    }
                    emitter.onSuccess(new SyncResult(ResultType.Success, settings));
                } catch (Exception e) {
                    // Loading errors go to onError only while the subscriber is still attached;
                    // otherwise they are dropped.
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
                break;
        }

    }

    public CacheCleanTask(ConfigLoader repository, int type) {
        this.type = type;
        this.repository = repository;
    }
}
