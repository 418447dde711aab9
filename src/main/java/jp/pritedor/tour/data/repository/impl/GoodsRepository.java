/*
 * Keeps a local database of one concert stage's goods data in step with the server and serves it
 * to callers as RxJava Singles. updateGoods fetches the configuration through the API.
 * saveGoodsInfo then writes it inside a database transaction in this order: stage, colors and
 * menu, then for each sales venue its schedules, categories, goods and goods images. After that,
 * rows the response no longer mentions are pruned and a QR code rebuild is started. getGoodsList
 * builds a CatalogState from one venue's goods, images, categories and QR code selection.
 * Subscriptions that this class starts itself are held in one CompositeDisposable, which dispose
 * cancels.
 */
package jp.pritedor.tour.data.repository.impl;

import app.tasks.ActionDispatcher;
import app.tasks.ConcertRepository;

import orm.NoValueException;

import app.config.DisplayUtils;
import app.config.InfoMenuType;
import app.config.ResultType;
import app.config.StoragePaths;

import com.google.gson.Gson;

import app.data.CatalogState;
import app.data.ItemListPair;
import app.data.TextValue;
import app.data.VenueTargets;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import retrofit2.Response;

import app.database.GoodsSalesDateQueryBuilder;
import app.database.ColumnQuery;
import app.database.FilterQuery;
import app.database.SalesVenueData;
import app.database.ItemQueryBuilder;
import app.database.SalesVenueQueryBuilder;
import app.database.NamedItem;
import app.database.GoodsImageQueryBuilder;
import app.database.QrCodeItem;
import app.database.EntityQuery;
import app.database.ConcertRecord;
import app.database.GoodsItem;
import app.database.GoodsImageInfo;
import app.database.GoodsQuery;
import app.database.GoodsImageQuery;
import app.database.GoodsSalesVenueQuery;
import app.database.RecordQueryBuilder;
import app.database.QRCodeGoodsQueryBuilder;
import app.database.ScheduleQueryBuilder;
import app.database.ConcertStageQueryBuilder;
import app.database.ConcertStageUpdater;
import app.database.VenueQueryBuilder2;
import app.database.GoodsCategoryQueryBuilder;
import app.database.ReservationInfo;
import app.database.VenueQueryFilter;
import app.database.GoodsCategoryQueryFilter;
import app.database.SerializedEvent;
import app.database.PurchaseRecord;
import app.database.SettingsSnapshot;
import app.database.ImageFileQueryBuilder;
import app.database.QrCodeQueryBuilder;

import app.model.ApiResponse;
import app.model.ErrorResponse;
import app.model.ConcertConfig;

import app.data3.GoodsRepository2;

import util.ContentUrls;

