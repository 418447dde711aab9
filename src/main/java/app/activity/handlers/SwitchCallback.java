/*
 * Holds several unrelated callbacks in one class, each working on a target object and payload
 * fixed at construction. As a Consumer it picks its branch by caseId and casts target, payload and
 * the emitted value to the types that branch needs: QR detail and top screen steps, a
 * ReadARActivity URL opener, two running totals kept in a one-element int array, a section added
 * to a view state, and by default a decoded image applied to a detail model. As a
 * SingleOnSubscribe it decides whether the selected plan must be refreshed. As a Predicate it
 * keeps records whose name is found in a goods list.
 */
package app.activity.handlers;

import android.graphics.BitmapFactory;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.checkin.GoodsListFragment;
import app.config.DisplayUtils;
import app.config.GoodsListType;
import app.config.PageType;
import app.config.ResultType;
import app.data.ProductDetails;
import app.data.StatusInfo;
import app.data.StatusMessage;
import app.database.ConcertRecord;
import app.database.PurchaseRecord;
import app.database.QrCodeItem;
import app.model.CardInfo;
import app.presenter.DetailViewModel2;
import app.presenter.TotalsViewModel;
import app.rx.handlers.EmitterConsumer;
import app.rx.handlers.MultiTaskHandler;
import app.tasks.GoodsFilter;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.MainPresenter;
import app.tour.presenter.SingleResultConsumer;
import app.viewmodel.Section;
import app.viewmodel.ViewState;

import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

public final class SwitchCallback implements Consumer, Predicate, SingleOnSubscribe {

