/*
 * Implements five callback interfaces in one object: the mode field picks a branch and target is
 * cast to the type that branch needs. Consumer modes push received values into activities,
 * fragments, adapters and view models. Function modes wrap a repository or presenter into a new
 * Single. SingleOnSubscribe modes do blocking work (an API call, database queries, a file read)
 * and emit one result. Predicate modes match goods ids against concert records. The OkHttp factory
 * hands back target as the listener. Callers must pair each mode with the interface and target
 * type its branch expects, or the casts throw ClassCastException.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.HowToDetailActivity;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;
import jp.pritedor.tour.presentation.view.activity.WebPageActivity;

import okhttp3.Call;
import okhttp3.EventListener;

import retrofit2.Response;

import app.activity.handlers.CreditCardWebViewClient;
import app.activity.handlers.DialogButtonListener;
import app.activity.handlers.WalkthroughPageListener;
import app.adapter.FlagUpdateAction;
import app.adapter.NoticeListAdapter;
import app.adapter.ImagePagerAdapter;
import app.model.ApiResponse;
import app.model.AppVersionResponse;
import app.checkin.DialogInfo;
import app.checkin.GoodsImageFragment;
import app.checkin.GoodsListFragment;
import app.checkin.ManualImageFragment;
import app.config.ApiConfig;
import app.config.ResultType;
import app.data.DataResult;
import app.data.DetailResult;
import app.data.ItemBundle;
import app.data.MultiStepState;
import app.data.ServiceResult;
import app.data.StatusInfo;
import app.data.SyncResult;
import app.data.VenueBatch;
import app.data.VenueSelection;
import app.data.VenueTargets;
import app.data.CartState;
import app.data2.CartRepository;
import app.data2.OrderCheckout;
import app.data2.ResourceLoader;
import app.data2.ResultConsumer;
import app.data2.SessionController;
import app.database.CartLine;
import app.database.ConcertRecord;
import app.database.GoodsItem;
import app.database.GoodsSalesDateQueryBuilder;
import app.database.GoodsSalesVenueQuery;
import app.database.PageIndex;
import app.database.QrCodeItem;
import app.database.SalesVenueData;
import app.database.SerializedEvent;
import app.database.ShowFilterBuilder;
import app.event.ActionEvent;
import app.event.SectionEvent;
import event.AppMessage;
import app.presenter.QuantityViewModel;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.DialogPresenter;
import app.viewmodel.NotificationItem;
import app.viewmodel.PageViewModel;
import app.viewmodel.ThumbnailViewModel;
import app.rx.handlers.EmitterConsumer;

public final class DispatchHandler implements SingleOnSubscribe, Consumer, Function, Predicate, EventListener.Factory {
    /**
     * Mode numbers are shared across the interface methods, and each method has its own default
     * branch, so one number can mean different things depending on which method is called.
     */
    public final int mode;
    /**
     * Cast per branch: for example, mode 13 in accept expects a WalkthroughActivity, while mode 5
     * in apply expects a CartRepository.
     */
    public final Object target;

    public DispatchHandler(Object obj, int i) {
        mode = i;
        target = obj;
    }

    @Override
    public void accept(Object value) {
        // Any mode not listed falls to the default branch, which treats target as an int[]
        // counter.
        switch (mode) {
            case 4:
                MultiStepState multiStepState = (MultiStepState) target;
                StatusInfo info = (StatusInfo) value;
                int i = SessionController.retryState;
                // Only failures are recorded; a Success status leaves any earlier extraStatus
                // untouched.
                if (info.status != ResultType.Success) {
                    multiStepState.extraStatus = info.status;
                }
                break;
            case 7:
                {
                    NoticeListAdapter guideAdapter = (NoticeListAdapter)target;
                    Boolean selectionFlag = (Boolean) value;

                    // The chain is finite and synchronous: items kept by
                    // CaseDispatcher.HAS_SUMMARY are mapped through FlagUpdateAction with the flag
                    // and collected. toList therefore emits exactly once, and blockingFirst
                    // returns that list without waiting on another thread.
                    Observable<NotificationItem> sourceObservable = Observable.fromIterable(guideAdapter.items);
                    Observable<NotificationItem> detailedObservable = sourceObservable
                            .filter(CaseDispatcher.HAS_SUMMARY);
                    Observable<VenueTargets.TargetVenue> updatedObservable = detailedObservable
                            .map(new FlagUpdateAction(selectionFlag));
                    Observable<List<VenueTargets.TargetVenue>> combinedObservable = updatedObservable.toList().toObservable();
                    List<VenueTargets.TargetVenue> list = combinedObservable.blockingFirst();
                    // The whole rebuilt list goes to itemsSubject in one VenueSelection, rather
                    // than as one emission per item.
                    guideAdapter.itemsSubject.onNext(new VenueSelection(list, true));
                    break;
                }
            case 8:
                CreditCardWebViewClient creditCardWebViewClient = (CreditCardWebViewClient)target;
                Throwable th = (Throwable) value;
                // Default error key used when the device is connected but the message matches
                // neither known error; with no connection it becomes COMMUNICATION_ERROR.
                String str = "SERVER_ERROR";
                if (CreditCardActivity.isNetworkConnected(creditCardWebViewClient.activity, creditCardWebViewClient.activity)) {
                    if ("NotDataError".equals(th.getMessage())) {
                        CreditCardActivity creditCardActivity = creditCardWebViewClient.activity;
                        // For NotDataError the profile is reloaded on a new thread. The
                        // subscription is tracked in the activity's subscriptions, so it is
                        // disposed along with them.
                        creditCardActivity.subscriptions.add(creditCardActivity.creditCardViewModel.loadProfile().subscribeOn(Schedulers.newThread()).subscribe());
                        CreditCardActivity creditCardActivity2 = creditCardWebViewClient.activity;
                        creditCardActivity2.showErrorDialog(DialogButtonListener.NOT_DATA_ERROR);
                        // Returning here skips the generic error dialog at the end of the branch,
                        // so only one dialog appears.
                        return;
                    } else if ("DataBaseError".equals(th.getMessage())) {
                        CreditCardActivity creditCardActivity3 = creditCardWebViewClient.activity;
                        creditCardActivity3.showErrorDialog(DialogButtonListener.DATABASE_ERROR);
                        return;
                    }
                } else {
                    str = "COMMUNICATION_ERROR";
                }
                CreditCardActivity.showErrorDialog(creditCardWebViewClient.activity, str);
                break;
            case 12:
                HowToDetailActivity option = (HowToDetailActivity)target;
                ActionEvent event = (ActionEvent) value;
                int i2 = HowToDetailActivity.DEFAULT_VALUE;
                Objects.requireNonNull(option);
                // Only event type 1 closes this screen; all other event types are ignored.
                if (event.type == 1) {
                    option.finish();
                }
                break;
            case 13:
                final WalkthroughActivity referencedWalkthroughActivity = (WalkthroughActivity)target;
                VenueBatch wrappedSuccess = (VenueBatch) value;
                int i4 = WalkthroughActivity.UNSET_FLAG;
                Objects.requireNonNull(referencedWalkthroughActivity);

                // pageIndex is set to the number of venues in the batch, and the adapter is built
                // from the same list.
                List cards = wrappedSuccess.venues;
                int numberOfCards = cards.size();
                referencedWalkthroughActivity.pageIndex = numberOfCards;
                ImagePagerAdapter selectionPage = new ImagePagerAdapter(referencedWalkthroughActivity.getSupportFragmentManager(), cards);
                referencedWalkthroughActivity.view = selectionPage;

                referencedWalkthroughActivity.binding.viewPager.setAdapter(referencedWalkthroughActivity.view);

                int totalPages = referencedWalkthroughActivity.view.getCount();
                // The indicator size comes from the adapter's count, which was just set on the
                // pager, so the two stay in step.
                referencedWalkthroughActivity.binding.pageIndicator.populate(totalPages, false);

                WalkthroughPageListener pageListener = new WalkthroughPageListener(referencedWalkthroughActivity);
                referencedWalkthroughActivity.binding.viewPager.addOnPageChangeListener(pageListener);
                break;
            case 14:
                WebPageActivity activity = (WebPageActivity)target;
                ActionEvent actionEvent = (ActionEvent) value;
                int i5 = WebPageActivity.UNSET_CODE;
                Objects.requireNonNull(activity);
                // Only event type 3 closes this screen; other types are ignored.
                if (actionEvent.type == 3) {
                    activity.finish();
                }
                break;
            case 15:
                    GoodsImageFragment RLyt = (GoodsImageFragment)target;
                    StatusInfo decoder = (StatusInfo) value;
                    int i7 = GoodsImageFragment.INITIAL_INDEX;
                    Objects.requireNonNull(RLyt);
                    String key = decoder.details;
                    int height = RLyt.imageView.getWidth();
                    int width = RLyt.imageView.getHeight();
                    // Two-pass decode: the first pass reads only the image dimensions into
                    // options, and the second decodes pixels at the chosen sample size.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(key, options);
                    int resourceId = options.outHeight;
                    int quality = options.outWidth;
                    int i8 = 1;
                    // The local height holds the view's width and the local width holds its
                    // height. Example: outHeight 4000, outWidth 3000 against width 1000 and height
                    // 800. Halves are 2000 and 1500; with i8=1 both exceed their bounds, so i8
                    // becomes 2. Then 1000 > 1000 fails, and i8 stays 2.
                    if (resourceId > width || quality > height) {
                        int halvedHeight = resourceId / 2;
                        int halvedWidth = quality / 2;
                        while (halvedHeight / i8 > width && halvedWidth / i8 > height) {
                            i8 *= 2;
                        }
                    }
                    // i8 only ever doubles from 1, so the sample size is always a power of two.
                    options.inSampleSize = i8;
                    options.inJustDecodeBounds = false;
                    Bitmap decodedBitmap = BitmapFactory.decodeFile(key, options);
                    // The zoom animation plays only once the fragment's loaded flag is set; the
                    // first image is shown without it.
                    if (RLyt.loaded) {
                        Animation an = AnimationUtils.loadAnimation(RLyt.getContext(), R.anim.goods_image_zoom);
                        RLyt.imageView.startAnimation(an);
                    }
                    RLyt.imageView.setImageBitmap(decodedBitmap);
                    break;
            case 16:
                {
                    GoodsListFragment goodsListFragment = (GoodsListFragment)target;
                    QuantityViewModel.Change change = (QuantityViewModel.Change) value;
                    // The selection is pushed before both counts are recomputed, so subscribers to
                    // itemSubject see it before the count updates.
                    goodsListFragment.itemSubject.onNext(new GoodsListFragment.Selection(change.quantity, change.label));
                    goodsListFragment.viewModel.updateFirstCount();
                    goodsListFragment.viewModel.updateSecondCount();
                    break;
                }
            case 17:
                ManualImageFragment imageFragment = (ManualImageFragment) target;
                StatusInfo statusInfo = (StatusInfo) value;
                int i9 = ManualImageFragment.INITIAL_INDEX;
                Objects.requireNonNull(imageFragment);
                String imagePathOrUrl = statusInfo.details;
                int imageWidth = imageFragment.imageView.getWidth();
                int imageHeight = imageFragment.imageView.getHeight();

                try {
                    Bitmap loadedImage = imageFragment.decodeSampledBitmap(imagePathOrUrl, imageWidth, imageHeight);
                    imageFragment.imageView.setImageBitmap(loadedImage);
                } catch (OutOfMemoryError e) {
                    System.gc();
                    Bitmap loadedImage = imageFragment.decodeSampledBitmap(imagePathOrUrl, imageWidth, imageHeight);
                    imageFragment.imageView.setImageBitmap(loadedImage);
                }
                break;
            case 20:
                PageViewModel pageViewModel = (PageViewModel)target;
                StatusInfo info2 = (StatusInfo) value;
                ObservableField<String> observable = pageViewModel.textObservable;
                String str2 = info2.details;
                // The details string goes straight into the bound field, and data binding notifies
                // views observing it; modes 20 and 21 differ only in target type.
                observable.set(str2);
                break;
            case 21:
                ThumbnailViewModel thumbnailViewModel = (ThumbnailViewModel)target;
                StatusInfo info3 = (StatusInfo) value;
                ObservableField<String> tObservable = thumbnailViewModel.textObservable;
                String str3 = info3.details;
                tObservable.set(str3);
                break;
            default:
                int[] arr = (int[])target;
                QrCodeItem qrItem = (QrCodeItem) value;
                // Adds each item's count to arr[0]. Example: arr[0]=3 and count=2 leaves 5; the
                // array is shared with whoever created this handler.
                arr[0] =  arr[0] + qrItem.count;
        }

    }

    @Override
    public Object apply(Object obj) {
        // Both branches return a Single built with Single.create, so no repository or presenter
        // work runs until that Single is subscribed.
        switch (mode) {
            case 5:
                CartRepository cartRepository = (CartRepository)target;
                ServiceResult serviceResult = (ServiceResult)obj;
                Objects.requireNonNull(cartRepository);
                return Single.create(new ActionDispatcher(cartRepository, serviceResult, 21));
            default:
                CartPresenter goodsListPresenter = (CartPresenter)target;
                CartState rxResult = (CartState) obj;
                Objects.requireNonNull(goodsListPresenter);
                return Single.create(new ReadARTask(goodsListPresenter, rxResult.status, rxResult.header, rxResult.items, 5));
        }
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        // Modes 0, 1, 2, 3 and 6 have explicit branches; every other mode builds the walkthrough
        // page list.
        switch (this.mode) {
            case 0:
                ApiRepository apiRepository = (ApiRepository)target;
                Objects.requireNonNull(apiRepository);
                Exception error;
                // Normal paths return right after onSuccess. Only an exception while wrapping the
                // request error, or while emitting, leaves this labeled block and reaches onError.
                sendError: {
                    ApiResponse res;
                    try {
                        Response<String> execute = apiRepository.api.getVersionUp("1.0.01", 2).execute();
                        String stringBody = execute.body();
                        res = apiRepository.parseResponse(execute, AppVersionResponse.class);
                    } catch (Exception exc) {
                        try {
                            exc.printStackTrace();
                            // A failed request becomes an ApiResponse carrying the exception, so
                            // it is reported through onSuccess with that response's status rather
                            // than through onError.
                            res = new ApiResponse<>(exc);
                        } catch (Exception exc2) {
                            error = exc2;
                            break sendError;
                        }
                    }
                    try {
                        // Success needs both a Success status and non-null data. Anything else
                        // emits the response's status, or InternalError when there is no response,
                        // with null data.
                        if (res != null && res.status == ResultType.Success && res.data != null) {
                            emitter.onSuccess(new DetailResult(ResultType.Success, (AppVersionResponse)res.data));
                            return;
                        }
                        emitter.onSuccess(new DetailResult(res != null ? res.status : ResultType.InternalError, null));
                        return;
                    } catch (Exception e) {
                        error = e;
                    }
                }
                // onError is skipped once the subscriber has disposed, so a late failure is not
                // delivered to it.
                if (!emitter.isDisposed()) {
                    emitter.onError(error);
                }
                return;
            case 1:
                DatabaseRepository record = (DatabaseRepository)target;

                // flag records whether a concert stage row exists. Without one the bundle is
                // (false, null, null), so the goods list is null rather than empty.
                SerializedEvent event = (SerializedEvent)record.database.selectFromConcertStage().valueOrNull();
                boolean flag = event != null;

                List<GoodsItem> list = null;
                if (event != null) {
                    list = (List<GoodsItem>) new ArrayList<GoodsItem>();

                    String concertId = event.id;
                    // Goods are gathered across every sales venue of that stage, one date query
                    // per venue, appended in venue order; the same goods row can appear more than
                    // once.
                    GoodsSalesVenueQuery venueQuery = record.database.selectFromGoodsSalesVenue();
                    venueQuery.whereConcertStageId(concertId);
                    List<SalesVenueData> venues = (List<SalesVenueData>)((ArrayList)(List<SalesVenueData>) venueQuery.toList());
                    for (SalesVenueData venue : venues) {
                        String venueId = venue.salesVenueId;
                        GoodsSalesDateQueryBuilder dateQuery = record.database.selectFromGoodsSalesDate();
                        dateQuery.whereSalesVenueId(venueId);
                        List<GoodsItem> items = dateQuery.toList();
                        list.addAll(items);
                    }
                }

                emitter.onSuccess(new ItemBundle(flag, event, list));
                return;
            case 2:
                SeatRepository seatRepository = (SeatRepository)target;
                Objects.requireNonNull(seatRepository);
                ResultType resultType = ResultType.InternalError;
                ResultType resultType2 = ResultType.Success;
                File file = new File(ResourceLoader.buildPath(ApiConfig.FAQ_FILE_NAME));
                // A missing FAQ file is a normal result, InternalError with null data, not an
                // error signal.
                if (!file.exists()) {
                    emitter.onSuccess(new DataResult(resultType, null));
                    return;
                }
                BufferedReader bufferedReader = null;
                StringBuilder sb = new StringBuilder();
                try {
                    bufferedReader = new BufferedReader(new FileReader(file));
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        sb.append(readLine);
                        sb.append("\n");
                    }
                    bufferedReader.close();
                    Gson gson = new Gson();
                    PageIndex page = gson.fromJson(sb.toString(), PageIndex.class);
                    // validateSeats decides between Success with the parsed page and InternalError
                    // with null. Read and parse exceptions go to the catch below instead.
                    if (seatRepository.validateSeats(page)) {
                        emitter.onSuccess(new DataResult(resultType2, page));
                    } else {
                        emitter.onSuccess(new DataResult(resultType, null));
                    }
                    return;
                } catch (Exception th) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(th);
                        return;
                    } else {
                        return;
                    }
                }
            case 3:
                UserRepository userRepository = (UserRepository)target;

                // Emits false when there is no user row or no device token. Emits true only after
                // the token is written to that user's row.
                Object userRow = userRepository.database.selectFromUser().valueOrNull();
                CartLine currentUser = userRow != null ? (CartLine)userRow : null;

                if (currentUser != null) {
                    String deviceToken = userRepository.fetchDeviceToken();

                    boolean updated;
                    if (deviceToken != null) {
                        ShowFilterBuilder builder = userRepository.database.updateUser();
                        builder.whereEquals(currentUser.userId);
                        // The column name is quoted with backticks as an SQL identifier, matching
                        // how the update builder's values map is keyed.
                        builder.values.put("`deviceToken`", deviceToken);
                        builder.execute();
                        updated = true;
                    } else {
                        updated = false;
                    }
                    emitter.onSuccess(updated);
                    return;
                }
                emitter.onSuccess(false);
                return;
            case 6:
                OrderCheckout orderCheckout = (OrderCheckout)target;

                // The outer Single completes asynchronously: the permissions result and the outer
                // emitter go to ResultConsumer, and failures go through EmitterConsumer mode 26.
                Single<SyncResult> singleLocation = orderCheckout.userRepo.getPermissions();

                ResultConsumer consumer = new ResultConsumer(orderCheckout, emitter, 0);

                EmitterConsumer errorConsumer = new EmitterConsumer(emitter, 26);

                Disposable disposable = singleLocation.subscribe(consumer, errorConsumer);

                // Adding the inner subscription to orderCheckout.disposables lets disposing that
                // container cancel the pending permissions call.
                orderCheckout.disposables.add(disposable);
                return;

            default:
                DialogPresenter presenter = (DialogPresenter)target;
                Objects.requireNonNull(presenter);

                // Five pages in fixed order 1 to 5, each built from a drawable, a main title and a
                // subtitle resource.
                List<DialogInfo> dialogInfoList = new ArrayList<>();

                DialogInfo dialogInfo1 = presenter.buildDialogInfo(R.drawable.walkthrough_1, R.string.walkthrough_main_title_1, R.string.walkthrough_sub_title_1);
                dialogInfoList.add(dialogInfo1);

                DialogInfo dialogInfo2 = presenter.buildDialogInfo(R.drawable.walkthrough_2, R.string.walkthrough_main_title_2, R.string.walkthrough_sub_title_2);
                dialogInfoList.add(dialogInfo2);

                DialogInfo dialogInfo3 = presenter.buildDialogInfo(R.drawable.walkthrough_3, R.string.walkthrough_main_title_3, R.string.walkthrough_sub_title_3);
                dialogInfoList.add(dialogInfo3);

                DialogInfo dialogInfo4 = presenter.buildDialogInfo(R.drawable.walkthrough_4, R.string.walkthrough_main_title_4, R.string.walkthrough_sub_title_4);
                dialogInfoList.add(dialogInfo4);

                DialogInfo dialogInfo5 = presenter.buildDialogInfo(R.drawable.walkthrough_5, R.string.walkthrough_main_title_5, R.string.walkthrough_sub_title_5);
                dialogInfoList.add(dialogInfo5);

                // Emits a VenueBatch, the same type that mode 13 of accept turns into pager pages.
                VenueBatch venueBatch = new VenueBatch(dialogInfoList);
                emitter.onSuccess(venueBatch);
        }
    }

    @Override
    public boolean test(Object _equival) {
        // Modes 9, 11 and the default compare ConcertRecord.name with a goods id. Mode 10 keeps
        // only QR items whose goodsId is absent from the set.
        switch (mode) {
            case 9:
                int i = GoodsListActivity.DEFAULT_VALUE;
                AppMessage goodsListViewModel = (AppMessage)target;
                ConcertRecord concertRecord = (ConcertRecord)_equival;
                // Unlike modes 11 and default, this calls equals on name directly, so a null name
                // throws instead of comparing.
                return concertRecord.name.equals(goodsListViewModel.payload.goodsId);
            case 10:
                int i2 = GoodsListActivity.DEFAULT_VALUE;
                Set<String> set = (Set<String>)target;
                QrCodeItem qrCodeItem = (QrCodeItem)_equival;
                String str = qrCodeItem.goodsId;
                return !set.contains(str);
            case 11:
                int i3 = GoodsListActivity.DEFAULT_VALUE;
                SectionEvent actionMatcher = (SectionEvent)target;
                ConcertRecord concertRecord2 = (ConcertRecord)_equival;
                String str2 = actionMatcher.goodsId;
                // Objects.equals makes two null ids count as a match.
                return Objects.equals(concertRecord2.name, str2);
            default:
                QrCodeItem qd = (QrCodeItem)target;
                ConcertRecord recordB = (ConcertRecord)_equival;
                String strB = qd.goodsId;
                String strB2 = recordB.name;
                return Objects.equals(strB2, strB);
        }
    }

    @Override
    public EventListener create(Call call) {
        // The call is ignored: every call gets the same target instance, which must already be an
        // EventListener.
        return (EventListener) this.target;
    }
}