public class GoodsRepository implements GoodsRepository2 {
    private ApiInterface apiInterface;
    /**
     * Holds the three subscriptions this class starts itself: the inner save in updateGoods, the
     * QR code rebuild and the venue dispatch. Because it is public, callers can also add to it.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();

    private OrmaDatabase db;

    public GoodsRepository(OrmaDatabase database, ApiInterface apiInterface) {
        db = database;
        this.apiInterface = apiInterface;
    }

    // region Overrides
    @Override
    public Single<Boolean> saveSerialNumber(String id, String serialNumber) {
        // Writes or clears the serial number of the sales-date row whose id matches, and a null
        // serial number stores SQL NULL. True is emitted without checking whether any row matched,
        // and any exception goes to onError.
        return Single.create(emitter -> {
            try {
                ColumnQuery updater = db.updateGoodsSalesDate();
                updater.where(updater.table.idProperty, id);
                if (serialNumber == null) {
                    updater.values.putNull("`serial_number`");
                } else {
                    updater.values.put("`serial_number`", serialNumber);
                }
                updater.execute();

                emitter.onSuccess(true);
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public Single<ItemListPair> checkSoldOutGoods(List<QrCodeItem> list) {
        // Runs synchronously on the subscribing thread. The filter drops QR items whose goods id
        // has no goods row, and the remaining items are checked in order, so newList holds the
        // goods rows in the same order as the returned items. For example, items for goods A (not
        // stored), B and C return [B, C], with newList [B-row, C-row].
        return Single.create(emitter -> {
            Boolean[] isExist = {false};
            List<ConcertRecord> newList= new ArrayList<>();

                // blockingGet waits for the whole stream. An exception thrown inside it, such as
                // the NoValueException from checkSoldOutGoodsItem, escapes the lambda, and
                // Single.create passes it to onError.
                List<QrCodeItem> goodsFor = Observable.fromArray(list.toArray(new QrCodeItem[0]))
                        .filter(this::hasGoodsForCheck)
                        .map(item -> checkSoldOutGoodsItem(newList, isExist, item))
                        .toList()
                        .blockingGet();

            emitter.onSuccess(new ItemListPair(goodsFor, newList));
        });
    }

    @Override
    public Single<ResultType> setGoodsSoldOut(String goodId) {
        // Sets `soldout_flag` on the goods row whose id matches. Failures are reported as
        // ResultType.InternalError through onSuccess, so subscribers never get onError from this
        // method.
        return Single.create(emitter -> {
            try {
                ItemQueryBuilder updater = db.updateGoods();
                updater.where(updater.tableInfo.idProperty, goodId);
                updater.values.put("`soldout_flag`", Boolean.TRUE);
                updater.execute();

                emitter.onSuccess(ResultType.Success);
            } catch (Exception e) {
                emitter.onSuccess(ResultType.InternalError);
            }
        });
    }

    @Override
    public Single<List<ReservationInfo>> getMenuList() {
        return Single.create(emitter -> {
            // Emits every menu row. There is no try here, so a query exception is passed to
            // onError by Single.create.
            List<ReservationInfo> list =  db.selectFromMenu().toList();
            emitter.onSuccess(list);
        });
    }

    @Override
    public Single<CatalogState> getGoodsList(TextValue model) {
        // model.text is used as the sales venue id. The venue row supplies the stage id
        // (venueAddress) used to load the stage master, and its salesVenueId selects the goods,
        // the categories and the QR code root.
        return Single.create(emitter -> {
            try {
                GoodsSalesVenueQuery venueQuery = db.selectFromGoodsSalesVenue();
                venueQuery.whereSalesVenueId(model.text);
                // The venue row is used without a null check. Any exception from this lookup or a
                // later step is routed by the catch to onError.
                SalesVenueData salesVenue = (SalesVenueData) venueQuery.value();

                ConcertStageQueryBuilder stageQuery = db.selectFromConcertStage();
                stageQuery.whereConcertStageId(salesVenue.venueAddress);
                SerializedEvent master = (SerializedEvent) stageQuery.value();

                FilterQuery goodsQuery = db.selectFromGoods();
                // Goods rows are matched on the sales venue id through whereSubtitle.
                goodsQuery.whereSubtitle(salesVenue.salesVenueId);
                List<ConcertRecord> goods_list = goodsQuery.toList();

                List<PurchaseRecord> selected_goods = new ArrayList<>();
                // Collects the image rows of each goods row into selected_goods, in goods order.
                // This runs one image query per goods row.
                Observable.fromArray(goods_list.toArray(new ConcertRecord[0])).forEach(i -> addGoodsImagesToList(selected_goods, i));

                GoodsCategoryQueryBuilder categoryQuery = db.selectFromGoodsCategory();
                categoryQuery.where(categoryQuery.table.salesVenueIdColumnProperty, salesVenue.salesVenueId);
                List<GoodsImageInfo> images_list = categoryQuery.toList();

                QRCodeGoodsQueryBuilder qrCodeList_tmp;
                List<QrCodeItem> qrCodeList = new ArrayList<>();

                QrCodeQueryBuilder rootQuery = db.selectFromQRCode();
                rootQuery.setSalesVenueId(salesVenue.salesVenueId);
                // Looks up the stored QR code root for this venue; null means none is stored yet.
                NamedItem qrCodeRoot = (NamedItem) rootQuery.valueOrNull();

                // With no stored root, a new root is built in memory only. Nothing in this method
                // inserts it, and qrCodeList stays empty.
                if(qrCodeRoot == null){
                    qrCodeRoot = new NamedItem(salesVenue.salesVenueId);
                    // Probing starts at the row count plus one and moves up to the first free id.
                    // For example, stored ids 1, 2 and 4 give a count of 3, so probing tries 4,
                    // finds it taken, and settles on 5.
                    long rootId = db.selectFromQRCode().count() + 1;
                    // take the first id that is not used yet
                    while (true) {
                        QrCodeQueryBuilder idQuery = db.selectFromQRCode();
                        idQuery.setId(rootId);
                        if (idQuery.valueOrNull() == null) {
                            break;
                        }
                        rootId ++;
                    }
                    qrCodeRoot.id = rootId;
                    // The new root links to the id of the stage master loaded above.
                    qrCodeRoot.link = master.id;
                } else {
                    qrCodeList_tmp = db.selectFromQRCodeGoods();
                    qrCodeList_tmp.whereQrCodeId(qrCodeRoot.id);
                    // The first query only checks that the root has at least one goods entry. If
                    // it does, a second query loads all of them.
                    if(qrCodeList_tmp.valueOrNull() != null) {
                        QRCodeGoodsQueryBuilder qrCodeGoodsQuery = db.selectFromQRCodeGoods();
                        qrCodeGoodsQuery.whereQrCodeId(qrCodeRoot.id);
                        qrCodeList = qrCodeGoodsQuery.toList();
                    }
                }

                // header is the QR code root, primaryItems the venue's goods, secondaryItems its
                // categories, config the stage master, selectedItems the QR code goods and extras
                // the goods images.
                CatalogState catalogState = new CatalogState();
                catalogState.status = ResultType.Success;
                catalogState.header = qrCodeRoot;
                catalogState.primaryItems = goods_list;
                catalogState.secondaryItems = images_list;
                catalogState.config = master;
                catalogState.selectedItems = qrCodeList;
                catalogState.extras = selected_goods;

                emitter.onSuccess(catalogState);
            } catch (Exception e) {
                // The error is dropped when the subscriber has already disposed.
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<ResultType> updateGoods() {
        // The API call blocks the subscribing thread. When the response succeeds and has data, the
        // result comes from saveGoodsInfo: true maps to Success and false to InternalError. Any
        // other response status is passed through unchanged as the result.
        return Single.create(emitter -> {
            try {
                // For HTTP codes other than 200, 400 and 500, analyseResponse returns null.
                // Reading response.status then throws, and the catch reports it through onError.
                ApiResponse<ConcertConfig> response = getGoodsInfoFromApi();

                if (response.status == ResultType.Success && response.data != null) {
                    // The inner save is tracked so dispose cancels it. Once the composite is
                    // disposed, anything added to it is disposed at once, and this emitter then
                    // gets no result.
                    subscriptions.add(
                            saveGoodsInfo(response.data)
                                    .subscribe(
                                            aBoolean -> emitter.onSuccess(aBoolean ? ResultType.Success : ResultType.InternalError),
                                            emitter::onError));
                } else {
                    emitter.onSuccess(response.status);
                }

            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        });
    }

    @Override
    public Single<String> getIconColor(InfoMenuType fromMenuItem) {
        // The color comes from `memo`, where saveMenuItems stores the menu icon color. A menu
        // table without the type's row gives "". Rows are matched by their function code
        // (`adultCount`).
        return Single.create(emitter -> {

            List<ReservationInfo> list = db.selectFromMenu().toList();

            for (ReservationInfo i: list ) {
                // The first row whose function code matches is used, and later rows with the same
                // code are ignored.
                if(i.adultCount == fromMenuItem.code){
                    emitter.onSuccess(i.memo);
                    return;
                }
            }
            emitter.onSuccess("");
        });
    }

    @Override
    public Single<String> getNavigationTitle(InfoMenuType fromMenuItem) {
        // GOODS_APP_PLUS reads `time` and every other type reads `venueName`. saveMenuItems stores
        // the menu title and subtitle in these fields.
        return Single.create(emitter -> {

            List<ReservationInfo> list = db.selectFromMenu().toList();

            for (ReservationInfo i: list ) {
                if(i.adultCount == fromMenuItem.code){
                    if (fromMenuItem == InfoMenuType.GOODS_APP_PLUS){
                        emitter.onSuccess(i.time);
                    } else {
                        emitter.onSuccess(i.venueName);
                    }
                    return;
                }
            }
            emitter.onSuccess("");

        });
    }

    @Override
    public Single<String> getSerialNumber(String clipboardId) {
        return Single.create(emitter -> {
            try {
                GoodsSalesDateQueryBuilder query = db.selectFromGoodsSalesDate();
                query.whereId(clipboardId);
                // A missing row, a null serial number and any exception all produce an empty
                // string, the same as a stored empty value.
                GoodsItem record = (GoodsItem) query.valueOrNull();

                String serialNumber = record == null || record.serialNumber == null ? "" : record.serialNumber;
                emitter.onSuccess(serialNumber);

            } catch (Exception e) {
                emitter.onSuccess("");
            }
        });
    }

    @Override
    public void dispose() {
        // Cancels a pending save, QR code rebuild or venue dispatch. The Singles returned by the
        // public methods are not tracked here, because their subscribers own them.
        subscriptions.dispose();
    }

    @Override
    public boolean isDisposed() {
        return subscriptions.isDisposed();
    }

    // endregion
    // region HelperMethods

    // ## GoodsRepository - Detail

    public QrCodeItem checkSoldOutGoodsItem(List<ConcertRecord> newList, Boolean[] isExist, QrCodeItem qrCodeContent) throws Exception {
        // Loads the goods row by id and appends it to newList. When the row's isSelling is true,
        // the method zeroes the item's count and sets isExist[0]. isSelling is the field
        // saveGoodsMaster writes to `soldout_flag`, so a goods row flagged sold out resets the
        // count to 0.
        FilterQuery query = db.selectFromGoods();
        query.whereTitle(qrCodeContent.goodsId);
        Object found = query.valueOrNull();
        // checkSoldOutGoods filters with hasGoodsForCheck first. This throw is therefore reached
        // only if the row disappears between the two queries, or if the method is called on its
        // own.
        if (found == null) {
            throw new NoValueException("Expected single get but nothing for Goods");
        }
        ConcertRecord updatedGoods = (ConcertRecord) found;
        newList.add(updatedGoods);

        if (updatedGoods.isSelling) {
            // The item is changed in place and also returned, so the caller's list entry sees the
            // new count.
            qrCodeContent.count = 0;
            isExist[0] = true;
        }
        return qrCodeContent;
    }

    public boolean hasGoodsForCheck(QrCodeItem qrCodeContent) throws Exception {
        // Uses the same lookup as checkSoldOutGoodsItem as a filter, which adds one query per
        // item.
        FilterQuery query = db.selectFromGoods();
        query.whereTitle(qrCodeContent.goodsId);
        return query.valueOrNull() != null;
    }

    public void addGoodsImagesToList(List<PurchaseRecord> goods, ConcertRecord record) throws Exception {
        // record.name is the goods id, the same key that saveGoodsMaster and deleteGoodsEntry use
        // as the goods row id.
        GoodsImageQueryBuilder query = db.selectFromGoodsImage();
        query.where(query.tableInfo.goodsIdColumn, record.name);
        goods.addAll(query.toList());
    }

    // ## Goods Repository - Update

    private ApiResponse<ConcertConfig> getGoodsInfoFromApi() {
        // execute() blocks until the HTTP exchange finishes. A network or parsing exception is
        // returned as an error ApiResponse rather than thrown.
        try {
            Response<String> response = apiInterface.getGoodsInfo().execute();
            return analyseResponse(response, ConcertConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            return new ApiResponse<>(e);
        }
    }

    /**
     * A 200 body is parsed as dataType. A 400 or 500 body is parsed as ErrorResponse, and the
     * result is an error response. Any other code returns null.
     */
    private <TModel> ApiResponse<TModel> analyseResponse(Response<String> response, Class<TModel> dataType) {
        switch (response.code()) {
            case 200:
                TModel data = new Gson().fromJson(response.body(), dataType);
                return new ApiResponse<>(data);
            case 400:
            case 500:
                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                // The error message carries only the status code; for example, a 500 answer gives
                // "HTTP 500".
                return new ApiResponse<>(new Exception("HTTP " + response.code()));
            default:
                return null;
        }
    }