    /**
     * Selects the accept() branch only; subscribe() and test() ignore it. Ids 4, 5 and any id
     * above 8 take the default branch.
     */
    public final int caseId;
    /**
     * Its type depends on the branch. A wrong pairing of id and target fails with
     * ClassCastException at the first cast.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void accept(Object o) throws Exception {
        switch (caseId) {
            case 0:
                final QRCodeDetailActivity activity0 = (QRCodeDetailActivity) target;
                final ArrayList qrCodeList0 = (ArrayList) payload;
                final String response0 = (String) o;
                activity0.salesVenueId = response0;
                // The venue id is stored on the activity and also passed, with the QR code list
                // from payload, to a MultiTaskHandler (id 10) that gets the check-in result on the
                // main thread.
                activity0.subscriptions.add(activity0.viewModel.qrSource.deliveryRepo.isCheckedIn().subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MultiTaskHandler(activity0, qrCodeList0, response0, 10)));
                break;
            case 1:
                final QRCodeDetailActivity activity1 = (QRCodeDetailActivity) target;
                final ProductDetails details = (ProductDetails) payload;
                final String response1 = (String) o;
                activity1.postQrLog(details, response1);
                break;
            case 2:
                ((ReadARActivity) target).openContentUrl((ReadARActivity.DictionaryItem) payload, (StatusMessage) o);
                break;
            case 3:
                final TopActivity activity2 = (TopActivity) target;
                final Long concertId = (Long) o;
                // -1 means no matching concert was found
                if (concertId.longValue() != -1L) {
                    // Opens QR code detail with the emitted concert id, the boolean argument set
                    // to true and the payload string.
                    activity2.startActivity(QRCodeDetailActivity.newIntent(activity2, concertId.longValue(), true, (String) payload));
                } else {
                    activity2.showErrorDialog();
                }
                break;
            case 6:
                final CartPresenter presenter0 = (CartPresenter) target;
                final int[] total0 = (int[]) payload;
                final QrCodeItem item0 = (QrCodeItem) o;
                final String id0 = item0.goodsId;
                // The filters are copied into an array for the Observable. blockingFirst(null)
                // returns, on the calling thread, the first record that GoodsFilter (id 15) passes
                // for this goods id, or null if none does.
                final Observable<ConcertRecord> observable0 = Observable.fromArray(presenter0.filters.toArray(new ConcertRecord[0]));
                final ConcertRecord record0 = (ConcertRecord) observable0.filter(new GoodsFilter(id0, 15)).blockingFirst(null);
                if (null != record0) {
                    // The int array is shared across emissions, so each item adds to one total.
                    // For example, sortOrder 500 with count 3 adds 1500; an unmatched item adds
                    // nothing.
                    total0[0] += record0.sortOrder * item0.count;
                }
                break;
            case 7:
                final ViewState state = (ViewState) target;
                final ConcertRecord record1 = (ConcertRecord) payload;
                final PurchaseRecord record2 = (PurchaseRecord) o;
                // The venue of the payload record picks the list type: NonCategoryGoods when
                // isNullOrEmpty is true, CategoryGoods otherwise. The section's name and paid flag
                // come from the emitted purchase record.
                final GoodsListType type1 = DisplayUtils.isNullOrEmpty(record1.venue)
                        ? GoodsListType.NonCategoryGoods
                        : GoodsListType.CategoryGoods;
                state.items.add(new Section(record2.name, record2.isPaid, type1));
                break;
            case 8:
                final TotalsViewModel model = (TotalsViewModel) target;
                final int[] total1 = (int[]) payload;
                final QrCodeItem item1 = (QrCodeItem) o;
                final String id1 = item1.goodsId;
                // Same summing as case 6, but over the model's entries with GoodsFilter id 16.
                final Observable<ConcertRecord> observable1 = Observable.fromArray(model.entries.toArray(new ConcertRecord[0]));
                final ConcertRecord record3 = (ConcertRecord) observable1.filter(new GoodsFilter(id1, 16)).blockingFirst(null);
                if (null != record3) {
                    total1[0] += record3.sortOrder * item1.count;
                }
                break;
            default:
                final DetailViewModel2 model2 = (DetailViewModel2) target;
                final String hash = (String) payload;
                final StatusInfo info = (StatusInfo) o;
                // Any other status leaves bitmap and previousCode as they were. On success the
                // file named by info.details is decoded, listeners are notified, and the payload
                // hash is recorded.
                if (info.status == ResultType.Success) {
                    model2.bitmap = BitmapFactory.decodeFile(info.details);
                    model2.notifyPropertyChanged(7);
                    model2.previousCode = hash;
                }
                break;
        }
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        final MainPresenter presenter1 = (MainPresenter) target;
        final PageType pageType0 = (PageType) payload;
        final CardInfo.CardSnapshot info = presenter1.repository.cartStore.getSelectedPlan();
        // With no snapshot the Single ends in an error instead of a value.
        if (null != info) {
            // Refetch when no date is stored or the stored day is before today
            boolean flag0 = true;
            // Both dates are formatted to yyyyMMdd and parsed back, so the time of day is dropped
            // and only whole days compare. A stored day D with today D+1 gives true and a refetch;
            // the same day gives false and the stored snapshot.
            if (null != info.expiryDate) {
                final DateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
                final String today = format.format(new Date());
                final String stored = format.format(info.expiryDate);
                boolean after;
                try {
                    after = format.parse(today).after(format.parse(stored));
                } catch (ParseException e) {
                    e.printStackTrace();
                    // A parse failure counts as not after, so the stored snapshot is emitted.
                    after = false;
                }
                flag0 = after;
            }
            if (flag0) {
                final Single single = presenter1.repository.cartStore.applyDiscount(pageType0);
                // The discount Single is subscribed with EmitterConsumer (29) as its success
                // consumer and SingleResultConsumer (0) as its error consumer, both given this
                // emitter.
                single.subscribe(new EmitterConsumer(emitter, 29), new SingleResultConsumer(emitter, 0));
            } else {
                emitter.onSuccess(info);
            }
        } else {
            emitter.onError(new Exception("InternalError"));
        }
    }

    @Override
    public final boolean test(Object o) {
        final GoodsListFragment fragment = (GoodsListFragment) target;
        final List goodsList = (List) payload;
        final ConcertRecord eventData = (ConcertRecord) o;
        // A record passes when the fragment finds an entry with its name in the payload list; a
        // null result drops it.
        return (null != fragment.findGoodsByName(goodsList, eventData.name));
    }

    public SwitchCallback(Object o, Object p, int id) {
        super();
        caseId = id;
        target = o;
        payload = p;
    }

}
