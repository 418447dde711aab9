/*
 * Serves as one callback object for several RxJava roles at once: a SingleOnSubscribe that starts
 * a query or request, a Consumer that applies a result to UI or accumulators, and a Function that
 * maps a value to a follow-up Single. The integer kind picks the branch, and the three untyped
 * fields owner, first and second are cast to whatever that branch needs. Several subscribe
 * branches hand their emitter to EmitterConsumer, ResultHandler, CombinedResultConsumer or
 * SingleResultConsumer, which finish the Single when the inner request returns. The Consumer
 * branches for the QR code detail screen read and set the activity's flag field, so the order in
 * which those results arrive changes what the screen shows.
 */
package app.rx.handlers;

import app.activity.handlers.SwitchCallback;
import app.adapter.QuantityAdapter;
import app.checkin.QrCodeDetailPagerFragment;
import app.config.ApiConfig;
import app.config.DisplayUtils;
import app.tasks.ItemComparator;
import app.config.ResourceType;
import app.config.ResultType;
import app.data.DetailResult;
import app.data.FetchState;
import app.data.FilterList;
import app.data.MultiStepState;
import app.data.ProductBundle;
import app.data.ProductDetails;
import app.data.ProductGroupResult;
import app.data.ScreenState;
import app.data.SyncResult;
import app.data2.ResourceLoader;
import app.data2.SessionController;
import app.database.ConcertRecord;
import app.database.ConcertStageQueryBuilder;
import app.database.CartLine;
import app.database.GoodsImageInfo;
import app.database.GoodsItem;
import app.database.GoodsSalesDateQueryBuilder;
import app.database.GoodsSalesVenueQuery;
import app.database.NamedItem;
import app.database.QRCodeGoodsQueryBuilder;
import app.database.QrCodeItem;
import app.database.QrCodeQueryBuilder;
import app.database.SalesVenueData;
import app.database.SerializedEvent;
import event.AppMessage;
import app.model.NotificationPayload;
import app.presenter.CombinedResultConsumer;
import app.presenter.DetailViewModel;
import app.presenter.MainViewModel;
import app.presenter.ResultHandler;
import app.presenter.SummaryViewModel;
import app.tasks.CheckinRepository;
import app.tasks.ConcertRepository;
import app.tasks.DispatchHandler;
import app.tasks.FavoriteRepository;
import app.tasks.ImageCacheRepository;
import app.tasks.ReadARTask;
import app.tasks.TaskConsumer;
import app.database.ManualData;
import app.tour.presenter.SingleResultConsumer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.repository.impl.GoodsRepository;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.InformationDetailActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

import util.ContentUrls;

