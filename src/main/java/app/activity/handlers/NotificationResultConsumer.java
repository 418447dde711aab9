/*
 * Handles results for the notification-switch screen, with the branch fixed at construction.
 * Branch 0 stores a tag string, and branch 1 rebuilds the venue list in the adapter from a status
 * response. Branch 2 closes the screen for one action type. Branch 3 submits a venue selection
 * when online, and its result returns to branch 4, which writes back each venue's receive flag and
 * shows any API error.
 */
package app.activity.handlers;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.adapter.NoticeListAdapter;
import app.config.DisplayUtils;
import app.config.ResultType;
import app.data.StatusItemList;
import app.data.VenueSearchResponse;
import app.data.VenueSelection;
import app.data.VenueTargets;
import app.database.SalesVenueData;
import app.data.Venue;
import app.tasks.ActionDispatcher;
import app.tasks.DispatchHandler;
import app.tour.presenter.SessionPresenter;
import app.viewmodel.NotificationItem;
import app.tasks.ItemComparator;
import app.event.ActionEvent;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.NotificationSwitchActivity;
import app.util.EnumOrdinals;

public final class NotificationResultConsumer implements Consumer {
    public final int branch;
    public final NotificationSwitchActivity activity;

    public NotificationResultConsumer(NotificationSwitchActivity notificationSwitchActivity, int i) {
        this.branch = i;
        this.activity = notificationSwitchActivity;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.branch) {
            case 0:
                this.activity.viewState.setTag((String) obj);
                return;
            case 1:
                NotificationSwitchActivity notificationSwitchActivity = this.activity;
                StatusItemList statusItemList = (StatusItemList) obj;
                int i = NotificationSwitchActivity.DEFAULT_VALUE;
                Objects.requireNonNull(notificationSwitchActivity);
                // Only a Success status rebuilds the list. Any other status leaves the adapter's
                // items as they were and shows the error dialog.
                if (statusItemList.status == ResultType.Success) {
                    List<StatusItemList.StatusItem> list = statusItemList.items;
                    NoticeListAdapter noticeListAdapter = notificationSwitchActivity.stream;
                    // Items are cleared before the size check, so a Success with a null or empty
                    // list leaves the adapter with no rows, not even the leading one.
                    noticeListAdapter.items.clear();
                    if (list != null && list.size() > 0) {
                        // Position 0 is a leading item with no venue; its visibleChanges go to
                        // DispatchHandler action 7 on the adapter.
                        NotificationItem notificationItem = new NotificationItem(null, false, null, null, 0);
                        notificationItem.visibleChanges.subscribe(new DispatchHandler(noticeListAdapter, 7));
                        noticeListAdapter.items.add(notificationItem);
                        Iterator<StatusItemList.StatusItem> it = statusItemList.items.iterator();
                        // i2 starts at 1 because position 0 is taken, so list.get(i2 - 1) is the
                        // entry the iterator just returned. With three entries, the adapter ends
                        // up with positions 0, 1, 2 and 3.
                        int i2 = 1;
                        while (it.hasNext()) {
                            SalesVenueData salesVenueData = it.next().header;
                            NotificationItem notificationItem2 = new NotificationItem(salesVenueData.venueName, salesVenueData.reservable, list.get(-1 + i2).message, list.get(i2 - 1).header.salesVenueId, i2);
                            // Each venue row's enabledChanges go to ActionDispatcher action 22
                            // along with that row.
                            notificationItem2.enabledChanges.subscribe(new ActionDispatcher(noticeListAdapter, notificationItem2, 22));
                            noticeListAdapter.items.add(notificationItem2);
                            i2 = i2 + 1;
                        }
                    }
                    noticeListAdapter.notifyDataSetChanged();
                    // The adapter is attached to the recycler after notifyDataSetChanged, so the
                    // recycler shows the rebuilt items.
                    notificationSwitchActivity.binding.recycler.setAdapter(notificationSwitchActivity.stream);
                    return;
                }
                notificationSwitchActivity.showErrorDialog();
                return;
            case 2:
                Activity activity = this.activity;
                ActionEvent actionEvent = (ActionEvent) obj;
                int i3 = NotificationSwitchActivity.DEFAULT_VALUE;
                Objects.requireNonNull(activity);
                // Only the action type with ordinal 2 finishes the activity; every other type is
                // ignored.
                if (EnumOrdinals.ordinal(actionEvent.type) == 2) {
                    activity.finish();
                    return;
                }
                return;
            case 3:
                NotificationSwitchActivity notificationSwitchActivity2 = this.activity;
                VenueSelection venueSelection = (VenueSelection) obj;
                int i4 = NotificationSwitchActivity.DEFAULT_VALUE;
                Objects.requireNonNull(notificationSwitchActivity2);
                ItemComparator itemComparator = ItemComparator.ORDER_BY_TEXT;
                ConnectivityManager connectivityManager = (ConnectivityManager) notificationSwitchActivity2.getSystemService("connectivity");
                NetworkInfo activeNetworkInfo;
                boolean z = connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null && activeNetworkInfo.isConnected();
                // Offline, no request is sent; showOkDialog receives the no-internet message and
                // the selection.
                if (!z) {
                    notificationSwitchActivity2.showOkDialog(notificationSwitchActivity2.getResources().getString(R.string.dialog_no_internet_error), venueSelection);
                    return;
                }
                // Progress is shown before the request and hidden when branch 4 receives the
                // response. Request errors go to ActionDispatcher action 27 with the selection
                // instead.
                notificationSwitchActivity2.showProgress();
                SessionPresenter sessionPresenter = notificationSwitchActivity2.viewModel;
                List<VenueTargets.TargetVenue> list2 = venueSelection.targets;
                sessionPresenter.profileSource.repo.submitReservation(list2).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NotificationResultConsumer(notificationSwitchActivity2, 4), new ActionDispatcher(notificationSwitchActivity2, venueSelection, 27));
                return;
            default:
                NotificationSwitchActivity notificationSwitchActivity3 = this.activity;
                VenueSearchResponse venueSearchResponse = (VenueSearchResponse) obj;
                int i5 = NotificationSwitchActivity.DEFAULT_VALUE;
                notificationSwitchActivity3.hideProgress();
                // Flags are written from the returned venues before the error check, so a response
                // carrying both venues and an error still updates those rows.
                for (Venue venue : venueSearchResponse.getResultVenues()) {
                    notificationSwitchActivity3.stream.updateFlagByKey(venue.getSalesVenueId(), venue.getReceive());
                }
                if (venueSearchResponse.getError() != null) {
                    // The error's own message is shown unless isNullOrEmpty reports it, in which
                    // case dialog_notice_api_error is used.
                    notificationSwitchActivity3.showDialogOKBtn(notificationSwitchActivity3.getResources().getString(R.string.dialog_title_default_error), DisplayUtils.isNullOrEmpty(venueSearchResponse.getError().getMessage()) ? notificationSwitchActivity3.getResources().getString(R.string.dialog_notice_api_error) : venueSearchResponse.getError().getMessage(), null);
                    return;
                }
                return;
        }
    }
}
