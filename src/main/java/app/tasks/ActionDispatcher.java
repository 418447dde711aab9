/*
 * Routes many unrelated RxJava steps through one class: each instance holds a target object, an
 * argument and an integer kind, and the kind picks one branch of either accept, where the instance
 * consumes a stream value, or subscribe, where it is the body of a Single. Each branch casts
 * target to the repository, adapter or activity it works on and argument to its extra input, so a
 * kind must be paired with matching object types or the cast throws ClassCastException. The
 * subscribe branches read or write the local database, build a QR bitmap or forward another
 * source, and end the Single through the emitter they are given. The accept branches update
 * activity fields, lists and views, or feed an emitter held in argument. Instances share nothing
 * beyond the objects passed to them.
 */
package app.tasks;

import android.content.Intent;
import android.graphics.Bitmap;

import androidx.databinding.BaseObservable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import app.activity.handlers.GoodsListBindingCallback;
import app.activity.handlers.GoodsListConsumer;
import app.adapter.CategoryAdapter;
import app.adapter.NoticeListAdapter;
import app.checkin.GoodsListFragment;
import app.config.DisplayUtils;
import app.config.PageType;
import app.config.ResultType;
import app.data.CatalogState;
import app.data.FetchState;
import app.data.ImageResult;
import app.data.ItemResult;
import app.data.MultiStepState;
import app.data.ProductListHolder;
import app.data.ProductListResult;
import app.data.ProductsList;
import app.data.ItemListPair;
import app.data.SelectionState;
import app.data.StatusItemList;
import app.data.ServiceResult;
import app.data.TextValue;
import app.data.VenueSelection;
import app.data.VenueTargets;
import app.data2.CartRepository;
import app.data2.HomeRepository;
import app.data2.SessionController;
import app.database.CartLine;
import app.database.ConcertRecord;
import app.database.RecordBuilder;
import app.database.GoodsImageInfo;
import app.database.GoodsItem;
import app.database.GoodsSalesDateQueryBuilder;
import app.database.InformationEntity;
import app.database.InformationQueryBuilder;
import app.database.Movie;
import app.database.PurchaseRecord;
import app.database.QrCodeItem;
import app.database.AlreadyReadInformation;
import app.database.SerializedEvent;
import app.database.StampedRecord;
import app.database.TicketDisplay;
import app.event.ActionEvent;
import app.event.ActivityEvent;
import event.AppMessage;
import app.event.SectionEvent;
import app.event.StateEvent;
import app.model.ApiResponse;
import app.model.ConcertConfig;
import app.model.NotificationPayload;
import app.model.QrResponse;
import app.model.SyncStatus;
import query.Updater;
import app.presenter.TotalsViewModel;
import app.rx.handlers.EmitterConsumer;
import app.tour.presenter.CartPresenter;
import util.DateFormats;
import app.viewmodel.NotificationItem;
import app.viewmodel.ViewState;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;
import jp.pritedor.tour.data.repository.impl.QRCodeRepository;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.InformationDetailActivity;
import jp.pritedor.tour.presentation.view.activity.NotificationSwitchActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;

/**
 * Single source and consumer whose behaviour is selected by {@code kind}.
 */
public final class ActionDispatcher implements SingleOnSubscribe, Consumer {
    /**
     * Second input of the chosen branch; depending on kind it is a list, an emitter, an intent, a
     * message, a flag or a plain value, and each branch casts it without a check.
     */
    public final Object argument;
    /**
     * Selects the branch. The kinds named in accept and those named in subscribe do not overlap,
     * and a number named in neither falls to the default branch of whichever method runs.
     */
    public final int kind;
    /**
     * Object the branch acts on, such as a repository, an adapter or an activity, cast by each
     * branch to the type it needs.
     */
    public final Object target;

