/*
 * Shows the goods list for one sales venue and keeps the user's chosen quantities in
 * selectedGoods, which is written to the QR payment repository as the user edits it. onCreate
 * wires the presenter and repositories by hand from the application component and adds the list
 * fragment. It then starts loadVenueInfo and loadGoodsList, whose results come back on the main
 * thread through GoodsListConsumer callbacks chosen by case number. updateGoodsSelection edits
 * selectedGoods, then saves the list, or deletes the stored QR goods when the list becomes empty,
 * and refreshes the presenter and the fragment. The back key and onStop also delete, log or submit
 * the selection, and every subscription goes into the inherited subscriptions container.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.adapter.CategoryAdapter;
import app.binding.DetailBinding2;
import app.data.ProductListResult;
import app.data.TextValue;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.NamedItem;
import app.database.QrCodeItem;
import app.module.AppComponent;
import event.AppMessage;
import event.GoodsUpdatedEvent;
import event.MessageBus;
import app.checkin.GoodsImageDialogFragment;
import app.checkin.GoodsListFragment;
import app.checkin.QrCodeModalDialogFragment;
import app.checkin.QrCreateConfirmDialogFragment;
import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.GoodsListConsumer;
import app.model.NotificationPayload;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.ProfilePresenter;
import app.tour.presenter.SettingsPresenter;
import app.data2.UserRepository;
import app.tasks.ActionDispatcher;
import app.tasks.CaseDispatcher;
import app.tasks.CheckinTask;
import app.tasks.DispatchHandler;
import app.tasks.GoodsFilter;
import app.handler.ActivityEventHandler;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

/**
 * subscriptions and showProgress are inherited rather than declared here, and the message, update
 * and checkout hooks below override methods of the base class.
 */
public class GoodsListActivity extends VersionCheckActivity {
    public static final int DEFAULT_VALUE = 0;

    public DetailBinding2 binding;

    @Inject public CartPresenter presenter;
    @Inject public SettingsPresenter toolbarModel;
    @Inject public ActivityEventHandler bottomBarModel;
    @Inject public ProfilePresenter goodsManager;

    public CategoryAdapter adapter;

    /**
     * Venue id taken from the launching intent; it stays null if the extra is absent and is then
     * passed unchanged to the check-in, goods-list, delete and log requests.
     */
    public String salesVenueId;
    /**
     * This class never assigns it, yet updateGoodsSelection dereferences its id when adding an
     * item and saveGoods sends it as the venue, so it must be set before either runs.
     */
    public NamedItem salesVenue;
    public boolean isFromCheckIn;
    public boolean isEditMode;

    /**
     * ConcertRecords whose name is compared with a goods id in updateGoodsSelection, and whose
     * filtered names decide which goods filterByVenueItems keeps.
     */
    public List<ConcertRecord> venueItems;
    public List<GoodsImageInfo> optionItems;
    public List<QrCodeItem> selectedGoods;
    /**
     * When true, submitSelectedGoods sends only the goods kept by filterByVenueItems, and a back
     * press with every count at zero deletes the QR code instead of logging or submitting.
     */
    public boolean hasVenueSelection;
    public QrCodeModalDialogFragment qrCodeDialog;
    public GoodsImageDialogFragment viewCache;
    public QrCreateConfirmDialogFragment confirmDialog;

    public GoodsListFragment listFragment;
    /**
     * Written from the recycler's layout manager in onStop.
     */
    public Parcelable scrollState;
    public LinearLayoutManager layoutManager;
    public boolean isReady;

    public String pendingVenueId;

    /**
     * The three lists start empty, so the size checks in onKeyDown, updateGoodsSelection and
     * onStop work before any data has loaded.
     */
    public GoodsListActivity() {
        new GoodsImageDialogFragment();
        venueItems = new ArrayList<>();
        optionItems = new ArrayList<>();
        selectedGoods = new ArrayList<>();
    }

