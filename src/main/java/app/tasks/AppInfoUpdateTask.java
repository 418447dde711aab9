/*
 * Writes one date into the app information row and then reports success through the emitter. The
 * kind selects the column: 0 is qaUpdateDate, 1 is manualUpdateDate, 2 is appVersionUpdateDate,
 * and any other value is informationUpdateDate. Each branch reads the row from
 * selectFromAppInformation. When that row exists, the branch updates only the selected column,
 * matched by the row's id. When no row exists, it inserts a new ConcertEntity with just that date
 * set. No branch catches exceptions, so a failing database call propagates out of run without the
 * emitter being called.
 */
package app.tasks;

import app.config.ResultType;
import app.database.AppInformationQueryFilter;
import app.database.ConcertEntity;

import io.reactivex.SingleEmitter;

/**
 * Stores one of the app information update dates; {@code kind} selects the column.
 */
public final class AppInfoUpdateTask implements Runnable {
    /**
     * Any value other than 0, 1 or 2, negatives included, falls to the default branch and writes
     * informationUpdateDate.
     */
    public final int kind;
    public final ImageCacheRepository repository;
    /**
     * Boxed with Long.valueOf for the update map and stored as given; no range check is made.
     */
    public final long date;
    /**
     * Receives ResultType.Success once per run, and only after the update or insert has returned.
     */
    public final SingleEmitter emitter;

    public AppInfoUpdateTask(ImageCacheRepository repository, long date, SingleEmitter emitter, int kind){
        this.kind = kind;
        this.repository = repository;
        this.date = date;
        this.emitter = emitter;
    }

    @Override
    public final void run() {
        ResultType success = ResultType.Success;
        switch (kind) {
            case 0: {
                // On update, the other three date columns of the existing row keep their values;
                // on insert, the new row carries only this one date.
                ConcertEntity entity = repository.database.selectFromAppInformation().valueOrNull();
                if (entity != null) {
                    AppInformationQueryFilter updater = repository.database.updateAppInformation();
                    updater.whereId(entity.id);
                    // The column name is back-quoted as an SQL identifier, because the values map
                    // is keyed by the raw column text.
                    updater.values.put("`qaUpdateDate`", Long.valueOf(date));
                    updater.execute();
                } else {
                    ConcertEntity appInfo = new ConcertEntity();
                    appInfo.qaUpdateDate = date;
                    repository.database.insertIntoAppInformation(appInfo);
                }
                emitter.onSuccess(success);
                return;
            }
            case 1: {
                ConcertEntity entity = repository.database.selectFromAppInformation().valueOrNull();
                if (entity != null) {
                    AppInformationQueryFilter updater = repository.database.updateAppInformation();
                    updater.whereId(entity.id);
                    updater.values.put("`manualUpdateDate`", Long.valueOf(date));
                    updater.execute();
                } else {
                    ConcertEntity appInfo = new ConcertEntity();
                    appInfo.manualUpdateDate = date;
                    repository.database.insertIntoAppInformation(appInfo);
                }
                emitter.onSuccess(success);
                return;
            }
            case 2: {
                ConcertEntity entity = repository.database.selectFromAppInformation().valueOrNull();
                if (entity != null) {
                    AppInformationQueryFilter updater = repository.database.updateAppInformation();
                    updater.whereId(entity.id);
                    updater.values.put("`appVersionUpdateDate`", Long.valueOf(date));
                    updater.execute();
                } else {
                    ConcertEntity appInfo = new ConcertEntity();
                    appInfo.appVersionUpdateDate = date;
                    repository.database.insertIntoAppInformation(appInfo);
                }
                emitter.onSuccess(success);
                return;
            }
            default: {
                // Same select, update-or-insert and emit sequence as the three numbered kinds,
                // applied to informationUpdateDate.
                ConcertEntity entity = repository.database.selectFromAppInformation().valueOrNull();
                if (entity != null) {
                    AppInformationQueryFilter updater = repository.database.updateAppInformation();
                    updater.whereId(entity.id);
                    updater.values.put("`informationUpdateDate`", Long.valueOf(date));
                    updater.execute();
                } else {
                    ConcertEntity appInfo = new ConcertEntity();
                    appInfo.informationUpdateDate = date;
                    repository.database.insertIntoAppInformation(appInfo);
                }
                emitter.onSuccess(success);
                return;
            }
        }
    }
}