    public Single<Boolean> saveGoodsInfo(ConcertConfig data) {
        // The whole save runs inside one synchronous database transaction. saveGoodsInfoAsync
        // signals the emitter, either directly or later from the venue dispatch.
        return Single.create(emitter -> db.transactionSync(() -> saveGoodsInfoAsync(data, emitter)));
    }

    private void saveMenu(List<ConcertConfig.MenuItem2> menuItems) {
        // Runs the menu delete-and-reinsert in its own transactionSync block.
        db.transactionSync(() -> saveMenuItems(menuItems));
    }

    // ## GoodsRepository - Save Goods

    private void removeCategory() {
        db.transactionSync(this::clearCategoryImages);
    }

    private void removeImagePath(String image_url) {
        // The stored name is appended to StoragePaths.CACHE_DIR as it is, so a name "a.png" refers
        // to CACHE_DIR + "a.png".
        File file = new File(StoragePaths.CACHE_DIR + image_url);

        ContentUrls.deleteFile(file);
    }

    public static boolean isSameCategory(String value, GoodsImageInfo goodsImageInfo) throws Exception {
        // Compares without throwing on nulls; a row with a null category id matches only a null
        // value.
        return Objects.equals(goodsImageInfo.goodsCategoryId, value);
    }

    public void deleteCategoryFile(GoodsImageInfo goodsImage) throws Exception {
        // Deletes the category's cached image first, then its row, matched by category id.
        File file = new File(StoragePaths.CACHE_DIR + goodsImage.imageFileName);
        ContentUrls.deleteFile(file);

        GoodsImageQuery deleter = db.deleteFromGoodsCategory();
        deleter.where(deleter.table.idColumn, goodsImage.goodsCategoryId);
        deleter.execute();
    }

