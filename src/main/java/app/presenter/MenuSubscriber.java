/*
 * Builds the menu for ItemsViewModel as a Single source with two modes. Type 0 emits the cached
 * items when present. Otherwise it fills the presenter class list and the icon list once each,
 * then subscribes a nested type 1 source, and ItemsConsumer handles that result with the outer
 * emitter. Type 1 subscribes ItemsConsumer to the session store's menu list.
 */
package app.presenter;

import app.data.AppVersionedList;
import app.tour.presenter.AddressPresenter;
import app.tour.presenter.CouponPresenter;
import app.tour.presenter.HistoryPresenter;
import app.tour.presenter.MainPresenter;
import app.tour.presenter.NotificationPresenter;
import app.tour.presenter.OrderPresenter;
import app.tour.presenter.ProfilePresenter;
import app.tour.presenter.SessionPresenter;
import app.tour.presenter.ThemePresenter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.kinkikids.R;

public final class MenuSubscriber implements SingleOnSubscribe {

    public final int type;

    public final ItemsViewModel viewModel;

    public MenuSubscriber(ItemsViewModel itemsViewModel, int i) {
        this.type = i;
        this.viewModel = itemsViewModel;
    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        // Any value other than 0 takes the type 1 path at the end.
        int i = this.type;
        if (i == 0) {
            ItemsViewModel itemsViewModel = this.viewModel;
            // A non-null items field skips all loading: the cached list is wrapped in
            // AppVersionedList and emitted directly.
            if (itemsViewModel.items == null) {
                // Each list is filled only while it is empty, so a repeated subscription before
                // items is set does not append duplicates.
                if (itemsViewModel.classes.isEmpty()) {
                    this.viewModel.classes.add(HistoryPresenter.class);
                    this.viewModel.classes.add(ProfilePresenter.class);
                    this.viewModel.classes.add(SessionPresenter.class);
                    this.viewModel.classes.add(NotificationPresenter.class);
                    this.viewModel.classes.add(OrderPresenter.class);
                    this.viewModel.classes.add(CouponPresenter.class);
                    this.viewModel.classes.add(AddressPresenter.class);
                    this.viewModel.classes.add(MainPresenter.class);
                    this.viewModel.classes.add(ThemePresenter.class);
                }
                // Icons are drawable resource ids stored boxed. This list is checked separately
                // from classes, so one list can be refilled without the other.
                if (this.viewModel.indexes.isEmpty()) {
                    this.viewModel.indexes.add(Integer.valueOf(R.drawable.ic_info));
                    this.viewModel.indexes.add(Integer.valueOf(R.drawable.ic_schedule));
                    this.viewModel.indexes.add(Integer.valueOf(R.drawable.ic_notification));
                    this.viewModel.indexes.add(Integer.valueOf(R.drawable.ic_manual));
                    this.viewModel.indexes.add(Integer.valueOf(R.drawable.ic_faq));
                    this.viewModel.indexes.add(Integer.valueOf(R.drawable.ic_privacy));
                    this.viewModel.indexes.add(Integer.valueOf(R.drawable.ic_smartar));
                    this.viewModel.indexes.add(Integer.valueOf(R.drawable.ic_creditcard));
                }
                // The nested source is type 1, and its subscription goes into disposables.
                // ItemsConsumer type 0 receives the outer emitter, so on this path the outer
                // Single completes only through that consumer.
                this.viewModel.disposables.add(Single.create(new MenuSubscriber(this.viewModel, 1)).subscribe(new ItemsConsumer(this.viewModel, singleEmitter, 0)));
                return;
            }
            singleEmitter.onSuccess(new AppVersionedList(itemsViewModel.items));
            return;
        }
        ItemsViewModel itemsViewModel2 = this.viewModel;
        // ItemsConsumer type 1 gets this emitter, which belongs to the nested Single when this
        // runs from the type 0 path above.
        itemsViewModel2.repository.sessionStore.getMenuList().subscribe(new ItemsConsumer(itemsViewModel2, singleEmitter, 1));
    }
}
