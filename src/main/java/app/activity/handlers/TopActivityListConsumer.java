/*
 * Continues two chains started in TopActivityEventConsumer, carrying along the ItemBundle that
 * began them. Kind 0 takes the venue ids that have a QR code. A null or empty list refreshes the
 * dashboard into event kind 18, while a non-empty one becomes pendingPermissions, clears the
 * selection, and turns dark mode on when the newest item's day is today or later. Any other kind
 * posts a goods-list log built from the fetched tags.
 */
package app.activity.handlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.presentation.view.activity.TopActivity;

import app.config.DisplayUtils;
import app.data.ItemBundle;
import app.database.GoodsItem;
import app.tour.presenter.DashboardPresenter;
import app.tour.presenter.SettingsPresenter;
import util.DateFormats;

final public class TopActivityListConsumer implements Consumer {
    final public int kind;
    final public TopActivity activity;
    final public ItemBundle state;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0:
                TopActivity topActivity = activity;
                ItemBundle itemBundle = state;
                ArrayList<String> arrayList = (ArrayList) obj;
                if (arrayList == null || arrayList.isEmpty()) {
                    topActivity.subscriptions.add(topActivity.topViewModel.refreshDashboard()
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((Consumer) new TopActivityEventConsumer(topActivity, 18)));
                    return;
                }
                SettingsPresenter settingsPresenter = topActivity.baseViewModel;
                settingsPresenter.setSelected(false);
                topActivity.pendingPermissions = arrayList;
                List<GoodsItem> list = itemBundle.items;
                // Starts at -1, so with no items j stays -1 and is passed on unchanged. Items
                // created at 5, 9 and 7 give j = 9.
                long j = -1L;
                // find the newest item timestamp
                for (int i2 = 0; i2 < list.size(); i2++) {
                    if (j < list.get(i2).createdAt) {
                        j = list.get(i2).createdAt;
                    }
                }
                if (DateFormats.toDayIndex(j) >= DateFormats.today()) {
                    topActivity.baseViewModel.setDarkMode(true);
                }
                return;
            default:
                TopActivity topActivity1 = activity;
                ItemBundle itemBundle2 = state;
                String tags = (String) obj;
                // The venue id is sent only for an enabled bundle, and otherwise null is posted.
                String saleVenueId = itemBundle2.enabled ? itemBundle2.config.id : null;
                CompositeDisposable subscriptions = topActivity1.subscriptions;
                DashboardPresenter dashboardPresenter = topActivity1.topViewModel;
                String tokyoTimestamp = DisplayUtils.getTokyoTimestamp();
                // The log is stamped with the Tokyo timestamp and subscribed on a new thread with
                // no observeOn and only a success callback.
                subscriptions.add(dashboardPresenter.qrSource.paymentRepo.postCheckInGoodsListLog(saleVenueId, tags, tokyoTimestamp).subscribeOn(Schedulers.newThread()).subscribe(StaticCallbacks.goodsLogSuccess));
                return;
        }
    }

    public TopActivityListConsumer(TopActivity topActivity, ItemBundle itemBundle, int i) {
        this.kind = i;
        this.activity = topActivity;
        this.state = itemBundle;
    }
}
