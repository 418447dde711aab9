/*
 * Reacts to a notice switch being toggled: it first recolours the holder's switch for the new
 * state, then pushes the new value into the item's enabledChanges stream only when it differs from
 * item.enabled, so a switch that is rebound to the value the item already holds emits nothing.
 */
package app.adapter;

import android.widget.CompoundButton;

import app.viewmodel.NotificationItem;

final public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final NoticeListAdapter.NoticeViewHolder holder;
    public final NotificationItem item;

    @Override
    public final void onCheckedChanged(CompoundButton p1, boolean checked) {
        NoticeListAdapter.NoticeViewHolder holder = this.holder;
        NotificationItem item = this.item;
        holder.updateSwitchColors(checked);
        if (item.enabled != checked) {
            item.enabledChanges.onNext(checked);
        }
    }

    public CheckedChangeListener(NoticeListAdapter.NoticeViewHolder holder2, NotificationItem item2) {
        holder = holder2;
        item = item2;
    }
}