public final class MultiTaskHandler implements SingleOnSubscribe, Consumer, Function {
    /**
     * Selects a branch in accept, apply and subscribe. One kind value means different things in
     * each of the three methods.
     */
    public final int kind;
    /**
     * Usually the object the branch acts on, such as a repository, activity or view model. The
     * first and second fields carry its extra arguments.
     */
    public final Object owner;
    public final Object first;
    public final Object second;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                // Refreshes the cached manual images. Each non-empty page name becomes a full
                // resource URL, its cached file is deleted so it will be downloaded again, and the
                // URL is added as a filter entry.
                ImageCacheRepository imageCacheRepository = (ImageCacheRepository) this.owner;
                List list = (List) this.first;
                SingleEmitter singleEmitter = (SingleEmitter) this.second;
                SyncResult syncResult = (SyncResult) obj;
                Objects.requireNonNull(imageCacheRepository);
                if (syncResult.status == ResultType.Success) {
                    for (ManualData.ManualSection manualSection : syncResult.sync.getSections()) {
                        for (ManualData.ManualPage manualPage : manualSection.getContents()) {
                            for (String str : manualPage.getPageList()) {
                                if (!DisplayUtils.isNullOrEmpty(str)) {
                                    String str2 = ApiConfig.RESOURCE_BASE_URL + ApiConfig.RESOURCE_PATH + ApiConfig.GUIDANCE_PATH + ApiConfig.MANUAL_IMAGE_PATH + str;
                                    // A failed deletion is ignored, so one missing or locked file
                                    // does not stop the rest of the list.
                                    try {
                                        ContentUrls.deleteFile(new File(ResourceLoader.buildPath(ContentUrls.keyOf(str2))));
                                    } catch (Exception unused) {
                                    }
                                    list.add(new FilterList.Filter(str2));
                                }
                            }
                        }
                    }
                }
                // The emitted FilterList wraps the caller's own list object, with the new entries
                // appended to it. It is emitted with true even when the sync did not succeed, and
                // in that case no entries are added.
                singleEmitter.onSuccess(new FilterList(true, list));
                return;
            case 8:
                ((ScreenState) this.owner).detailResult = ((ResultType) obj) == ResultType.Success ? new DetailResult((ResultType) obj, ((DetailResult) this.first).detail) : new DetailResult((ResultType) obj, null);
                ((SingleEmitter) this.second).onSuccess((ScreenState) this.owner);
                return;
            case 9:
                QRCodeDetailActivity qRCodeDetailActivity = (QRCodeDetailActivity) this.owner;
                Boolean bool = (Boolean) this.first;
                AppMessage appMessage = (AppMessage) this.second;
                ProductDetails productDetails = (ProductDetails) obj;
                int i = QRCodeDetailActivity.DEFAULT_MODE;
                qRCodeDetailActivity.hideProgress();
                if (productDetails.status == ResultType.Success) {
                    // The dialog and notification work runs when the caller passed true or when
                    // the activity's flag is set. Case 10 sets that flag.
                    if (bool || qRCodeDetailActivity.flag) {
                        // This is an else-if chain, so a favorite item shows only the sold-out
                        // dialog and no notification is sent for it.
                        if (productDetails.favorite) {
                            String string = qRCodeDetailActivity.getResources().getString(R.string.qr_soldout_goods);
                            qRCodeDetailActivity.showDialogOKBtn("", string, null);
                        } else if (appMessage != null && appMessage.shouldNotify) {
                            NotificationPayload notificationPayload = appMessage.payload;
                            Intent intent;
                            // Without an information id the notification is sent with an empty Intent
                            // instead of the information detail screen.
                            if (notificationPayload.informationId != null) {
                                intent = InformationDetailActivity.createIntent(qRCodeDetailActivity, notificationPayload.type, notificationPayload.informationId, notificationPayload.salesScheduleId, notificationPayload.insertDate, notificationPayload.title, notificationPayload.message, notificationPayload.linkUrl, notificationPayload.linkSentence, notificationPayload.imageFileName, false);
                                intent.setFlags(603979776);
                            } else {
                                intent = new Intent();
                            }
                            qRCodeDetailActivity.sendNotification(appMessage, intent);
                        }
                        qRCodeDetailActivity.binding.iconView.setImageResource(R.drawable.not_display_qr);
                        // The bitmap replaces the placeholder resource set on the line above. In
                        // the other branch only the placeholder is shown.
                        qRCodeDetailActivity.binding.iconView.setImageBitmap(productDetails.image);
                    } else {
                        if (appMessage != null && appMessage.shouldNotify) {
                            NotificationPayload notificationPayload2 = appMessage.payload;
                            Intent intent;
                            if (notificationPayload2.informationId != null) {
                                intent = InformationDetailActivity.createIntent(qRCodeDetailActivity, notificationPayload2.type, notificationPayload2.informationId, notificationPayload2.salesScheduleId, notificationPayload2.insertDate, notificationPayload2.title, notificationPayload2.message, notificationPayload2.linkUrl, notificationPayload2.linkSentence, notificationPayload2.imageFileName, false);
                                intent.setFlags(603979776);
                            } else {
                                intent = new Intent();
                            }
                            qRCodeDetailActivity.sendNotification(appMessage, intent);
                        }
                        qRCodeDetailActivity.binding.iconView.setImageResource(R.drawable.not_display_qr);
                    }
                    // With flag set, logging waits for the schedule id from the payment
                    // repository, and SwitchCallback continues on the main thread. Otherwise
                    // postQrLog runs at once with a null second argument.
                    if (bool) {
                        if (qRCodeDetailActivity.flag) {
                            qRCodeDetailActivity.subscriptions.add(qRCodeDetailActivity.viewModel.qrSource.paymentRepo.getScheduleId().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SwitchCallback(qRCodeDetailActivity, productDetails, 1)));
                        } else {
                            qRCodeDetailActivity.postQrLog(productDetails, null);
                        }
                    }
                    // This check runs after the sold-out dialog above, so both dialogs can be
                    // requested for the same result.
                    if (productDetails.selected) {
                        String string2 = qRCodeDetailActivity.getResources().getString(R.string.qr_over_goods_limit_count);
                        qRCodeDetailActivity.showDialogOKBtn("", string2, null);
                    }
                    QrCodeDetailPagerFragment qrCodeDetailPagerFragment = qRCodeDetailActivity.qrCodeFragment;
                    NamedItem namedItem = productDetails.header;
                    List<GoodsImageInfo> list2 = productDetails.items;
                    List<QrCodeItem> list3 = productDetails.entries;
                    List<ConcertRecord> list4 = productDetails.options;
                    SerializedEvent serializedEvent = productDetails.config;
                    boolean z = bool.booleanValue();
                    Objects.requireNonNull(qrCodeDetailPagerFragment);
                    // The fragment gets its own copy of the header rather than the instance held
                    // by productDetails.
                    qrCodeDetailPagerFragment.selectedGroup = new NamedItem(namedItem.id, namedItem.title, namedItem.subTitle, namedItem.description, namedItem.link);
                    qrCodeDetailPagerFragment.qrCodes = list3;
                    SummaryViewModel summaryViewModel = qrCodeDetailPagerFragment.viewModel;
                    summaryViewModel.entries = list3;
                    summaryViewModel.tags = list4;
                    summaryViewModel.detail = serializedEvent;
                    // The event config must be non-null here, so a result without one fails at
                    // this point before the view model is notified.
                    Objects.requireNonNull(serializedEvent);
                    Objects.requireNonNull(qrCodeDetailPagerFragment.viewModel.detail);
                    qrCodeDetailPagerFragment.viewModel.notifyPropertyChanged(8);
                    qrCodeDetailPagerFragment.viewModel.notifyPropertyChanged(41);
                    qrCodeDetailPagerFragment.viewModel.notifyPropertyChanged(4);
                    qrCodeDetailPagerFragment.viewModel.notifyPropertyChanged(1);
                    qrCodeDetailPagerFragment.viewModel.refreshing = true;
                    qrCodeDetailPagerFragment.viewModel.notifyPropertyChanged(79);
                    qrCodeDetailPagerFragment.viewModel.updateCounts();
                    HashMap hashMap = new HashMap();
                    ArrayList arrayList = new ArrayList();
                    // fromIterable with no scheduler emits during forEach on the calling thread.
                    // So whatever TaskConsumer collects into arrayList from the sorted options is
                    // already in place when the list is given to the adapter below.
                    Observable.fromIterable(list4).sorted(ItemComparator.ORDER_BY_CREATED_ALT).forEach(new TaskConsumer(qrCodeDetailPagerFragment, list2, hashMap, list3, arrayList, z, serializedEvent));
                    QuantityAdapter quantityAdapter = qrCodeDetailPagerFragment.adapter;
                    quantityAdapter.items = arrayList;
                    quantityAdapter.notifyDataSetChanged();
                    Objects.requireNonNull(qrCodeDetailPagerFragment.adapter);
                    qrCodeDetailPagerFragment.adapter.notifyDataSetChanged();
                    QrCodeDetailPagerFragment qrCodeDetailPagerFragment2 = qRCodeDetailActivity.qrCodeFragment;
                    qrCodeDetailPagerFragment2.viewModel.loaded = false;
                    qrCodeDetailPagerFragment2.viewModel.notifyPropertyChanged(71);
                    qrCodeDetailPagerFragment2.adapter.setQuantityEnabled(false);
                    // The column end margins are set in dp and converted to pixels, so the spacing
                    // looks the same on different screen densities.
                    ViewGroup.LayoutParams layoutParams = qrCodeDetailPagerFragment2.binding.leftColumn.getLayoutParams();
                    ViewGroup.LayoutParams layoutParams2 = qrCodeDetailPagerFragment2.binding.rightColumn.getLayoutParams();
                    ((ViewGroup.MarginLayoutParams) layoutParams).setMarginEnd((int) DisplayUtils.dpToPx(23.0f));
                    ((ViewGroup.MarginLayoutParams) layoutParams2).setMarginEnd((int) DisplayUtils.dpToPx(10.0f));
                    qrCodeDetailPagerFragment2.binding.leftColumn.setLayoutParams(layoutParams);
                    qrCodeDetailPagerFragment2.binding.rightColumn.setLayoutParams(layoutParams2);
                    qRCodeDetailActivity.qrCodeFragment.binding.recyclerView.setNestedScrollingEnabled(false);
                    SerializedEvent serializedEvent2 = productDetails.config;
                    qRCodeDetailActivity.viewModel.notifyPropertyChanged(8);
                    qRCodeDetailActivity.viewModel.notifyPropertyChanged(41);
                    View contentView = qRCodeDetailActivity.binding.contentView;
                    Objects.requireNonNull(serializedEvent2);
                    contentView.setBackgroundColor(DisplayUtils.colorWithAlpha("#000000", 1.0d));
                    // This point is reached only on success. A failed fetch shows the error dialog
                    // and leaves isFirstLoad unchanged.
                    qRCodeDetailActivity.isFirstLoad = true;
                    return;
                }
                qRCodeDetailActivity.showErrorDialog();
                return;
            case 10:
                QRCodeDetailActivity qRCodeDetailActivity2 = (QRCodeDetailActivity) this.owner;
                ArrayList arrayList2 = (ArrayList) this.first;
                String str19 = (String) this.second;
                Boolean bool2 = (Boolean) obj;
                int i2 = QRCodeDetailActivity.DEFAULT_MODE;
                Objects.requireNonNull(qRCodeDetailActivity2);
                // A false result shows the description area, filled with the venue name of the
                // first group whose salesVenueId equals the id in second, and clears flag. A true
                // result hides the area and sets flag, which case 9 then reads.
                if (!bool2.booleanValue()) {
                    // If no group matches, the text view keeps its earlier content but is still
                    // made visible.
                    for (ProductGroupResult.ProductGroup productGroup : (ArrayList<ProductGroupResult.ProductGroup>) arrayList2) {
                        if (productGroup.header.salesVenueId.equals(str19)) {
                            qRCodeDetailActivity2.binding.descriptionText.setText(productGroup.header.venueName);
                            break;
                        }
                    }
                    qRCodeDetailActivity2.flag = false;
                    qRCodeDetailActivity2.binding.descriptionText.setVisibility(0);
                    qRCodeDetailActivity2.binding.descriptionContainer.setVisibility(0);
                    return;
                }
                qRCodeDetailActivity2.binding.descriptionText.setVisibility(8);
                qRCodeDetailActivity2.binding.descriptionContainer.setVisibility(8);
                qRCodeDetailActivity2.flag = true;
                return;
            case 11:
                TopActivity topActivity = (TopActivity) this.owner;
                String str21 = (String) this.second;
                String str22 = (String) this.first;
                Boolean bool3 = (Boolean) obj;
                Objects.requireNonNull(topActivity);
                // The ids are stored and the pause message is sent only for a true result while
                // the first tab mode (value 1) is active. Every other combination does nothing.
                if (bool3.booleanValue() && topActivity.tabMode == 1) {
                    topActivity.saleVenueId = str21;
                    topActivity.saleScheduleId = str22;
                    topActivity.sendPauseMessage(0);
                    return;
                }
                return;
            default:
                SummaryViewModel summaryViewModel2 = (SummaryViewModel) this.owner;
                int[] iArr = (int[]) this.first;
                int[] iArr2 = (int[]) this.second;
                QrCodeItem qrCodeItem = (QrCodeItem) obj;
                // Finds the first tag that DispatchHandler accepts for this QR code item.
                // blockingFirst throws if none matches, so every item is expected to have a tag.
                ConcertRecord blockingFirst = (ConcertRecord) Observable.fromArray(summaryViewModel2.tags.toArray(new ConcertRecord[0])).filter(new DispatchHandler(qrCodeItem, 23)).blockingFirst();
                // The one-element arrays act as shared running totals across calls. For example, a
                // tag with sortOrder 3 and an item count of 2 add 6 to the weighted total in iArr
                // and 2 to the plain count in iArr2.
                iArr[0] = blockingFirst.sortOrder * qrCodeItem.count + iArr[0];
                iArr2[0] = qrCodeItem.count + iArr2[0];
                return;
        }
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        switch (this.kind) {
            default:
                // Every kind except 2 ends here. It wraps the incoming state in a new Single whose
                // work runs in ReadARTask with its own kind 2, using the session, fetch state and
                // cart line held by this handler.
                SessionController sessionController = (SessionController) this.owner;
                FetchState fetchState = (FetchState) this.first;
                CartLine cartLine = (CartLine) this.second;
                MultiStepState multiStepState = (MultiStepState) obj;
                Objects.requireNonNull(sessionController);
                return Single.create(new ReadARTask(sessionController, multiStepState, fetchState, cartLine, 2));
            case 2:
                // The list and the Boolean[] holder in first and second are passed straight to the
                // sold-out check for each QR code item this function maps.
                return ((GoodsRepository) this.owner).checkSoldOutGoodsItem((List) this.first, (Boolean[]) this.second, (QrCodeItem) obj);
        }
    }

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        switch (this.kind) {
            case 0:
                GoodsApplication goodsApplication = (GoodsApplication) this.owner;
                ResourceType resourceType = (ResourceType) this.first;
                String str = (String) this.second;
                CompositeDisposable compositeDisposable = goodsApplication.disposables;
                ResourceLoader resourceLoader = goodsApplication.injectedRoot;
                Objects.requireNonNull(resourceLoader);
                // The resource URL is built from the type and key, and the result goes through
                // EmitterConsumer: kind 0 emits the StatusInfo as success and kind 1 forwards the
                // error. The inner subscription is kept in the application's disposables, not tied
                // to this emitter.
                compositeDisposable.add(resourceLoader.loadResource(ContentUrls.buildUrl(resourceType, str), str, false).subscribe(new EmitterConsumer(singleEmitter, 0), new EmitterConsumer(singleEmitter, 1)));
                return;
            case 3:
                ((GoodsRepository) this.owner).saveSerialNumber((String) this.second, (String) this.first).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
                return;
            case 4:
                FavoriteRepository favoriteRepository = (FavoriteRepository) this.owner;
                String str4 = (String) this.first;
                String str5 = (String) this.second;
                Objects.requireNonNull(favoriteRepository);
                try {
                    // The lookup is chained. The sales date row found by id gives goodsName, which
                    // is used as the sales venue id to find a QR code. That QR code's id and the
                    // goods id then select a QR code goods row. The emitted value says whether
                    // that final row exists.
                    GoodsSalesDateQueryBuilder selectFromGoodsSalesDate = favoriteRepository.database.selectFromGoodsSalesDate();
                    selectFromGoodsSalesDate.whereId(str5);
                    GoodsItem goodsItem = (GoodsItem) selectFromGoodsSalesDate.value();
                    QrCodeQueryBuilder selectFromQRCode = favoriteRepository.database.selectFromQRCode();
                    selectFromQRCode.setSalesVenueId(goodsItem.goodsName);
                    NamedItem namedItem = (NamedItem) selectFromQRCode.value();
                    QRCodeGoodsQueryBuilder selectFromQRCodeGoods = favoriteRepository.database.selectFromQRCodeGoods();
                    selectFromQRCodeGoods.whereQrCodeId(namedItem.id);
                    selectFromQRCodeGoods.where(selectFromQRCodeGoods.entityInfo.goodsIdColumn, str4);
                    singleEmitter.onSuccess(Boolean.valueOf(((QrCodeItem) selectFromQRCodeGoods.valueOrNull()) != null));
                    return;
                } catch (Exception unused) {
                    singleEmitter.onSuccess(Boolean.FALSE);
                    return;
                }
            case 5:
                ConcertRepository concertRepository = (ConcertRepository) this.owner;
                String str6 = (String) this.second;
                String str7 = (String) this.first;
                GoodsSalesVenueQuery selectFromGoodsSalesVenue = concertRepository.database.selectFromGoodsSalesVenue();
                selectFromGoodsSalesVenue.whereSalesVenueId(str6);
                SalesVenueData salesVenueData = (SalesVenueData) selectFromGoodsSalesVenue.valueOrNull();
                // Without a venue row the bundle is all null and false. With a venue row but no
                // stage or no sales date, the bundle still carries the venue. Only when all three
                // rows are found is it marked true.
                if (salesVenueData != null) {
                    ConcertStageQueryBuilder selectFromConcertStage = concertRepository.database.selectFromConcertStage();
                    selectFromConcertStage.whereConcertStageId(salesVenueData.venueAddress);
                    SerializedEvent serializedEvent = (SerializedEvent) selectFromConcertStage.valueOrNull();
                    GoodsSalesDateQueryBuilder selectFromGoodsSalesDate2 = concertRepository.database.selectFromGoodsSalesDate();
                    selectFromGoodsSalesDate2.whereId(str7);
                    GoodsItem goodsItem2 = (GoodsItem) selectFromGoodsSalesDate2.valueOrNull();
                    if (goodsItem2 == null || serializedEvent == null) {
                        singleEmitter.onSuccess(new ProductBundle(false, salesVenueData, null, null));
                        return;
                    } else {
                        singleEmitter.onSuccess(new ProductBundle(true, salesVenueData, goodsItem2, serializedEvent));
                        return;
                    }
                } else {
                    singleEmitter.onSuccess(new ProductBundle(false, null, null, null));
                    return;
                }
            case 6:
                CheckinRepository checkinRepository = (CheckinRepository) this.owner;
                String str8 = (String) this.second;
                String str9 = (String) this.first;
                Objects.requireNonNull(checkinRepository);
                try {
                    GoodsSalesVenueQuery selectFromGoodsSalesVenue2 = checkinRepository.database.selectFromGoodsSalesVenue();
                    selectFromGoodsSalesVenue2.whereSalesVenueId(str8);
                    List<SalesVenueData> list = selectFromGoodsSalesVenue2.toList();
                    GoodsSalesDateQueryBuilder selectFromGoodsSalesDate3 = checkinRepository.database.selectFromGoodsSalesDate();
                    selectFromGoodsSalesDate3.whereId(str9);
                    List<GoodsItem> list2 = selectFromGoodsSalesDate3.toList();
                    // True only when both the venue id and the sales date id match at least one
                    // row. An empty result for either gives FALSE.
                    singleEmitter.onSuccess(Boolean.valueOf(list.size() > 0 && list2.size() > 0));
                    return;
                } catch (Exception e) {
                    // Once the subscriber has disposed, the error is dropped rather than passed to
                    // onError, which RxJava would otherwise report to its global error handler.
                    if (singleEmitter.isDisposed()) {
                        return;
                    }
                    singleEmitter.onError(e);
                    return;
                }
            case 12:
                DetailViewModel detailViewModel = (DetailViewModel) this.owner;
                String str10 = (String) this.first;
                String str11 = (String) this.second;
                CompositeDisposable compositeDisposable2 = detailViewModel.disposables;
                // Used through the String constructor, this call receives the strings in the
                // caller's order. ResultHandler finishes the emitter on success, and
                // SingleResultConsumer kind 3 finishes it on error.
                compositeDisposable2.add(detailViewModel.profileRepository.repo.findReservation(str11, str10).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResultHandler(detailViewModel, singleEmitter, 0), new SingleResultConsumer(singleEmitter, 3)));
                return;
            default:
                MainViewModel mainViewModel = (MainViewModel) this.owner;
                String str15 = (String) this.first;
                String str16 = (String) this.second;
                Objects.requireNonNull(mainViewModel);
                // Two requests run at once, the reservation lookup and the menu load. The
                // one-element arrays are shared mutable state between their two
                // CombinedResultConsumer callbacks, and those callbacks decide between them when
                // the emitter is completed. The two constructors take the arrays in different
                // argument orders.
                int[] iArr = {0};
                boolean[] zArr = {true};
                CompositeDisposable compositeDisposable4 = mainViewModel.disposables;
                Single observeOn2 = mainViewModel.profileRepository.repo.findReservation(str16, str15).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
                CombinedResultConsumer combinedResultConsumer = new CombinedResultConsumer(mainViewModel, iArr, singleEmitter, zArr);
                Objects.requireNonNull(singleEmitter);
                compositeDisposable4.add(observeOn2.subscribe(combinedResultConsumer, new SingleResultConsumer(singleEmitter, 5)));
                mainViewModel.disposables.add(mainViewModel.menuRepository.loadMenu().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CombinedResultConsumer(mainViewModel, zArr, iArr, singleEmitter), new SingleResultConsumer(singleEmitter, 6)));
                return;
        }
    }

    /**
     * Used when the arguments are not both declared as String. Each argument is stored in the
     * field at the same position.
     */
    public MultiTaskHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
    }

    // Note the string arguments are stored in reverse order.
    public MultiTaskHandler(Object obj, String str, String str2, int i) {
        this.kind = i;
        this.owner = obj;
        this.second = str;
        this.first = str2;
    }
}