    /**
     * The three extra keys must match the ones read in onCreate and loadVenueInfo; if an extra is
     * missing when read, the check-in flag defaults to true and the edit flag to false.
     */
    public static Intent createIntent(Context context, String salesVenueId, boolean isFromCheckIn, boolean editMode) {
        Intent intent = new Intent(context, GoodsListActivity.class);
        intent.putExtra("KEY_GOODS_SALES_VENUE_ID", salesVenueId);
        intent.putExtra("KEY_IS_FROM_CHECK_IN", isFromCheckIn);
        intent.putExtra("KEY_IS_EDIT_MODE", editMode);
        return intent;
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = R.layout.activity_goods_list;
        binding = (DetailBinding2) DataBindingUtil.setContentView(this, layoutId);

        // Two separate UserRepository instances are built over the same goodsDataSource: one goes
        // into the CartPresenter constructor, and the one assigned afterwards to goodsSource is
        // what loadGoodsList and onReceiveNotificationMessage read.
        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        UserRepository goodsRepository = new UserRepository(component.goodsDataSource());
        goodsRepository.dependency = component.goodsDataSource();
        CartPresenter cartPresenter = new CartPresenter(
            goodsRepository,
            component.paymentInjector()
        );
        UserRepository goodsSource = new UserRepository(component.goodsDataSource());
        goodsSource.dependency = component.goodsDataSource();
        cartPresenter.goodsSource = goodsSource;
        // qrSource is the route for every check-in, createQRCode, delete and log call in this
        // class.
        cartPresenter.qrSource = component.paymentInjector();
        presenter = cartPresenter;
        toolbarModel = new SettingsPresenter();
        bottomBarModel = new ActivityEventHandler();
        goodsManager = component.profilePresenter();

        // Adding the presenter ties its disposal to the same container that holds every Rx
        // subscription of this screen.
        subscriptions.add(presenter);
        binding.setViewModel(presenter);
        binding.setItemModel(toolbarModel);

        toolbarModel.setTag(getResources().getString(R.string.activity_goods_list));
        toolbarModel.setMuted(false);
        toolbarModel.setLocked(false);
        toolbarModel.expanded = true;
        toolbarModel.notifyPropertyChanged(112);
        binding.setStateModel(bottomBarModel);

        // commit is asynchronous, so the fragment may not be attached yet when the first results
        // arrive; it is also replaced anew each time onCreate runs.
        listFragment = new GoodsListFragment();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.list, listFragment);
        ft.commit();

        String salesVenueId = getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID");
        if (salesVenueId != null) this.salesVenueId = getIntent().getStringExtra("KEY_GOODS_SALES_VENUE_ID");