    /**
     * The first parameter becomes target and the second becomes argument, while kind comes last;
     * nothing checks that the kind matches the types passed.
     */
    public ActionDispatcher(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    /**
     * Consumer side: obj is the value emitted upstream, and its expected type also depends on
     * kind. Every branch returns right after its work, so no case falls through into the next.
     */
    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Serves as a found flag in kind 23 and, still holding 0, as a visibility value in kind
        // 25.
        int i2 = 0;
        switch (this.kind) {
            // Picks the newest information row: sorting by insert date descending with a limit of
            // one yields a list of size 0 or 1, and SelectionState wraps that row or null. The
            // emitted obj only triggers the lookup; its contents are not read.
            case 7:
                InformationRepository informationRepository = (InformationRepository) this.target;
                SingleEmitter singleEmitter = (SingleEmitter) this.argument;
                ProductsList cartResult = (ProductsList) obj;
                InformationQueryBuilder selectFromInformation = informationRepository.database.selectFromInformation();
                selectFromInformation.orderByInsertDateDesc();
                selectFromInformation.limit = 1L;
                List<InformationEntity> list = selectFromInformation.toList();
                if (list.size() == 1) {
                    singleEmitter.onSuccess(new SelectionState(list.get(0)));
                    return;
                } else {
                    singleEmitter.onSuccess(new SelectionState(null));
                    return;
                }
            // Both QR kinds hand the work to the repository, passing argument and obj in the order
            // the repository method takes them.
            case 13:
                ((QRCodeRepository) this.target).reCreateQRCodeGoods((List) this.argument, (QrCodeItem) obj);
                return;
            case 14:
                ((QRCodeRepository) this.target).reCreateQRCodeById((SingleEmitter) this.argument, (Long) obj);
                return;
            // Runs once per Movie; argument is the list that gathers every expired entry this
            // branch deletes, so the caller can tell which rows were removed.
            case 18:
                UserRepository userRepository = (UserRepository) this.target;
                List list2 = (List) this.argument;
                Movie movie = (Movie) obj;
                Objects.requireNonNull(userRepository);
                // Only entries whose publish period ended before now are deleted by id and
                // collected into list2. Other entries are left alone.
                if (movie.endDateTime < DateFormats.now()) {
                    // The delete is filtered only on the id column, so it removes the rows whose
                    // id equals movie.id.
                    RecordBuilder m = userRepository.database.deleteFromDictionary();
                    m.where(m.table.idColumn, movie.id);
                    m.execute();
                    list2.add(movie);
                    return;
                }
                return;
            // Passes obj on only if the session manager's last result is Success; any other result
            // ends the Single with an Exception that carries no message.
            case 20:
                SessionController sessionController = (SessionController) this.target;
                SingleEmitter singleEmitter2 = (SingleEmitter) this.argument;
                MultiStepState multiStepState = (MultiStepState) obj;
                if (sessionController.sessionManager.getResult() == ResultType.Success) {
                    singleEmitter2.onSuccess(multiStepState);
                    return;
                } else {
                    singleEmitter2.onError(new Exception());
                    return;
                }
            // Pushes a one-element selection, built from the notification's summary and the read
            // flag in obj, to the adapter's subject; the second constructor argument is always
            // false here.
            case 22:
                NoticeListAdapter noticeListAdapter = (NoticeListAdapter) this.target;
                NotificationItem notificationItem = (NotificationItem) this.argument;
                Boolean isRead = (Boolean) obj;
                Objects.requireNonNull(noticeListAdapter);
                noticeListAdapter.itemsSubject.onNext(new VenueSelection(Arrays.asList(new VenueTargets.TargetVenue(notificationItem.summary, isRead)), false));
                return;
            // Handles an incoming message while the goods list is open: it looks up the venue
            // record the message refers to, marks it as selling and refreshes the lists, and then
            // may post a system notification.
            case 23:
                GoodsListActivity goodsListActivity = (GoodsListActivity) this.target;
                AppMessage message = (AppMessage) this.argument;
                ItemListPair receivedEvent = (ItemListPair) obj;
                // DispatchHandler kind 9 filters the venue records against the message;
                // blockingFirst(null) returns the first match or null, and the source is a fixed
                // array, so no other thread is involved.
                Observable<ConcertRecord> filter = Observable.fromArray(goodsListActivity.venueItems.toArray(new ConcertRecord[0])).filter(new DispatchHandler(message, 9));
                ConcertRecord blockingFirst = filter.blockingFirst(null);
                if (blockingFirst != null) {
                    // Sets i2 to 1 as soon as a selected QR goods item has the matched record's
                    // name as its goodsId.
                    for (QrCodeItem qrCodeItem : goodsListActivity.selectedGoods) {
                        if (qrCodeItem.goodsId.equals(blockingFirst.name)) {
                            i2 = 1;
                            break;
                        }
                    }
                    // With a venue selected and the item in the cart, the record is refreshed, the
                    // sold-out dialog is shown and the message's goods id is deleted from the
                    // stored QR goods. This path returns before the notification step.
                    if (goodsListActivity.hasVenueSelection && i2 != 0) {
                        blockingFirst.isSelling = true;
                        goodsListActivity.adapter.updateCategoryStock(blockingFirst);
                        goodsListActivity.presenter.loadItems(goodsListActivity.selectedGoods, goodsListActivity.venueItems);
                        goodsListActivity.listFragment.showGoods(goodsListActivity.selectedGoods, goodsListActivity.optionItems, goodsListActivity.venueItems, true);
                        goodsListActivity.showDialogOKBtn(null, goodsListActivity.getString(R.string.qr_soldout_goods), null);
                        goodsListActivity.subscriptions.add(goodsListActivity.presenter.qrSource.paymentRepo.deleteSoldOutGoodsFromQRGoods(message.payload.goodsId).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(CaseDispatcher.THIRD_FLAG_SINK));
                        return;
                    } else if (goodsListActivity.hasVenueSelection) {
                        blockingFirst.isSelling = true;
                        goodsListActivity.adapter.updateCategoryStock(blockingFirst);
                        goodsListActivity.presenter.loadItems(goodsListActivity.selectedGoods, goodsListActivity.venueItems);
                        goodsListActivity.listFragment.showGoods(goodsListActivity.selectedGoods, goodsListActivity.optionItems, goodsListActivity.venueItems, true);
                    }
                    // Without shouldNotify nothing more happens, whether or not a record matched.
                    if (!message.shouldNotify) {
                        return;
                    }
                } else if (!message.shouldNotify) {
                    return;
                }
                // A message with no informationId still posts a notification, carried by an empty
                // Intent; otherwise the intent opens the information detail screen with every
                // payload field.
                NotificationPayload notificationPayload = message.payload;
                String informationId = notificationPayload.informationId;
                if (informationId == null) {
                    goodsListActivity.sendNotification(message, new Intent());
                    return;
                }
                Intent createIntent = InformationDetailActivity.createIntent(goodsListActivity, notificationPayload.type, informationId, notificationPayload.salesScheduleId, notificationPayload.insertDate, notificationPayload.title, notificationPayload.message, notificationPayload.linkUrl, notificationPayload.linkSentence, notificationPayload.imageFileName, false);
                // FLAG_ACTIVITY_SINGLE_TOP | FLAG_ACTIVITY_CLEAR_TOP
                createIntent.setFlags(603979776);
                goodsListActivity.sendNotification(message, createIntent);
                return;
            // Applies a freshly loaded catalog to the goods list screen. It stores the lists,
            // reconciles the cart with what is still on sale, rebuilds the category adapter, caps
            // cart counts at what is available and restores the scroll position.
            case 24:
                GoodsListActivity goodsListActivity2 = (GoodsListActivity) this.target;
                CatalogState goodsListResult = (CatalogState) this.argument;
                Boolean flag2 = (Boolean) obj;
                int i3 = GoodsListActivity.DEFAULT_VALUE;
                goodsListActivity2.venueItems = goodsListResult.primaryItems;
                goodsListActivity2.salesVenue = goodsListResult.header;
                goodsListActivity2.optionItems = goodsListResult.secondaryItems;
                goodsListActivity2.hasVenueSelection = flag2;
                // When a venue is selected, the cart is filtered down to items still in the venue
                // list. If that drops entries, a sold-out dialog is shown and each dropped goods
                // id is deleted from storage; for example, selected ids A, B and C with only A and
                // C surviving the filter delete B alone.
                if (flag2) {
                    goodsListActivity2.selectedGoods = goodsListActivity2.filterByVenueItems(goodsListResult.selectedItems);
                    if (goodsListResult.selectedItems.size() > 0 && goodsListActivity2.selectedGoods.size() != goodsListResult.selectedItems.size()) {
                        goodsListActivity2.showDialogOKBtn(null, goodsListActivity2.getString(R.string.qr_soldout_goods), null);
                        ArrayList arrayList = new ArrayList();
                        ArrayList arrayList2 = new ArrayList();
                        for (QrCodeItem qrCodeItem2 : goodsListActivity2.selectedGoods) {
                            arrayList.add(qrCodeItem2.goodsId);
                        }
                        for (QrCodeItem qrCodeItem3 : goodsListResult.selectedItems) {
                            arrayList2.add(qrCodeItem3.goodsId);
                        }
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            String str3 = (String) it.next();
                            if (!arrayList.contains(str3)) {
                                goodsListActivity2.subscriptions.add(goodsListActivity2.presenter.qrSource.paymentRepo.deleteSoldOutGoodsFromQRGoods(str3).subscribeOn(io.reactivex.schedulers.Schedulers.newThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(CaseDispatcher.FOURTH_FLAG_SINK));
                            }
                        }
                    }
                } else {
                    // Without a venue selection the loaded selection is used as is, with no
                    // filtering and no dialog.
                    goodsListActivity2.selectedGoods = goodsListResult.selectedItems;
                }
                // Property change ids are raised on both the presenter and the fragment's view
                // model so that bound views read their values again. loaded is set before its own
                // change id is sent.
                goodsListActivity2.presenter.notifyPropertyChanged(8);
                final BaseObservable presenter = goodsListActivity2.presenter;
                presenter.notifyPropertyChanged(41);
                presenter.notifyPropertyChanged(4);
                presenter.notifyPropertyChanged(2);
                final GoodsListFragment fragment = goodsListActivity2.listFragment;
                fragment.viewModel.notifyPropertyChanged(8);
                final TotalsViewModel viewModel = fragment.viewModel;
                viewModel.notifyPropertyChanged(41);
                viewModel.notifyPropertyChanged(4);
                viewModel.loaded = true;
                viewModel.notifyPropertyChanged(79);
                fragment.goodsAdapter.notifyDataSetChanged();
                // The catalog config's id is kept as pendingVenueId, which kind 26 sends later
                // with the list log.
                SerializedEvent serializedEvent2 = goodsListResult.config;
                goodsListActivity2.pendingVenueId = serializedEvent2.id;
                CategoryAdapter categoryAdapter = goodsListActivity2.adapter;
                SerializedEvent dataSource = serializedEvent2;
                List<ConcertRecord> list3 = goodsListResult.primaryItems;
                List<GoodsImageInfo> list4 = goodsListResult.secondaryItems;
                List<PurchaseRecord> list5 = goodsListResult.extras;
                // dataSource must be set before the collector runs over the records, which are
                // sorted by ItemComparator.ORDER_BY_CREATED_ALT first.
                categoryAdapter.dataSource = dataSource;
                // The two maps and the one-element array are handed to the collector, which fills
                // them while it walks the sorted records. The array gives the collector an int it
                // can change.
                HashMap hashMap = new HashMap();
                HashMap hashMap2 = new HashMap();
                int[] iArr = {0};
                // No scheduler is applied, so this forEach runs on the current thread and has
                // filled the adapter before notifyDataSetChanged runs below.
                Observable.fromArray(list3.toArray(new ConcertRecord[0])).sorted(ItemComparator.ORDER_BY_CREATED_ALT).forEach(new ShowRecordCollector(categoryAdapter, hashMap2, iArr, list5, hashMap, list4, 2));
                categoryAdapter.notifyDataSetChanged();
                List<QrCodeItem> list6 = goodsListActivity2.selectedGoods;
                boolean z;
                // Caps each cart count at soldTickets of the record whose name matches its
                // goodsId. For example, a count of 5 against soldTickets 3 becomes 3 and sets z,
                // which later saves the cart and shows the over-limit dialog. An empty or null
                // selection skips the step and leaves z false.
                if (list6 == null || list6.size() <= 0) {
                    z = false;
                } else {
                    z = false;
                    for (QrCodeItem qrCodeItem4 : goodsListActivity2.selectedGoods) {
                        for (ConcertRecord concertRecord : goodsListActivity2.venueItems) {
                            String str4 = qrCodeItem4.goodsId;
                            if (str4.equals(concertRecord.name) && qrCodeItem4.count > concertRecord.soldTickets) {
                                int indexOf = goodsListActivity2.selectedGoods.indexOf(qrCodeItem4);
                                qrCodeItem4.count = concertRecord.soldTickets;
                                goodsListActivity2.selectedGoods.set(indexOf, qrCodeItem4);
                                z = true;
                            }
                        }
                    }
                    // Copies the cart counts, capped ones included, into the adapter's view
                    // states, both the top-level categories and every child list, matching on
                    // bookTitle. States with no matching cart item keep their current value.
                    CategoryAdapter categoryAdapter2 = goodsListActivity2.adapter;
                    List<QrCodeItem> list7 = goodsListActivity2.selectedGoods;
                    Iterator it2 = categoryAdapter2.categories.iterator();
                    while (it2.hasNext()) {
                        ViewState viewState = (ViewState) it2.next();
                        QrCodeItem findFirstMatch = categoryAdapter2.findFirstMatch(list7, viewState.bookTitle);
                        if (findFirstMatch != null) {
                            viewState.currentPage = findFirstMatch.count;
                        }
                    }
                    Iterator it3 = categoryAdapter2.childGoodsMap.values().iterator();
                    while (it3.hasNext()) {
                        Iterator it4 = ((List) it3.next()).iterator();
                        while (it4.hasNext()) {
                            ViewState viewState2 = (ViewState) it4.next();
                            QrCodeItem findFirstMatch2 = categoryAdapter2.findFirstMatch(list7, viewState2.bookTitle);
                            if (findFirstMatch2 != null) {
                                viewState2.currentPage = findFirstMatch2.count;
                            }
                        }
                    }
                }
                // A saved scroll state is restored through the layout manager; without one, or
                // without a layout manager, the list jumps to the top.
                if (goodsListActivity2.scrollState == null || goodsListActivity2.binding.recyclerView.getLayoutManager() == null) {
                    goodsListActivity2.binding.recyclerView.scrollToPosition(0);
                } else {
                    goodsListActivity2.binding.recyclerView.getLayoutManager().onRestoreInstanceState(goodsListActivity2.scrollState);
                }
                // The cart is saved and the over-limit dialog shown only when some count was
                // capped.
                if (z) {
                    goodsListActivity2.saveGoods();
                    goodsListActivity2.showDialogOKBtn(null, goodsListActivity2.getString(R.string.qr_over_goods_limit_count), null);
                }
                // The presenter and the fragment receive the reconciled selection last; flag2
                // tells the fragment whether a venue is selected.
                CartPresenter presenter2 = goodsListActivity2.presenter;
                List<QrCodeItem> list8 = goodsListActivity2.selectedGoods;
                presenter2.loadItems(list8, goodsListActivity2.venueItems);
                goodsListActivity2.listFragment.showGoods(list8, goodsListActivity2.optionItems, goodsListActivity2.venueItems, flag2);
                return;
            // Sets up the goods list screen: a new CategoryAdapter built from the flag and id, the
            // RecyclerView wiring and the event subscriptions. isReady guards the subscriptions
            // and the property callback that are added only on the first call, and it is set to
            // true at the end.
            case 25:
                GoodsListActivity goodsListActivity3 = (GoodsListActivity) this.target;
                Boolean flag3 = (Boolean) this.argument;
                String originalId = (String) obj;
                boolean z2 = goodsListActivity3.isFromCheckIn;
                goodsListActivity3.adapter = new CategoryAdapter(flag3.booleanValue(), originalId);
                goodsListActivity3.adapter.activity = goodsListActivity3;
                // The layout manager is created on the first call and reused on later ones, while
                // the adapter is replaced every time.
                if (goodsListActivity3.layoutManager == null) {
                    goodsListActivity3.layoutManager = new LinearLayoutManager(goodsListActivity3);
                }
                goodsListActivity3.binding.recyclerView.setHasFixedSize(true);
                RecyclerView recyclerView = goodsListActivity3.binding.recyclerView;
                recyclerView.setLayoutManager(goodsListActivity3.layoutManager);
                goodsListActivity3.binding.recyclerView.setAdapter(goodsListActivity3.adapter);
                // i2 still holds 0 here, so the empty view gets visibility 0 unless the screen was
                // opened from check-in, in which case it gets 8.
                goodsListActivity3.binding.emptyView.setVisibility(goodsListActivity3.isFromCheckIn ? 8 : i2);
                goodsListActivity3.subscriptions.add(goodsListActivity3.presenter.eventBus.toObservable(StateEvent.class).subscribe(new GoodsListConsumer(goodsListActivity3, 9)));
                if (!goodsListActivity3.isReady) {
                    goodsListActivity3.subscriptions.add(goodsListActivity3.presenter.eventBus.toObservable(ActivityEvent.class).subscribe(new GoodsListConsumer(goodsListActivity3, 10)));
                    goodsListActivity3.subscriptions.add(goodsListActivity3.toolbarModel.eventBus.toObservable(ActionEvent.class).subscribe(new GoodsListConsumer(goodsListActivity3, 11)));
                    goodsListActivity3.listFragment.itemSubject.subscribe(new GoodsListConsumer(goodsListActivity3, 12));
                }
                // This subscription and the screen tracking below are added again on every call,
                // unlike the isReady-guarded ones.
                goodsListActivity3.subscriptions.add(goodsListActivity3.adapter.compositeDisposable.toObservable(SectionEvent.class).subscribe(new GoodsListConsumer(goodsListActivity3, 13)));
                // The summary loads on a new thread, and GoodsListConsumer kind 14 handles the
                // result on the main thread.
                goodsListActivity3.subscriptions.add(goodsListActivity3.goodsManager.loadSummary().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GoodsListConsumer(goodsListActivity3, 14)));
                if (!goodsListActivity3.isReady) {
                    goodsListActivity3.presenter.addOnPropertyChangedCallback(new GoodsListBindingCallback(goodsListActivity3));
                }
                goodsListActivity3.isReady = true;
                return;
            // Posts a goods list log with the stored pendingVenueId and salesVenueId, then obj and
            // argument in that order, and a timestamp from DisplayUtils. GoodsListConsumer kind 16
            // handles the reply on the main thread.
            case 26:
                GoodsListActivity goodsListActivity4 = (GoodsListActivity) this.target;
                String str5 = (String) this.argument;
                String str6 = (String) obj;
                int i4 = GoodsListActivity.DEFAULT_VALUE;
                goodsListActivity4.subscriptions.add(goodsListActivity4.presenter.qrSource.paymentRepo.postGoodsListLog(goodsListActivity4.pendingVenueId, goodsListActivity4.salesVenueId, str6, str5, DisplayUtils.getTokyoTimestamp()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new GoodsListConsumer(goodsListActivity4, 16)));
                return;
            // Error handler: the throwable itself is not read. The progress indicator is hidden
            // first, then an API error dialog is shown along with the selection held in argument.
            case 27:
                NotificationSwitchActivity notificationSwitchActivity = (NotificationSwitchActivity) this.target;
                VenueSelection configResult = (VenueSelection) this.argument;
                Throwable th = (Throwable) obj;
                int i5 = NotificationSwitchActivity.DEFAULT_VALUE;
                notificationSwitchActivity.hideProgress();
                notificationSwitchActivity.showOkDialog(notificationSwitchActivity.getResources().getString(R.string.dialog_notice_api_error), configResult);
                return;
            // Reacts to a message on the QR detail screen. When obj is true and the payload type
            // is 1 with forceRefresh set, the current QR code is refreshed. In every other case
            // the information detail screen opens if the payload has an informationId, and nothing
            // happens if it is null.
            case 28:
                QRCodeDetailActivity qRCodeDetailActivity = (QRCodeDetailActivity) this.target;
                AppMessage appMessage = (AppMessage) this.argument;
                Boolean flag4 = (Boolean) obj;
                int i6 = QRCodeDetailActivity.DEFAULT_MODE;
                Objects.requireNonNull(qRCodeDetailActivity);
                if (flag4.booleanValue()) {
                    NotificationPayload notificationPayload3 = appMessage.payload;
                    int i7 = notificationPayload3.type;
                    // For example, type 1 without forceRefresh, or any other type, goes on to open
                    // the detail screen.
                    if (i7 != 1 || !appMessage.forceRefresh) {
                        String str7 = notificationPayload3.informationId;
                        if (str7 == null) {
                            return;
                        }
                        qRCodeDetailActivity.startActivity(InformationDetailActivity.createIntent(qRCodeDetailActivity, i7, str7, notificationPayload3.salesScheduleId, notificationPayload3.insertDate, notificationPayload3.title, notificationPayload3.message, notificationPayload3.linkUrl, notificationPayload3.linkSentence, notificationPayload3.imageFileName, false));
                        return;
                    } else {
                        qRCodeDetailActivity.refreshQrCode(qRCodeDetailActivity.qrCodeId, appMessage);
                        return;
                    }
                } else {
                    NotificationPayload notificationPayload4 = appMessage.payload;
                    String str8 = notificationPayload4.informationId;
                    if (str8 == null) {
                        return;
                    }
                    qRCodeDetailActivity.startActivity(InformationDetailActivity.createIntent(qRCodeDetailActivity, notificationPayload4.type, str8, notificationPayload4.salesScheduleId, notificationPayload4.insertDate, notificationPayload4.title, notificationPayload4.message, notificationPayload4.linkUrl, notificationPayload4.linkSentence, notificationPayload4.imageFileName, false));
                    return;
                }
            // Starts the intent held in argument; obj is cast to Boolean but does not change the
            // outcome.
            default:
                QRCodeDetailActivity qRCodeDetailActivity2 = (QRCodeDetailActivity) this.target;
                Intent intent = (Intent) this.argument;
                Boolean skip = (Boolean) obj;
                int i8 = QRCodeDetailActivity.DEFAULT_MODE;
                qRCodeDetailActivity2.startActivity(intent);
                return;
        }
    }

    /**
     * Single side: runs when the Single is subscribed and ends it through singleEmitter.
     * resultType holds Success for the branches that compare against it or report it.
     */
    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter singleEmitter) {
        ResultType resultType = ResultType.Success;
        switch (this.kind) {
            // Runs the image cache work inside a synchronous database transaction, with
            // EmitterTask kind 0 given the emitter. This branch reports only an exception thrown
            // by the transaction, and only while the subscriber is still attached.
            case 0:
                ImageCacheRepository imageCacheRepository = (ImageCacheRepository) this.target;
                SyncStatus syncStatus = (SyncStatus) this.argument;
                Objects.requireNonNull(imageCacheRepository);
                try {
                    imageCacheRepository.database.transactionSync(new EmitterTask(imageCacheRepository, syncStatus, singleEmitter, 0));
                } catch (Exception e) {
                    if (singleEmitter.isDisposed()) {
                        return;
                    }
                    singleEmitter.onError(e);
                }
                return;
            // Stores the member id. With no credit card row, a new row is inserted with only name
            // set; otherwise the kaiinId column of the existing row is updated, and a null id is
            // written as SQL NULL. A failure in the write is reported as an InternalError result,
            // not as an error signal.
            case 1:
                CreditCardRepository creditCardRepository = (CreditCardRepository) this.target;
                String str = (String) this.argument;
                StampedRecord first = creditCardRepository.database.selectFromCreditCard().valueOrNull();
                try {
                    if (first == null) {
                        StampedRecord stampedRecord = new StampedRecord();
                        stampedRecord.name = str;
                        stampedRecord.description = null;
                        stampedRecord.code = null;
                        stampedRecord.category = null;
                        stampedRecord.createdDate = null;
                        creditCardRepository.database.insertIntoCreditCard(stampedRecord);
                    } else {
                        Updater updateCreditCard = creditCardRepository.database.updateCreditCard();
                        if (str == null) {
                            updateCreditCard.values.putNull("`kaiinId`");
                        } else {
                            updateCreditCard.values.put("`kaiinId`", str);
                        }
                        updateCreditCard.execute();
                    }
                    singleEmitter.onSuccess(resultType);
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    singleEmitter.onSuccess(ResultType.InternalError);
                    return;
                }
            // Registers a card for the stored member id and emits the selected plan. Each error
            // carries a message naming the cause: NotDataError when there is no row or no name,
            // the result's name when saving fails, and DataBaseError when no plan is selected
            // afterwards.
            case 2:
                CreditCardRepository creditCardRepository2 = (CreditCardRepository) this.target;
                PageType pageType = (PageType) this.argument;
                Objects.requireNonNull(creditCardRepository2);
                try {
                    StampedRecord first2 = creditCardRepository2.database.selectFromCreditCard().valueOrNull();
                    if (first2 != null) {
                        String str2 = first2.name;
                        if (str2 != null) {
                            ResultType saveCreditCard = creditCardRepository2.saveCreditCard(creditCardRepository2.requestCreditCardRegistration(str2, pageType));
                            if (saveCreditCard == resultType) {
                                if (creditCardRepository2.getSelectedPlan() != null) {
                                    singleEmitter.onSuccess(creditCardRepository2.getSelectedPlan());
                                    return;
                                }
                                singleEmitter.onError(new Exception("DataBaseError"));
                                return;
                            }
                            singleEmitter.onError(new Exception(saveCreditCard.name()));
                            return;
                        }
                    }
                    singleEmitter.onError(new Exception("NotDataError"));
                    return;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    singleEmitter.tryOnError(new Exception("InternalError"));
                    return;
                }
            // Bridges the repository's own source into this Single by forwarding its success value
            // and its error to the emitter.
            case 3:
                ((GoodsRepository) this.target).getGoodsList((TextValue) this.argument).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
                return;
            case 4:
                ((GoodsRepository) this.target).saveGoodsInfo((ConcertConfig) this.argument).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
                return;
            // Looks up one sales date row by id; ItemResult wraps the row or null, so a missing
            // row still ends in success.
            case 5:
                FavoriteRepository favoriteRepository = (FavoriteRepository) this.target;
                String str3 = (String) this.argument;
                Objects.requireNonNull(favoriteRepository);
                try {
                    GoodsSalesDateQueryBuilder selectFromGoodsSalesDate = favoriteRepository.database.selectFromGoodsSalesDate();
                    selectFromGoodsSalesDate.whereId(str3);
                    singleEmitter.onSuccess(new ItemResult(selectFromGoodsSalesDate.valueOrNull()));
                    return;
                } catch (Exception e4) {
                    if (singleEmitter.isDisposed()) {
                        return;
                    }
                    singleEmitter.onError(e4);
                    return;
                }
            // Saves the list in a synchronous transaction with EmitterTask kind 2 given the
            // emitter. Unlike kind 0, an exception is forwarded without checking whether the
            // subscriber is disposed.
            case 6:
                ConcertRepository concertRepository = (ConcertRepository) this.target;
                List list = (List) this.argument;
                Objects.requireNonNull(concertRepository);
                try {
                    concertRepository.database.transactionSync(new EmitterTask(concertRepository, list, singleEmitter, 2));
                    return;
                } catch (Exception e5) {
                    singleEmitter.onError(e5);
                    return;
                }
            // Emits whether the entity's id is among the ids of all already-read rows; with no
            // read rows the answer is false.
            case 8:
                InformationRepository informationRepository = (InformationRepository) this.target;
                InformationEntity informationEntity = (InformationEntity) this.argument;
                List<AlreadyReadInformation> list2 = informationRepository.database.selectFromAlreadyReadInformation().toList();
                ArrayList arrayList = new ArrayList();
                for (AlreadyReadInformation readRecord : list2) {
                    arrayList.add(readRecord.informationId);
                }
                singleEmitter.onSuccess(Boolean.valueOf(arrayList.contains(informationEntity.id)));
                return;
            // Encodes the argument as a 1000 by 1000 QR code with medium error correction and
            // copies it row by row into an ARGB_8888 bitmap, writing one colour value for each set
            // module and another for each unset one. The bitmap is wrapped in ImageResult with
            // status Success.
            case 9:
                WinningRepository winningRepository = (WinningRepository) this.target;
                String str4 = (String) this.argument;
                Objects.requireNonNull(winningRepository);
                try {
                    QRCodeWriter writer = new QRCodeWriter();
                    EnumMap enumMap = new EnumMap(EncodeHintType.class);
                    enumMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
                    BitMatrix matrix = writer.encode(str4, BarcodeFormat.QR_CODE, 1000, 1000, enumMap);
                    Bitmap createBitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                    int width = matrix.getWidth();
                    int height = matrix.getHeight();
                    // The pixel array is indexed y * width + x; with a width of 1000, module (3,
                    // 2) lands at index 2003.
                    int[] iArr = new int[width * height];
                    for (int i = 0; i < height; i++) {
                        int i2 = i * width;
                        for (int i3 = 0; i3 < width; i3++) {
                            if (matrix.get(i3, i)) {
                                iArr[i2 + i3] = -16777216;
                            } else {
                                iArr[i2 + i3] = -1;
                            }
                        }
                    }
                    createBitmap.setPixels(iArr, 0, 1000, 0, 0, 1000, 1000);
                    ImageResult imageResult = new ImageResult();
                    imageResult.bitmap = createBitmap;
                    imageResult.status = resultType;
                    singleEmitter.onSuccess(imageResult);
                    return;
                } catch (Exception e6) {
                    if (singleEmitter.isDisposed()) {
                        return;
                    }
                    singleEmitter.onError(e6);
                    return;
                }
            // Stores the ticket data from the QR response. A new row is inserted when none exists,
            // an existing row is updated only if its ticketId is still null, and a row that
            // already has a ticket is left alone. Each of these paths emits TRUE, and any
            // exception emits FALSE instead of an error.
            case 10:
                WinningRepository winningRepository2 = (WinningRepository) this.target;
                QrResponse qrResponse = (QrResponse) this.argument;
                Objects.requireNonNull(winningRepository2);
                try {
                    QrResponse.QrData data = qrResponse.getData();
                    TicketDisplay first3 = winningRepository2.database.selectFromWinningData().valueOrNull();
                    if (first3 == null) {
                        TicketDisplay winningData = new TicketDisplay();
                        winningData.ticketId = data.getTicketId();
                        winningData.color = data.getColor();
                        winningData.targetDate = data.getTargetDate();
                        winningData.qrCodeData = data.getQr();
                        winningData.enabled = data.isAccompanied();
                        winningRepository2.database.insertIntoWinningData(winningData);
                    } else if (first3.ticketId == null) {
                        // Each nullable value is written as SQL NULL or as its value, so the
                        // update overwrites all five columns.
                        Updater updateWinningData = winningRepository2.database.updateWinningData();
                        Integer ticketId = data.getTicketId();
                        if (ticketId == null) {
                            updateWinningData.values.putNull("`ticketId`");
                        } else {
                            updateWinningData.values.put("`ticketId`", ticketId);
                        }
                        String color = data.getColor();
                        if (color == null) {
                            updateWinningData.values.putNull("`color`");
                        } else {
                            updateWinningData.values.put("`color`", color);
                        }
                        String targetDate = data.getTargetDate();
                        if (targetDate == null) {
                            updateWinningData.values.putNull("`targetDate`");
                        } else {
                            updateWinningData.values.put("`targetDate`", targetDate);
                        }
                        String qr = data.getQr();
                        if (qr == null) {
                            updateWinningData.values.putNull("`qrCodeData`");
                        } else {
                            updateWinningData.values.put("`qrCodeData`", qr);
                        }
                        boolean isAccompanied = data.isAccompanied();
                        updateWinningData.values.put("`isAccompanied`", Boolean.valueOf(isAccompanied));
                        updateWinningData.execute();
                    }
                    singleEmitter.onSuccess(Boolean.TRUE);
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    singleEmitter.onSuccess(Boolean.FALSE);
                    return;
                }
            // Kinds 11, 12 and 15 forward the QR repository's source to this emitter in the same
            // way as kinds 3 and 4.
            case 11:
                ((QRCodeRepository) this.target).hasQrAtSalesVenue((ArrayList<StatusItemList.StatusItem>) this.argument).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
                return;
            case 12:
                ((QRCodeRepository) this.target).createQRCode((ProductListResult) this.argument).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
                return;
            case 15:
                ((QRCodeRepository) this.target).createQRCodeImage((ProductListHolder) this.argument).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
                return;
            // Emits TRUE if any sales date row for the venue has a window containing the current
            // time in seconds, with both bounds inclusive; for example, start 100, end 200 and now
            // 200 counts as open. An empty list, or no open window, gives FALSE.
            case 16:
                CheckinRepository checkinRepository = (CheckinRepository) this.target;
                String str5 = (String) this.argument;
                GoodsSalesDateQueryBuilder selectFromGoodsSalesDate2 = checkinRepository.database.selectFromGoodsSalesDate();
                selectFromGoodsSalesDate2.whereSalesVenueId(str5);
                List<GoodsItem> list3 = selectFromGoodsSalesDate2.toList();
                long currentTimeMillis = System.currentTimeMillis() / 1000;
                if (list3.size() > 0) {
                    for (GoodsItem goodsItem : list3) {
                        if (goodsItem.startDatetime <= currentTimeMillis && goodsItem.endDatetime >= currentTimeMillis) {
                            singleEmitter.onSuccess(Boolean.TRUE);
                            return;
                        }
                    }
                }
                singleEmitter.onSuccess(Boolean.FALSE);
                return;
            // Fetches update information for the cart line. On Success with data, it builds the
            // status, writes the contents in one transaction and then runs a task with an empty
            // list in a second one. Otherwise only the empty-list task runs, and the fetched
            // status is emitted with no data.
            case 17:
                UserRepository userRepository = (UserRepository) this.target;
                CartLine cartLine = (CartLine) this.argument;
                Objects.requireNonNull(userRepository);
                try {
                    ApiResponse fetchUpdateInformation = userRepository.fetchUpdateInformation(cartLine);
                    if (fetchUpdateInformation.status == ResultType.Success && fetchUpdateInformation.data != null) {
                        SyncStatus syncStatus2 = (SyncStatus) fetchUpdateInformation.data;
                        FetchState buildUpdateStatus = userRepository.buildUpdateStatus(syncStatus2);
                        List<SyncStatus.ContentItem> contents = syncStatus2.getContents();
                        // The two transactions are separate, so the first one stays committed if
                        // the second throws, and the exception then takes the error path below.
                        userRepository.database.transactionSync(new DictionarySyncTask(userRepository, contents, 1));
                        userRepository.database.transactionSync(new DictionarySyncTask(userRepository, new ArrayList(), 0));
                        singleEmitter.onSuccess(buildUpdateStatus);
                        return;
                    }
                    userRepository.database.transactionSync(new DictionarySyncTask(userRepository, new ArrayList(), 0));
                    singleEmitter.onSuccess(new FetchState(fetchUpdateInformation.status, null));
                    return;
                } catch (Exception e8) {
                    if (singleEmitter.isDisposed()) {
                        return;
                    }
                    singleEmitter.onError(e8);
                    return;
                }
            case 19:
                HomeRepository homeRepository = (HomeRepository) this.target;
                CartLine cartLine2 = (CartLine) this.argument;
                Objects.requireNonNull(homeRepository);
                // A line that is not checked in, or has an empty or null sales schedule id, answers
                // FALSE without any request.
                if (!cartLine2.isCheckIn || cartLine2.checkInSaleScheduleId == null || cartLine2.checkInSaleScheduleId.isEmpty()) {
                    singleEmitter.onSuccess(Boolean.FALSE);
                    return;
                } else {
                    // The member info request runs on a new thread; EmitterConsumer kinds 17 and
                    // 18 receive its value and its error, and the subscription is kept in the
                    // repository's disposables.
                    homeRepository.disposables.add(homeRepository.tertiaryStore.getMemberInfo(cartLine2.checkInSaleScheduleId).subscribeOn(Schedulers.newThread()).subscribe(new EmitterConsumer(singleEmitter, 17), new EmitterConsumer(singleEmitter, 18)));
                    return;
                }
            // Requests the profile image for the result's user id only when the service result is
            // Success with a non-null line; otherwise an empty ProductsList is emitted.
            // EmitterConsumer kinds 24 and 25 end the Single with the request's value or error.
            default:
                CartRepository cartRepository = (CartRepository) this.target;
                ServiceResult serviceResult = (ServiceResult) this.argument;
                Objects.requireNonNull(cartRepository);
                try {
                    CartLine cartLine3 = serviceResult.result;
                    if (cartLine3 != null && serviceResult.status == resultType) {
                        cartRepository.disposables.add(cartRepository.repo.getProfileImage(cartLine3.userId).subscribe(new EmitterConsumer(singleEmitter, 24), new EmitterConsumer(singleEmitter, 25)));
                        return;
                    }
                    singleEmitter.onSuccess(new ProductsList());
                    return;
                } catch (Exception e9) {
                    if (singleEmitter.isDisposed()) {
                        return;
                    }
                    singleEmitter.onError(e9);
                    return;
                }
        }
    }
}
