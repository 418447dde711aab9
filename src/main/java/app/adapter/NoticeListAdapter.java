/*
 * Shows a list of NotificationItems, each row having an on/off switch. Binding a row sets its
 * item, snaps the switch drawables to their current state, tints them for the checked state and
 * installs a CheckedChangeListener that retints the switch and forwards user toggles to the item.
 * updateFlagByKey runs over the items, keeps those GoodsFilter accepts for the key and applies
 * FlagUpdateAction to each, which sets enabled and raises a property change. itemsSubject is
 * created in the constructor as a serialized BehaviorSubject, so emissions from several threads
 * are delivered one at a time.
 */
package app.adapter;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.NoticeItemBinding;
import app.config.DisplayUtils;
import app.data.VenueSelection;
import app.data2.ThemeColors;
import app.tasks.GoodsFilter;
import app.viewmodel.NotificationItem;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.LinkedList;

import jp.pritedor.tour.kinkikids.R;

final public class NoticeListAdapter extends RecyclerView.Adapter {
    public LinkedList<NotificationItem> items;
    public Subject<VenueSelection> itemsSubject;

    public NoticeListAdapter() {
        LinkedList<NotificationItem> list = new LinkedList<>();
        items = list;

        Subject<VenueSelection> serialize = BehaviorSubject.<VenueSelection>create().toSerialized();
        itemsSubject = serialize;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class NoticeViewHolder extends RecyclerView.ViewHolder {
        public NoticeItemBinding binding;

        public NoticeViewHolder(View v) {
            super(v);
            // With recycling turned off, RecyclerView never hands this holder and its listener to
            // another position.
            setIsRecyclable(false);
            binding = (NoticeItemBinding) androidx.databinding.DataBindingUtil.bind(v);
        }

        public final void updateSwitchColors(boolean checked) {
            Drawable thumbDrawable = this.binding.noticeSwitch.getThumbDrawable();
            // The thumb is multiplied by onSecondary when checked and by background when not.
            thumbDrawable.setColorFilter((checked ? ThemeColors.Holder.INSTANCE.onSecondary : ThemeColors.Holder.INSTANCE.background).value, PorterDuff.Mode.MULTIPLY);
            Drawable trackDrawable = this.binding.noticeSwitch.getTrackDrawable();
            String color;
            double alpha;
            if (checked) {
                color = ThemeColors.Holder.INSTANCE.onSecondary.hex;
                alpha = 0.3;
            } else {
                color = ThemeColors.Holder.INSTANCE.grey.hex;
                alpha = 0.8;
            }
            // The track gets a translucent tint: onSecondary at alpha 0.3 when checked, grey at
            // alpha 0.8 when not.
            trackDrawable.setColorFilter(DisplayUtils.colorWithAlpha(color, alpha), PorterDuff.Mode.MULTIPLY);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        View view = from.inflate(R.layout.item_notice_list, parent, false);

        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder h = ((NoticeViewHolder) holder);
        NotificationItem item = items.get(position);
        h.binding.setItem(item);
        // Skips the toggle animation so a reused switch shows its new state at once.
        h.binding.noticeSwitch.jumpDrawablesToCurrentState();
        h.updateSwitchColors(h.binding.noticeSwitch.isChecked());
        // The listener is installed before executePendingBindings, so a checked change applied by
        // the binding can fire it. CheckedChangeListener emits only when the value differs from
        // item.enabled, so a binding that just mirrors enabled emits nothing.
        h.binding.noticeSwitch.setOnCheckedChangeListener(new CheckedChangeListener(h, item));
        h.binding.executePendingBindings();
    }

    public final void updateFlagByKey(String key, Boolean flag) {
        Observable fromIterable = Observable.fromIterable(items);
        GoodsFilter goodsFilter = new GoodsFilter(key, 8);
        // fromIterable with forEach runs on the calling thread, so every matching item is updated
        // before this method returns.
        fromIterable.filter(goodsFilter).forEach(new FlagUpdateAction(flag));
    }
}
