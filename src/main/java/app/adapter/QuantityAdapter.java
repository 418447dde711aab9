/*
 * Lists QuantityViewModels for editing quantities. setQuantityEnabled stores the mode and rebinds
 * every row. Each bind copies the mode into item.ready and, in enabled mode, resets quantity to
 * the underlying QrCodeItem count (0 when there is none) unless the item is marked dirty, so
 * edited values survive rebinds. It then raises change notifications, records the row's position
 * in item.index and hands the item to the binding.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PageItemBinding;
import app.database.QrCodeItem;
import app.presenter.QuantityViewModel;

import java.util.ArrayList;
import java.util.List;

import jp.pritedor.tour.kinkikids.R;

// 数量編集用リスト
final public class QuantityAdapter extends RecyclerView.Adapter {
    /**
     * Read only while binding, so a change takes effect only through setQuantityEnabled's full
     * rebind.
     */
    public boolean quantityEnabled;

    public List<QuantityViewModel> items;

    public QuantityAdapter() {
        List<QuantityViewModel> list = new ArrayList<>();
        items = list;
        quantityEnabled = false;
    }

    public static final class QuantityViewHolder extends RecyclerView.ViewHolder {
        public PageItemBinding binding;

        public QuantityViewHolder(View v) {
            super(v);
            binding = (PageItemBinding) androidx.databinding.DataBindingUtil.bind(v);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PageItemBinding binding = ((QuantityViewHolder) holder).binding;
        QuantityViewModel item = items.get(position);
        boolean enabled = quantityEnabled;

        item.ready = enabled;

        if (enabled && !item.dirty) {
            QrCodeItem orderItem = item.item;

            int quantity;
            if (orderItem != null) {
                quantity = orderItem.count;
            } else {
                quantity = 0;
            }

            item.quantity = quantity;
        }

        item.notifyChange();
        item.notifyPropertyChanged(132);

        // index is refreshed on each bind, so it matches the row's position after the latest
        // rebind.
        item.index = position;
        item.notifyPropertyChanged(3);

        binding.setItem(items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_quantity, parent, false);
        return new QuantityViewHolder(view);
    }

    public final void setQuantityEnabled(boolean quantityEnabled) {
        this.quantityEnabled = quantityEnabled;
        // A full rebind is needed because ready and the reset quantity are applied only inside
        // onBindViewHolder.
        notifyDataSetChanged();
    }
}