    public void clearCategoryImages() {
        // Deletes every cached category image, then all category rows. It is reached through
        // removeCategory when the stored stage is replaced.
        List<GoodsImageInfo> storageList = db.selectFromGoodsCategory().toList();
        Observable.fromArray(storageList.toArray(new GoodsImageInfo[0]))
                .forEach(i -> removeImagePath(i.imageFileName));

        db.deleteFromGoodsCategory().execute();
    }

    private void removeConcertStage() {
        db.transactionSync(this::removeConcertStageAsync);
    }

    public void clearConcertStageImages(SerializedEvent concertStage) throws Exception {
        // Each stage row has three cached images (before, check-in and after), and all three are
        // deleted.
        final String image_before = StoragePaths.CACHE_DIR + concertStage.beforeImageFileName;
        File img_0 = new File(image_before);
        ContentUrls.deleteFile(img_0);

        final String image_check = StoragePaths.CACHE_DIR + concertStage.checkinImageFileName;
        File img_1 = new File(image_check);
        ContentUrls.deleteFile(img_1);

        final String image_after = StoragePaths.CACHE_DIR + concertStage.afterImageFileName;
        File img_2 = new File(image_after);
        ContentUrls.deleteFile(img_2);
    }

    public void removeConcertStageAsync() {
        // Files are deleted before the rows, while the loaded rows still supply their file names.
        List<SerializedEvent> storageList = db.selectFromConcertStage().toList();

        Observable.fromArray(storageList.toArray(new SerializedEvent[0]))
                .forEach(this::clearConcertStageImages);
        db.deleteFromConcertStage().execute();
    }

    // Stored entries whose id is still in the list are kept; all others are deleted.
    private void removeGoodsId(List<String> list) {
        // Each pass iterates an array copy, so removing matches from storageList inside forEach
        // does not disturb the iteration. For example, stored goods A, B and C with a list of [A,
        // C] leave [B], and only B is deleted. An empty list deletes every goods row.
        List<ConcertRecord> storageList = db.selectFromGoods().toList();
        for (String id : list) {
            Observable.fromArray(storageList.toArray(new ConcertRecord[0]))
                    .filter(i -> isSameGoods(id, i))
                    .forEach(storageList::remove);
        }

        Observable.fromArray(storageList.toArray(new ConcertRecord[0]))
                .forEach(this::deleteGoodsEntry);
    }

    public static boolean isSameGoods(String value, ConcertRecord concertRecord) throws Exception {
        return Objects.equals(concertRecord.name, value);
    }

    /**
     * Deletes only the goods row; its image rows are pruned separately by removeGoodsImageId.
     */
    public void deleteGoodsEntry(ConcertRecord concertRecord) throws Exception {
        ScheduleQueryBuilder deleter = db.deleteFromGoods();
        deleter.where(deleter.goodsTable.idProperty, concertRecord.name);
        deleter.execute();
    }

    public void clearGoodsImages() {
        // Deletes each cached goods image file, named by the row's name, and then every goods
        // image row.
        List<PurchaseRecord> storageList = db.selectFromGoodsImage().toList();
        Observable.fromArray(storageList.toArray(new PurchaseRecord[0]))
                .forEach(i -> removeImagePath(i.name));

        db.deleteFromGoodsImage().execute();
    }

    private void removeGoodsImage() {
        db.transactionSync(this::clearGoodsImages);
    }

    // Stored entries whose key is still in the list are kept; all others are deleted.
    private void removeGoodsImageId(List<String> list) {
        // Keys in the list are the goods id followed by the image file name, as built in
        // saveGoodsInfoAsync, and isSameGoodsImage rebuilds the same key from note + name. For
        // example, goods G1 with file a.png gives the key "G1a.png".
        List<PurchaseRecord> storageList = db.selectFromGoodsImage().toList();
        for (String str : list) {
            Observable.fromArray(storageList.toArray(new PurchaseRecord[0]))
                    .filter(i -> isSameGoodsImage(str, i))
                    .forEach(storageList::remove);
        }

        Observable.fromArray(storageList.toArray(new PurchaseRecord[0]))
                .forEach(this::deleteGoodsImageEntry);
    }

    public static boolean isSameGoodsImage(String value, PurchaseRecord categoryInfo) throws Exception {
        return Objects.equals(categoryInfo.note + categoryInfo.name, value);
    }

    public void deleteGoodsImageEntry(PurchaseRecord categoryInfo) throws Exception {
        // Deletes the cached file first, then the row by its own id.
        File img = new File(StoragePaths.CACHE_DIR + categoryInfo.name);
        ContentUrls.deleteFile(img);

        ImageFileQueryBuilder deleter = db.deleteFromGoodsImage();
        deleter.where(deleter.imageFileTable.idColumn, categoryInfo.id);
        deleter.execute();
    }

    // Stored entries whose id is still in the list are kept; all others are deleted.
    private void removeSalesDate(List<String> list) {
        // Matches on the schedule id. Unlike goods images and categories, no cached file is
        // involved.
        List<GoodsItem> storageList = db.selectFromGoodsSalesDate().toList();
        for (String str : list) {
            Observable.fromArray(storageList.toArray(new GoodsItem[0]))
                    .filter(i -> isSameSalesDate(str, i))
                    .forEach(storageList::remove);
        }

        Observable.fromArray(storageList.toArray(new GoodsItem[0]))
                .forEach(this::deleteSalesDateEntry);
    }

    public static boolean isSameSalesDate(String value, GoodsItem goodsSalesScheduleDto) throws Exception {
        return Objects.equals(goodsSalesScheduleDto.id, value);
    }

    public void deleteSalesDateEntry(GoodsItem goodsSalesScheduleDto) throws Exception {
        GoodsQuery deleter = db.deleteFromGoodsSalesDate();
        deleter.where(deleter.table.idProperty, goodsSalesScheduleDto.id);
        deleter.execute();
    }

