/*
 * Builds the list of image URLs to download from three tables: the concert-stage after-image,
 * goods-category images and goods images. For each image it queues, it writes the current update
 * value into the matching "_before" column, before any download happens. The concert-stage image
 * is queued in two cases: its local file exists and its recorded before-date is older than its
 * update date, or no local file exists and the current activity is not TopActivity. The other two
 * tables are filtered by a field comparison plus the isDeleted flag. The list is then emitted
 * directly as FilterList(true, list), or, when subscribeUpdates is set, handed with the emitter to
 * a MultiTaskHandler that runs after the repository's permission request.
 */
package app.tasks;

import io.reactivex.SingleEmitter;

import java.util.ArrayList;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

import app.config.DisplayUtils;
import app.config.ResourceType;
import app.data.FilterList;
import app.database.ConcertStageUpdater;
import app.database.EntityQuery;
import app.database.GoodsCategoryQueryFilter;
import app.database.GoodsImageInfo;
import app.database.PurchaseRecord;
import app.database.SerializedEvent;
import app.rx.handlers.MultiTaskHandler;

import util.ContentUrls;

/**
 * Collects the images whose stored update date is newer than the recorded one,
 * records the new dates and emits the list of images to download.
 */
public final class ContentsUpdateTask implements Runnable {

    /**
     * Supplies the database, the file-existence check, the permission checker and the disposables
     * used by run().
     */
    public final ImageCacheRepository repository;

    /**
     * When true, emission is delegated to a MultiTaskHandler after the permission request instead
     * of happening in run().
     */
    public final boolean subscribeUpdates;

    /**
     * Receives the FilterList, either from run() itself or through the MultiTaskHandler.
     */
    public final SingleEmitter emitter;

    @Override
    public final void run() {
        ImageCacheRepository imageCacheRepository = repository;
        boolean withPermissions = subscribeUpdates;
        SingleEmitter resultEmitter = emitter;

        ResourceType resourceType = ResourceType.Contents;
        // The concert-stage image becomes an Events URL, while the goods images below become
        // Contents URLs.
        ResourceType resourceType2 = ResourceType.Events;

        // Images to download.
        ArrayList<FilterList.Filter> resourceList = new ArrayList<>();

        // Only one concert-stage row is read; a missing row, or a null or empty
        // afterImageFileName, skips this whole step.
        SerializedEvent event = imageCacheRepository.database.selectFromConcertStage().valueOrNull();

        if ((event != null) && !DisplayUtils.isNullOrEmpty(event.afterImageFileName)) {
            // With a local file, refresh when the image was updated since the last record.
            String mimeType = event.afterImageFileName;
            // The file name is resolved through ResourceLoader.buildPath before its existence is
            // checked.
            boolean fileExists = imageCacheRepository.isFileExisting(mimeType);
            boolean resourceDeprecated;
            if (fileExists) {
                // For example, before 100 and update 200 gives true and queues the image; before
                // 200 and update 200 gives false.
                resourceDeprecated = event.afterImageUpdateDateBefore < event.afterImageUpdateDate;
            } else {
                // Without a local file, refresh unless the top screen is showing.
                resourceDeprecated = !(GoodsApplication.instance.getCurrentActivity() instanceof TopActivity);
            }

            if (resourceDeprecated) {
                resourceList.add(new FilterList.Filter(
                        ContentUrls.buildUrl(
                                resourceType2,
                                event.afterImageFileName
                        )
                ));
                // The row is matched by its id, and afterImageUpdateDate is stored as its new
                // before value.
                ConcertStageUpdater updateQuery = imageCacheRepository.database
                        .updateConcertStage();
                updateQuery.whereConcertStageId(
                        event.id
                );
                updateQuery.values.put("`after_image_update_date_before`", Long.valueOf(event.afterImageUpdateDate));
                updateQuery.execute();
            }
        }

        // Every goods-category row is checked; a row is queued only when its image name is
        // non-empty, id is less than sortOrder and isDeleted is set.
        ArrayList<GoodsImageInfo> goodsImageInfos = (ArrayList<GoodsImageInfo>) imageCacheRepository.database
                .selectFromGoodsCategory()
                .toList();
        for (GoodsImageInfo image : goodsImageInfos) {
            if (!DisplayUtils.isNullOrEmpty(image.imageFileName)) {
                // For example, id 3 with sortOrder 5 passes, while id 5 with sortOrder 5 does not.
                if ((image.id < image.sortOrder) && !image.imageFileName.isEmpty()) {
                    if (image.isDeleted) {
                        resourceList.add(new FilterList.Filter(
                                ContentUrls.buildUrl(
                                        resourceType,
                                        image.imageFileName
                                )
                        ));
                        GoodsCategoryQueryFilter updateQuery2 = imageCacheRepository.database
                                .updateGoodsCategory();
                        // The update targets the row whose id column equals goodsCategoryId and
                        // stores sortOrder as its before value.
                        updateQuery2.where(updateQuery2.table.idColumn, image.goodsCategoryId);
                        updateQuery2.values.put("`image_file_update_date_before`", Long.valueOf(image.sortOrder));
                        updateQuery2.execute();
                    }
                }
            }
        }

        // Goods images follow the same rule, comparing quantity against createdAt and using name
        // as the file name.
        ArrayList<PurchaseRecord> drImages = (ArrayList<PurchaseRecord>) imageCacheRepository.database
                .selectFromGoodsImage()
                .toList();
        for (PurchaseRecord image : drImages) {
            if (!DisplayUtils.isNullOrEmpty(image.name)) {
                if ((image.quantity < image.createdAt) && !image.name.isEmpty()) {
                    if (image.isDeleted) {
                        resourceList.add(new FilterList.Filter(
                                ContentUrls.buildUrl(
                                        resourceType,
                                        image.name
                                )
                        ));
                        EntityQuery updateQuery3 = imageCacheRepository.database
                                .updateGoodsImage();
                        // Here the row is matched by its own id, and createdAt is stored.
                        updateQuery3.where(updateQuery3.table.idColumn, image.id);
                        updateQuery3.values.put("`image_file_update_date_before`", Long.valueOf(image.createdAt));
                        updateQuery3.execute();
                    }
                }
            }
        }

        // Because the handler's subscription is added to the repository's disposables, disposing
        // the repository also cancels the pending permission step.
        if (withPermissions) {
            // Continues after the permission request.
            imageCacheRepository.disposables.add(
                    imageCacheRepository.cache
                            .getPermissions()
                            .subscribe(
                                    new MultiTaskHandler(
                                            imageCacheRepository,
                                            resourceList,
                                            resultEmitter,
                                            1
                                    )
                            )
            );
        } else {
            // Emits the collected list directly.
            resultEmitter.onSuccess(new FilterList(true, resourceList));
        }
    }

    public ContentsUpdateTask(ImageCacheRepository repository, boolean subscribeUpdates, SingleEmitter emitter) {
        this.repository = repository;
        this.subscribeUpdates = subscribeUpdates;
        this.emitter = emitter;
    }
}