        // Both requests are started without waiting for each other, so their results can arrive in
        // either order.
        loadVenueInfo();
        loadGoodsList(this.salesVenueId);
    }

    /**
     * Re-reads the mode flags from the intent on every call (onUpdateCompleted calls it again),
     * then runs the check-in for salesVenueId on a new thread and passes the result to the case 6
     * consumer on the main thread.
     */
    public final void loadVenueInfo() {
        this.isFromCheckIn = getIntent().getBooleanExtra("KEY_IS_FROM_CHECK_IN", true);
        this.isEditMode = getIntent().getBooleanExtra("KEY_IS_EDIT_MODE", false);

        subscriptions.add(presenter.qrSource.deliveryRepo.checkinWithCode(salesVenueId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new GoodsListConsumer(this, 6)
        ));
    }

    /**
     * Shows progress and requests the goods for the venue wrapped in a TextValue; success goes to
     * the case 0 consumer and errors to case 1, and this method does not hide the progress itself.
     */
    public final void loadGoodsList(String salesVenueId) {
        showProgress();
        CompositeDisposable disposables = this.subscriptions;
        UserRepository goodsSource = this.presenter.goodsSource;

        TextValue textValue = new TextValue(salesVenueId);

        disposables.add(
            goodsSource.dependency.getGoodsList(textValue)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new GoodsListConsumer(this, 0),
                    new GoodsListConsumer(this, 1)
        ));
    }

    /**
     * Sets the quantity of one goods id in selectedGoods. Example: with an empty list and amount
     * 2, no item matches, so QrCodeItem(2, salesVenue.id, venueId) is appended and saved. A later
     * call with amount 0 that finds that item sets its count to 0 and removes it if no venueItems
     * name equals venueId, or if the record is not selling, or if hasVenueSelection is false.
     */
    public final void updateGoodsSelection(String venueId, int amount, boolean skipSave) {
        List<QrCodeItem> goods = selectedGoods;

        Observable<QrCodeItem> observable =
            Observable.fromArray(goods.toArray(new QrCodeItem[0]))
                .filter(new GoodsFilter(venueId, 0x9));

        // Runs synchronously on the calling thread and yields null rather than throwing when
        // GoodsFilter accepts no item.
        QrCodeItem targetGoods = observable.blockingFirst(null);

        if (targetGoods != null) {
            targetGoods.count = amount;

            List<ConcertRecord> headers = venueItems;
            ConcertRecord targetHeader = null;

            for (ConcertRecord header : headers) {
                if (Objects.equals(venueId, header.name)) {
                    targetHeader = header;
                    break;
                }
            }

            // The two checks together drop the item when its record is missing, or when the amount
            // is 0 and either the record is not selling or no venue selection is active; a second
            // remove of the same item changes nothing.
            if (targetHeader == null || amount == 0 && !targetHeader.isSelling) {
                selectedGoods.remove(targetGoods);
            }

            if (targetHeader == null || amount == 0 && !hasVenueSelection) {
                selectedGoods.remove(targetGoods);
            }

        } else {
            // A new item is appended even when amount is 0.
            QrCodeItem newItem = new QrCodeItem(amount, salesVenue.id, venueId);
            selectedGoods.add(newItem);
        }

        // An emptied list deletes the venue's stored QR goods instead of saving; otherwise the
        // full list is re-sent unless skipSave is true.
        if (selectedGoods.size() == 0) {
            CompositeDisposable disposables = this.subscriptions;
            CartPresenter presenter = this.presenter;

            disposables.add(
                presenter.qrSource.paymentRepo.deleteQRCodeGoods(salesVenue.id)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CaseDispatcher.FIRST_FLAG_SINK)
            );
        } else {
            if (!skipSave) saveGoods();
        }

        // The presenter always receives the current list and headers, whatever the fragment's
        // visibility.
        this.presenter.loadItems(selectedGoods, venueItems);

        Fragment fragment = listFragment;

        // The list is only refreshed here while its fragment is not on screen
        boolean visible = false;
        if (fragment.isVisible()) {
            visible = true;
        }

        if (!visible)
            listFragment.showGoods(selectedGoods, optionItems, venueItems, hasVenueSelection);
    }

    /**
     * Sends the whole selection with salesVenue to createQRCode. Success goes to CART_STATE_SINK
     * and errors to the case 0x13 consumer. Unlike submitSelectedGoods, it neither filters by
     * venueItems nor shows progress.
     */
    public final void saveGoods() {
        CompositeDisposable disposables = this.subscriptions;
        CartPresenter presenter = this.presenter;

        List<QrCodeItem> goods = selectedGoods;
        NamedItem venue = salesVenue;
        Objects.requireNonNull(presenter);

        ProductListResult payload = new ProductListResult(venue, goods);

        GoodsListConsumer errorHandler = new GoodsListConsumer(this, 0x13);

        disposables.add(
            presenter.qrSource.paymentRepo.createQRCode(payload)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CaseDispatcher.CART_STATE_SINK, errorHandler)
        );
    }

    /**
     * Shows progress, narrows the goods with filterByVenueItems when hasVenueSelection is set, and
     * posts them with createQRCode. The result is chained through DispatchHandler case 0x12 on the
     * presenter before CheckinTask receives it along with launchImmediately; failures go to the
     * case 0x8 consumer.
     */
    public final void submitSelectedGoods(boolean launchImmediately) {
        showProgress();
        List<QrCodeItem> goods;

        if (hasVenueSelection) {
            goods = selectedGoods;
            List<QrCodeItem> filtered = filterByVenueItems(goods);
            goods = filtered;
        } else {
            goods = selectedGoods;
        }

        CompositeDisposable disposables = this.subscriptions;
        CartPresenter presenter = this.presenter;

        NamedItem venue = salesVenue;
        Objects.requireNonNull(presenter);
        ProductListResult payload = new ProductListResult(venue, goods);

        CheckinTask successHandler = new CheckinTask(this, launchImmediately);
        GoodsListConsumer failureHandler = new GoodsListConsumer(this, 0x8);

        disposables.add(
            presenter.qrSource.paymentRepo.createQRCode(payload)
                .flatMap(new DispatchHandler(presenter, 0x12))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successHandler, failureHandler)
        );
    }

    /**
     * Blocks the calling thread twice. First it collects the names of the venueItems passing
     * VALID_QR_CODE_FILTER into a HashSet, then it keeps the input items that DispatchHandler case
     * 0xA accepts against that set. toList keeps the input order, and an empty inputList yields an
     * empty list.
     */
    public final List<QrCodeItem> filterByVenueItems(List<QrCodeItem> inputList) {
        List<ConcertRecord> venueRecords = venueItems;

        Observable<ConcertRecord> recordStream = Observable.fromIterable(venueRecords);

        List idList = (List) recordStream
            .filter(CaseDispatcher.VALID_QR_CODE_FILTER)
            .map(CaseDispatcher.CONCERT_NAME_MAPPER)
            .toList()
            .blockingGet();

        HashSet idSet = new HashSet<>(idList);

        Observable<QrCodeItem> itemStream = Observable.fromIterable(inputList);

        Observable<QrCodeItem> filteredStream = itemStream.filter(
            new DispatchHandler(idSet, 0xA)
        );

        List<QrCodeItem> resultList = filteredStream.toList().blockingGet();

        return resultList;
    }

    // Back key: removes an empty QR selection, otherwise logs or saves the current one
    @Override public final boolean onKeyDown(int keyCode, KeyEvent event) {
        CompositeDisposable disposables;
        Single task;
        Disposable disKey;
        GoodsListConsumer handler;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Zero-count items are removed from a copy while the original is iterated, which
            // avoids a ConcurrentModificationException and leaves selectedGoods itself untouched.
            if (selectedGoods.size() != 0) {
                List<QrCodeItem> copiedList = new ArrayList<>();
                copiedList.addAll(selectedGoods);

                for (QrCodeItem goodsItem : selectedGoods) {
                    if (goodsItem.count == 0) copiedList.remove(goodsItem);
                }

                boolean isTourneyMode = isEditMode;

                int remaining = copiedList.size();

                // Example: outside edit mode, with selectedGoods holding one item of count 0 and
                // hasVenueSelection true, remaining is 0, so the QR code is deleted (case 0x4). If
                // hasVenueSelection were false, sendGoodsLog would run instead.
                if (!isTourneyMode) {
                    if (remaining != 0 || !hasVenueSelection) {
                        sendGoodsLog();
                    } else {
                        CompositeDisposable disposables2 = this.subscriptions;

                        Single deletion;
                        CartPresenter presenter = this.presenter;
                        deletion = presenter.deleteQRCode(salesVenueId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread());
                        GoodsListConsumer handler2 = new GoodsListConsumer(this, 0x4);
                        disKey = deletion.subscribe(handler2);

                        disposables2.add(disKey);
                    }
                } else {
                    // In edit mode a selection that remains is submitted with launchImmediately
                    // true, while the all-zero case with a venue selection deletes the code with
                    // case 0x3.
                    if (remaining != 0 || !hasVenueSelection) {
                        submitSelectedGoods(true);
                    } else {
                        disposables = this.subscriptions;
                        CartPresenter presenter = this.presenter;
                        task = presenter.deleteQRCode(salesVenueId)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread());
                        handler = new GoodsListConsumer(this, 0x3);
                        disKey = task.subscribe(handler);

                        disposables.add(disKey);
                    }
                }
            } else {
                // With nothing selected, edit mode only shows the notice dialog and stays on
                // screen; otherwise the venue's QR code is deleted (case 2).
                if (isEditMode) {
                    showNonGoodsDialog();
                } else {
                    disposables = this.subscriptions;

                    task = presenter.deleteQRCode(salesVenueId)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread());
                    handler = new GoodsListConsumer(this, 2);
                    disKey = task.subscribe(handler);
                    disposables.add(disKey);
                }
            }
            // Returning true consumes every back press, so the default back handling never
            // finishes the activity from here.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The dialog cannot be cancelled by back or by an outside touch, and its positive button has
     * no listener, so tapping it only dismisses the dialog.
     */
    public final void showNonGoodsDialog() {
        AlertDialog.Builder alert = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
        alert.setMessage(getResources().getString(R.string.non_goods_select));
        alert.setPositiveButton(R.string.yes, null);

        Dialog dialog = alert.create();
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Requests the QR goods log text for a one-element list holding salesVenueId, with the false
     * flag passed as is; the result goes to the case 0x7 consumer on the main thread.
     */
    public final void sendGoodsLog() {
        ArrayList<String> logPayload = new ArrayList<>();
        logPayload.add(salesVenueId);

        subscriptions.add(presenter.qrSource.paymentRepo.getQRGoodsLogText(logPayload, false)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new GoodsListConsumer(this, 0x7))
        );
    }

    /**
     * After the base class registers its own messages, every GoodsUpdatedEvent on the bus is
     * routed to the case 0x5 consumer.
     */
    @Override public final void registerApplicationMessage(MessageBus messageBus) {
        super.registerApplicationMessage(messageBus);

        CompositeDisposable trackingDisposables = this.subscriptions;

        trackingDisposables.add(messageBus.toObservable(GoodsUpdatedEvent.class)
            .subscribe(new GoodsListConsumer(this, 0x5)));
    }

    /**
     * Runs both initial requests again, including showing progress.
     */
    @Override public final void onUpdateCompleted() {
        loadVenueInfo();
        loadGoodsList(salesVenueId);
    }

    /**
     * Clears the task back to TopActivity and marks the launch with check_out_key set to true.
     */
    @Override public final void onCheckOut() {
        super.onCheckOut();

        android.content.Intent intent =
            new android.content.Intent(this, TopActivity.class);

        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("check_out_key", true);

        startActivity(intent);
    }

    @Override public final void onReceiveNotificationMessage(AppMessage message) {
        super.onReceiveNotificationMessage(message);

        NotificationPayload payload = message.payload;
        int kind = payload.type;

        // Type 1 checks the current selection for sold-out goods and hands the result, together
        // with the message, to ActionDispatcher case 0x17. Any other type opens the information
        // detail screen, but only when informationId is present.
        if (kind == 1) {
            CompositeDisposable disposables = this.subscriptions;

            CartPresenter presenter = this.presenter;
            UserRepository goodsSource = presenter.goodsSource;

            List<QrCodeItem> items = selectedGoods;

            disposables.add(goodsSource.dependency.checkSoldOutGoods(items).subscribe(
                new ActionDispatcher(this, message, 0x17)
            ));

        } else {
            String referenceId = payload.informationId;

            if (referenceId != null) {
                Intent intent = InformationDetailActivity.createIntent(
                    this, kind, referenceId, payload.salesScheduleId,
                    payload.insertDate, payload.title, payload.message,
                    payload.linkUrl, payload.linkSentence, payload.imageFileName, false
                );

                startActivity(intent);
            }
        }

    }

    /**
     * onStop also runs when the app is sent to the background, so an empty selection deletes the
     * venue's stored QR goods then as well.
     */
    @Override public final void onStop() {
        super.onStop();

        if (binding.recyclerView.getLayoutManager() != null) {
            this.scrollState = binding.recyclerView.getLayoutManager().onSaveInstanceState();
        }

        if (selectedGoods.size() == 0) {
            CompositeDisposable disposables = this.subscriptions;

            CartPresenter presenter = this.presenter;
            disposables.add(presenter.deleteQRCode(salesVenueId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CaseDispatcher.SECOND_FLAG_SINK));
        }
    }

}