    // Stored entries whose id is still in the list are kept; all others are deleted.
    private void removeSalesVenue(List<String> list) {
        // Matches on salesVenueId, so a venue the response no longer lists is deleted. Its goods,
        // schedules and categories are pruned by their own passes.
        List<SalesVenueData> storageList = db.selectFromGoodsSalesVenue().toList();
        for (String venue : list) {
            Observable.fromArray(storageList.toArray(new SalesVenueData[0]))
                    .filter(i -> isSameSalesVenue(venue, i))
                    .forEach(storageList::remove);
        }

        Observable.fromArray(storageList.toArray(new SalesVenueData[0]))
                .forEach(this::deleteSalesVenueEntry);
    }

    public static boolean isSameSalesVenue(String value, SalesVenueData goodsSalesVenueDto) throws Exception {
        return Objects.equals(goodsSalesVenueDto.salesVenueId, value);
    }

    public void deleteSalesVenueEntry(SalesVenueData venueData) throws Exception {
        SalesVenueQueryBuilder deleter = db.deleteFromGoodsSalesVenue();
        deleter.where(deleter.tableInfo.salesVenueIdColumn, venueData.salesVenueId);
        deleter.execute();
    }

    /**
     * Emits false when the response has no stage. Otherwise it saves, prunes and emits true. When
     * lazy venues exist, true is emitted only after the venue dispatch ends, even if that dispatch
     * fails. The id lists gather everything the response mentions, so the remove passes can delete
     * the rest.
     */
    public void saveGoodsInfoAsync(ConcertConfig data, SingleEmitter<Boolean> emitter) {
        try {
            final List<String> CRIDlist = new ArrayList<>();
            final List<String> goodsIdList = new ArrayList<>();
            final List<String> categoryIdList = new ArrayList<>();
            final List<String> dateIdList = new ArrayList<>();
            final List<String> imageIdList = new ArrayList<>();
            final List<String> lazyGoodsList = new ArrayList<>();

            final List<ConcertConfig.ConcertStage> concertStages = data.getConcertStages();
            // Counted before saveConcertStage, which may clear the venue table. On a stage change
            // with venues stored, this stays false, so every venue of the new stage is treated as
            // new and lazy.
            final boolean isSalesVenueEmpty = db.selectFromGoodsSalesVenue().count() == 0;

            boolean isAnySalesVenueReservable;

            if (concertStages != null && concertStages.size() > 0) {
                // Only the first stage in the response is stored.
                final ConcertConfig.ConcertStage concertStage = concertStages.get(0);
                final ConcertConfig.ColorSetting colorStage = data.getColorSetting();

                saveConcertStage(concertStage);
                saveColorCode(concertStage, colorStage);
                saveMenu(data.getMenuItems());

                for (ConcertConfig.SalesVenue s : concertStage.getSalesVenues()) {
                    // The local fields carry parent ids into the entity constructors. The venue
                    // gets the stage id, schedules, categories and goods get the venue id, and
                    // images get their goods id.
                    s.localLabel = concertStage.getConcertStageId();

                    CRIDlist.add(s.getSalesVenueId());

                    if (saveGoodsSalesVenue(s, isSalesVenueEmpty)) {
                        lazyGoodsList.add(s.getSalesVenueId());
                    }

                    for (ConcertConfig.SalesSchedule sc : s.getSalesSchedules()) {
                        sc.localLabel = s.getSalesVenueId();

                        saveGoodsSalesDate(sc);

                        dateIdList.add(sc.getSalesScheduleId());
                    }

                    for (ConcertConfig.GoodsCategory c_i : s.getGoodsCategories()) {
                        c_i.localImagePath = s.getSalesVenueId();
                        // Every category of a venue takes that venue's image-downloadable flag.
                        saveGoodsCategory(c_i, s.isGoodsImagesDownloadable());
                        categoryIdList.add(c_i.getGoodsCategoryId());
                    }

                    // categoryIdList grows across venues, so a category saved for an earlier venue
                    // also admits goods here. Goods with an empty category id are never skipped.
                    for (ConcertConfig.Goods g : s.getGoodsList()) {
                        // skip goods whose category was not saved above
                        if (!DisplayUtils.isNullOrEmpty(g.getGoodsCategoryId()) && !categoryIdList.contains(g.getGoodsCategoryId())) {
                            continue;
                        }

                        g.localImagePath = s.getSalesVenueId();
                        saveGoodsMaster(g);
                        goodsIdList.add(g.getGoodsId());

                        // localIndex is the image's position in the goods' list, and it becomes
                        // its `sortOrder` when a stored image is updated.
                        for (int i = 0; i < g.getGoodsImages().size(); i++) {
                            ConcertConfig.StageImage image = (ConcertConfig.StageImage) g.getGoodsImages().get(i);

                            image.localImagePath = g.getGoodsId();
                            image.localIndex = i;

                            saveGoodsImageMaster(image, s.isGoodsImagesDownloadable());
                            imageIdList.add(g.getGoodsId() + image.getImageFileName());
                        }
                    }
                }

                // Pruning runs only after every venue is saved, because each pass keeps just the
                // ids gathered above. A venue, goods item, image, category or schedule missing
                // from the response is deleted here.
                removeSalesVenue(CRIDlist);
                removeGoodsId(goodsIdList);
                removeGoodsImageId(imageIdList);
                removeCategoryIds(categoryIdList);
                removeSalesDate(dateIdList);

                // The QR code rebuild is started without waiting, and its outcome never affects
                // this method's result.
                reCreateQRCode();

                // Venues that were new while the table already held venues get a follow-up run
                // through ActionDispatcher with a ConcertRepository on the same database and API.
                // Each venue is passed as a TargetVenue with the flag true.
                if (lazyGoodsList.size() > 0) {
                    List<VenueTargets.TargetVenue> list = new ArrayList<>();
                    for (String s : lazyGoodsList) {
                        list.add(new VenueTargets.TargetVenue(s, true));
                    }

                    ConcertRepository repository = new ConcertRepository(db, apiInterface);

                    // Both outcomes emit true, so a failed dispatch still reports the save as
                    // done.
                    subscriptions.add(
                            Single.create(new ActionDispatcher(repository, list, 6))
                                    .subscribe(
                                            result -> emitter.onSuccess(true),
                                            throwable -> emitter.onSuccess(true)
                                    )
                    );


                    return;
                }

                // Without lazy venues, true is emitted at once.
                isAnySalesVenueReservable = true;
            } else {
                isAnySalesVenueReservable = false;
            }

            emitter.onSuccess(isAnySalesVenueReservable);
        } catch (Exception e) {
            if (!emitter.isDisposed()) {
                emitter.onError(e);
            }
        }
    }

