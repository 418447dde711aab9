/*
 * Routes a dialog button press to one of four handlers, chosen by a branch number fixed at
 * construction. The owner and payload are cast to whatever that branch expects. Branches 0 and 1
 * hand off to static VersionCheckActivity methods. Branch 2 resets the listed goods and restores
 * the default goods-list layout, and every other branch writes venue flags on the notification
 * screen.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import java.util.List;
import java.util.Objects;

import app.data.ScreenState;
import app.data.VenueSelection;
import app.data.VenueTargets;
import app.database.QrCodeItem;
import app.model.AppVersionResponse;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.NotificationSwitchActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    /**
     * Only 0, 1 and 2 have their own cases; every other value, including negatives, falls to the
     * venue-flag branch.
     */
    public final int branch;
    public final VersionCheckActivity owner;
    /**
     * Must match the branch: AppVersionResponse for 0, ScreenState for 1, a List of QrCodeItem for
     * 2 and VenueSelection otherwise. A mismatch throws ClassCastException on click.
     */
    public final Object payload;

    public DialogActionListener(VersionCheckActivity versionCheckActivity, Object obj, int i) {
        this.branch = i;
        this.owner = versionCheckActivity;
        this.payload = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.branch) {
            case 0:
                VersionCheckActivity.invokeVersionUpOpen(this.owner, (AppVersionResponse) this.payload, dialogInterface, i);
                return;
            case 1:
                VersionCheckActivity.invokeVersionUpUpdate(this.owner, (ScreenState) this.payload, dialogInterface, i);
                return;
            case 2:
                GoodsListActivity goodsListActivity = (GoodsListActivity) this.owner;
                List<QrCodeItem> list = (List) this.payload;
                int i2 = GoodsListActivity.DEFAULT_VALUE;
                Objects.requireNonNull(goodsListActivity);
                // Each item's goodsId is passed with 0 both to the activity's updateGoodsSelection
                // and to the adapter's updateCategoryState.
                for (QrCodeItem qrCodeItem : list) {
                    goodsListActivity.updateGoodsSelection(qrCodeItem.goodsId, 0, true);
                    goodsListActivity.adapter.updateCategoryState(qrCodeItem.goodsId, 0);
                }
                dialogInterface.dismiss();
                goodsListActivity.presenter.toggleShowAll();
                // 0 is View.VISIBLE and 8 is View.GONE, so the default header, footer, actions and
                // content are shown and the selection header and actions are hidden.
                goodsListActivity.binding.defaultHeader.setVisibility(0);
                goodsListActivity.binding.defaultFooter.setVisibility(0);
                goodsListActivity.binding.selectionHeader.setVisibility(8);
                goodsListActivity.binding.defaultActions.setVisibility(0);
                goodsListActivity.binding.selectionActions.setVisibility(8);
                goodsListActivity.binding.defaultContent.setVisibility(0);
                return;
            default:
                NotificationSwitchActivity notificationSwitchActivity = (NotificationSwitchActivity) this.owner;
                VenueSelection venueSelection = (VenueSelection) this.payload;
                int i3 = NotificationSwitchActivity.DEFAULT_VALUE;
                Objects.requireNonNull(notificationSwitchActivity);
                // With selectAll set nothing changes. Otherwise each target's flag is written as
                // the opposite of its getReceive value, so a target whose receive is true is
                // written as false.
                if (!venueSelection.selectAll) {
                    for (VenueTargets.TargetVenue targetVenue : venueSelection.targets) {
                        notificationSwitchActivity.stream.updateFlagByKey(targetVenue.getSalesVenueId(), !targetVenue.getReceive());
                    }
                    return;
                }
                return;
        }
    }
}