    private void reCreateQRCode() {
        // A new QRCodeRepository on the same database and API does the rebuild. Its result and any
        // error are ignored, and the subscription is tracked so dispose cancels it.
        QRCodeRepository repository = new QRCodeRepository(db, apiInterface);

        subscriptions.add(
                repository.reCreateQRCode()
                        .subscribe(
                                result -> {},
                                throwable -> {}
                        )
        );
    }

    // Stored entries whose id is still in the list are kept; all others are deleted.
    private void removeCategoryIds(List<String> list) {
        // Removing a category here also deletes its cached image through deleteCategoryFile.
        List<GoodsImageInfo> storageList = db.selectFromGoodsCategory().toList();
        for (String str : list) {
            Observable.fromArray(storageList.toArray(new GoodsImageInfo[0]))
                    .filter(i -> isSameCategory(str, i))
                    .forEach(storageList::remove);
        }

        Observable.fromArray(storageList.toArray(new GoodsImageInfo[0]))
                .forEach(this::deleteCategoryFile);
    }

    private void saveConcertStage(ConcertConfig.ConcertStage data) throws Exception {
        // An unknown stage id means the stored data belongs to another stage. All stage rows and
        // their images, venues, schedules, goods, goods images and categories are then cleared
        // before the new stage is inserted. A known id is updated in place, with SQL NULL written
        // for each null text field.
        SerializedEvent model = new SerializedEvent(data);

        ConcertStageQueryBuilder query = db.selectFromConcertStage();
        query.whereConcertStageId(model.id);

        if(query.valueOrNull() == null){
            removeConcertStage();

            db.deleteFromGoodsSalesVenue().execute();
            db.deleteFromGoodsSalesDate().execute();
            db.deleteFromGoods().execute();

            removeGoodsImage();
            removeCategory();
            db.insertIntoConcertStage(model);
        }else{
            ConcertStageUpdater updater = db.updateConcertStage();
            updater.whereConcertStageId(model.id);
            if (model.tourTitle == null) {
                updater.values.putNull("`tour_title`");
            } else {
                updater.values.put("`tour_title`", model.tourTitle);
            }
            if (model.tourId == null) {
                updater.values.putNull("`tour_id`");
            } else {
                updater.values.put("`tour_id`", model.tourId);
            }
            // Times and image update dates are written as longs without null checks.
            updater.values.put("`start_datetime`", Long.valueOf(model.startDatetime));
            updater.values.put("`end_datetime`", Long.valueOf(model.endDatetime));
            updater.values.put("`publish_start_datetime`", Long.valueOf(model.publishStartDatetime));
            updater.values.put("`publish_end_datetime`", Long.valueOf(model.publishEndDatetime));
            if (model.beforeImageFileName == null) {
                updater.values.putNull("`before_image_file_name`");
            } else {
                updater.values.put("`before_image_file_name`", model.beforeImageFileName);
            }
            if (model.checkinImageFileName == null) {
                updater.values.putNull("`checkin_image_file_name`");
            } else {
                updater.values.put("`checkin_image_file_name`", model.checkinImageFileName);
            }
            if (model.afterImageFileName == null) {
                updater.values.putNull("`after_image_file_name`");
            } else {
                updater.values.put("`after_image_file_name`", model.afterImageFileName);
            }
            updater.values.put("`before_image_update_date`", Long.valueOf(model.beforeImageUpdateDate));
            updater.values.put("`checkin_image_update_date`", Long.valueOf(model.checkinImageUpdateDate));
            updater.values.put("`after_image_update_date`", Long.valueOf(model.afterImageUpdateDate));
            updater.values.put("`do_publish_goods_without_checkin`", Boolean.valueOf(model.doPublishGoodsWithoutCheckin));
            updater.execute();
        }

    }

    private void saveGoodsCategory(ConcertConfig.GoodsCategory data, boolean downloadable) throws Exception {
        // Upserts by category id. On insert, the venue's downloadable flag is stored in
        // entity.isDeleted; on update, it is written to `isImageFileDownloadable`.
        GoodsImageInfo entity = new GoodsImageInfo(data);

        GoodsCategoryQueryBuilder query = db.selectFromGoodsCategory();
        query.where(query.table.idColumn, entity.goodsCategoryId);

        if(query.valueOrNull() == null){
            entity.isDeleted = downloadable;
            db.insertIntoGoodsCategory(entity);
        }else{
            GoodsCategoryQueryFilter updater = db.updateGoodsCategory();
            updater.where(updater.table.idColumn, entity.goodsCategoryId);
            if (entity.imageFileName == null) {
                updater.values.putNull("`image_file_name`");
            } else {
                updater.values.put("`image_file_name`", entity.imageFileName);
            }
            // Entity fields and columns have different names here: sortOrder fills
            // `image_file_update_date`, imageUrl fills `name` and thumbnailName fills
            // `sales_venue_id`.
            updater.values.put("`image_file_update_date`", Long.valueOf(entity.sortOrder));
            if (entity.imageUrl == null) {
                updater.values.putNull("`name`");
            } else {
                updater.values.put("`name`", entity.imageUrl);
            }
            updater.values.put("`sales_venue_id`", entity.thumbnailName);
            updater.values.put("`isImageFileDownloadable`", Boolean.valueOf(downloadable));
            updater.execute();
        }

    }

    private void saveGoodsImageMaster(ConcertConfig.StageImage data, boolean downloadable) throws Exception {
        // Images are keyed by goods id plus image file name, the same pair isSameGoodsImage
        // rebuilds for pruning. Both columns are given as conditions for the lookup and the
        // update.
        PurchaseRecord entity = new PurchaseRecord(data);

        GoodsImageQueryBuilder query = db.selectFromGoodsImage();
        query.where(query.tableInfo.goodsIdColumn, data.localImagePath);
        query.where(query.tableInfo.imageFileNameColumn, data.getImageFileName());

        if(query.valueOrNull() == null){
            entity.isDeleted = downloadable;
            db.insertIntoGoodsImage(entity);
        }else{
            EntityQuery updater = db.updateGoodsImage();
            updater.where(updater.table.goodsIdColumn, data.localImagePath);
            updater.where(updater.table.imageFileNameColumn, data.getImageFileName());
            updater.values.put("`image_file_update_date`", Long.valueOf(entity.createdAt));
            // The current list position is written as `sortOrder`, so reordering images in the
            // response reorders them locally.
            updater.values.put("`sortOrder`", Integer.valueOf(data.localIndex));
            updater.values.put("`zoomable_flag`", Boolean.valueOf(entity.isPaid));
            updater.values.put("`isImageFileDownloadable`", Boolean.valueOf(downloadable));
            updater.execute();
        }

    }

    private void saveGoodsMaster(ConcertConfig.Goods data) throws Exception {
        // Upserts a goods row keyed by model.name, the goods id. The update maps fields onto
        // differently named columns, for example isSelling to `soldout_flag` and note to
        // `sales_venue_id`, so a flag set by setGoodsSoldOut is replaced with the server value on
        // the next save.
        ConcertRecord model = new ConcertRecord(data);

        FilterQuery query = db.selectFromGoods();
        query.whereTitle(model.name);

        if(query.valueOrNull() == null){
            db.insertIntoGoods(model);
        }else{
            ItemQueryBuilder updater = db.updateGoods();
            updater.where(updater.tableInfo.idProperty, model.name);
            if (model.concertStageId == null) {
                updater.values.putNull("`name`");
            } else {
                updater.values.put("`name`", model.concertStageId);
            }
            updater.values.put("`price`", Integer.valueOf(model.sortOrder));
            if (model.venue == null) {
                updater.values.putNull("`goods_category_id`");
            } else {
                updater.values.put("`goods_category_id`", model.venue);
            }
            if (model.address == null) {
                updater.values.putNull("`description`");
            } else {
                updater.values.put("`description`", model.address);
            }
            updater.values.put("`sort_order_parent`", Integer.valueOf(model.capacity));
            updater.values.put("`sort_order_child`", Integer.valueOf(model.maxTickets));
            updater.values.put("`purchase_limit`", Integer.valueOf(model.soldTickets));
            if (model.description == null) {
                updater.values.putNull("`short_goods_id`");
            } else {
                updater.values.put("`short_goods_id`", model.description);
            }
            updater.values.put("`soldout_flag`", Boolean.valueOf(model.isSelling));
            updater.values.put("`smart_ar_flag`", Boolean.valueOf(model.isHidden));
            updater.values.put("`new_goods_flag`", Boolean.valueOf(model.isPublished));
            updater.values.put("`sales_venue_id`", model.note);
            updater.execute();
        }

    }

    private void saveGoodsSalesDate(ConcertConfig.SalesSchedule data) throws Exception {
        // Upserts a schedule row by id. Null text fields become SQL NULL, and the long times are
        // written directly.
        GoodsItem model = new GoodsItem(data);

        GoodsSalesDateQueryBuilder query = db.selectFromGoodsSalesDate();
        query.whereId(model.id);

        if(query.valueOrNull() == null){
            db.insertIntoGoodsSalesDate(model);
        }else{
            ColumnQuery updater = db.updateGoodsSalesDate();
            updater.where(updater.table.idProperty, model.id);
            updater.values.put("`sales_date`", Long.valueOf(model.createdAt));
            if (model.updatedAt == null) {
                updater.values.putNull("`opening_time`");
            } else {
                updater.values.put("`opening_time`", model.updatedAt);
            }
            updater.values.put("`start_checkin_time`", Long.valueOf(model.startDatetime));
            updater.values.put("`end_checkin_time`", Long.valueOf(model.endDatetime));
            if (model.publishStart == null) {
                updater.values.putNull("`sales_starttime`");
            } else {
                updater.values.put("`sales_starttime`", model.publishStart);
            }
            if (model.publishEnd == null) {
                updater.values.putNull("`sales_endtime`");
            } else {
                updater.values.put("`sales_endtime`", model.publishEnd);
            }
            updater.values.put("`presales_flag`", Boolean.valueOf(model.isVisible));
            updater.values.put("`sales_venue_id`", model.goodsName);
            // a missing group id is stored as -1
            Integer groupId = model.groupId != null ? model.groupId.intValue() : -1;
            if (groupId == null) {
                updater.values.putNull("`group_id`");
            } else {
                updater.values.put("`group_id`", groupId);
            }
            updater.values.put("`show_sales_endtime_flag`", Boolean.valueOf(model.showSalesEndtimeFlag));
            if (model.isSoldOut == null) {
                updater.values.putNull("`sales_name`");
            } else {
                updater.values.put("`sales_name`", model.isSoldOut);
            }
            updater.values.put("`is_schedule_canceled`", Boolean.valueOf(model.isLimited));
            if (model.remark == null) {
                updater.values.putNull("`message_when_canceled`");
            } else {
                updater.values.put("`message_when_canceled`", model.remark);
            }
            updater.values.put("`use_background_color`", Boolean.valueOf(model.isArchived));
            if (model.sortKey == null) {
                updater.values.putNull("`background_color`");
            } else {
                updater.values.put("`background_color`", model.sortKey);
            }
            updater.execute();
        }

    }

    /**
     * There is one color row per concert stage. Inserts copy each color onto the entity, and updates
     * put each color column directly.
     */
    private void saveColorCode(ConcertConfig.ConcertStage concertStage, ConcertConfig.ColorSetting data) {
        SettingsSnapshot entity = new SettingsSnapshot(concertStage, data);

        VenueQueryBuilder2 query = db.selectFromColorCode();
        query.where(query.table.concertStageIdColumn, concertStage.getConcertStageId());

        // On update, all 21 color columns are overwritten from the response, each put as given
        // without a null check.
        if (query.valueOrNull() == null) {
            entity.id = concertStage.getConcertStageId();
            entity.title = data.getHeaderBgColor();
            entity.subtitle = data.getHeaderMainColor();
            entity.code = data.getBaseBgColor();
            entity.label = data.getBaseMainColor();
            entity.caption = data.getBaseCautionColor();
            entity.version = data.getPrimaryBgColor();
            entity.iconName = data.getPrimaryMainColor();
            entity.colorCode = data.getSecondaryBgColor();
            entity.secondaryMain = data.getSecondaryMainColor();
            entity.generalBg = data.getGeneralBgColor();
            entity.generalMain = data.getGeneralMainColor();
            entity.generalSub = data.getGeneralSubColor();
            entity.startTime = data.getPopupMainColor();
            entity.endTime = data.getPopupWelcomeColor();
            entity.bannerName = data.getGoodsPanelBgColor();
            entity.bannerUrl = data.getGoodsPanelEdgeColor();
            entity.footerText = data.getGoodsPanelMainColor();
            entity.headerText = data.getGoodsListOddBgColor();
            entity.menuName = data.getMenuBgColor();
            entity.menuUrl = data.getMenuMainColor();
            entity.noteText = data.getMenuSubColor();
            db.insertIntoColorCode(entity);
        } else {
            VenueQueryFilter updater = db.updateColorCode();
            updater.where(updater.table.concertStageIdColumn, concertStage.getConcertStageId());
            updater.values.put("`headerBG`", data.getHeaderBgColor());
            updater.values.put("`headerMain`", data.getHeaderMainColor());
            updater.values.put("`baseBG`", data.getBaseBgColor());
            updater.values.put("`baseMain`", data.getBaseMainColor());
            updater.values.put("`baseCaution`", data.getBaseCautionColor());
            updater.values.put("`primaryBG`", data.getPrimaryBgColor());
            updater.values.put("`primaryMain`", data.getPrimaryMainColor());
            updater.values.put("`secondaryBG`", data.getSecondaryBgColor());
            updater.values.put("`secondaryMain`", data.getSecondaryMainColor());
            updater.values.put("`generalBG`", data.getGeneralBgColor());
            updater.values.put("`generalMain`", data.getGeneralMainColor());
            updater.values.put("`generalSub`", data.getGeneralSubColor());
            updater.values.put("`popupMain`", data.getPopupMainColor());
            updater.values.put("`popupWelcome`", data.getPopupWelcomeColor());
            updater.values.put("`goodsPanelBG`", data.getGoodsPanelBgColor());
            updater.values.put("`goodsPanelEdge`", data.getGoodsPanelEdgeColor());
            updater.values.put("`goodsPanelMain`", data.getGoodsPanelMainColor());
            updater.values.put("`goodsListOddBG`", data.getGoodsListOddBgColor());
            updater.values.put("`menuBG`", data.getMenuBgColor());
            updater.values.put("`menuMain`", data.getMenuMainColor());
            updater.values.put("`menuSub`", data.getMenuSubColor());
            updater.execute();
        }
    }

    // Returns true when the venue was not stored before and the table was not empty.
    private boolean saveGoodsSalesVenue(ConcertConfig.SalesVenue data, boolean repeated) throws Exception {
        // repeated is true when the venue table was empty before this save, and then every venue
        // is stored reservable and none is lazy. Otherwise, a new venue is stored as not
        // reservable and reported lazy, while an existing one keeps its stored reservable value.
        SalesVenueData entity = new SalesVenueData(data);
        GoodsSalesVenueQuery query = db.selectFromGoodsSalesVenue();
        query.whereSalesVenueId(entity.salesVenueId);
        SalesVenueData local = (SalesVenueData) query.valueOrNull();

        boolean lazy;
        Boolean reservable;

        if (repeated) {
            lazy = false;
            reservable = true;
        } else if (local == null) {
            lazy = true;
            reservable = false;
        } else {
            lazy = false;
            reservable = local.reservable;
        }

        // reservable reaches the database only on insert; the update below writes just the name
        // and the stage id.
        entity.reservable = reservable;

        if (local == null) {
            db.insertIntoGoodsSalesVenue(entity);
        } else {
            RecordQueryBuilder updater = db.updateGoodsSalesVenue();
            updater.where(updater.table.salesVenueIdColumn, entity.salesVenueId);
            if (entity.venueName == null) {
                updater.values.putNull("`name`");
            } else {
                updater.values.put("`name`", entity.venueName);
            }
            updater.values.put("`concert_stage_id`", entity.venueAddress);
            updater.execute();
        }

        return lazy;
    }

    /**
     * The whole menu table is replaced on every save. Title goes to `time`, subtitle to `venueName`
     * and icon color to `memo`, which are read by getNavigationTitle and getIconColor.
     */
    public void saveMenuItems(List<ConcertConfig.MenuItem2> data) {
        // Deleting first makes entries missing from the response disappear; an empty list leaves
        // the menu empty.
        db.deleteFromMenu().execute();

        for ( ConcertConfig.MenuItem2 i : data ) {
            ReservationInfo info = new ReservationInfo(i);

            // The function code goes to adultCount, the key that getIconColor and
            // getNavigationTitle match on. Order, URL and icon go to childCount, date and
            // seatCount.
            info.adultCount = i.getFunction();
            info.childCount = i.getOrder();
            info.memo = i.getIconColor();
            info.time = i.getTitle();
            info.venueName = i.getSubtitle();
            info.date = i.getUrl();
            info.seatCount = i.getIcon();

            db.insertIntoMenu(info);
        }
    }

    // endregion

}
