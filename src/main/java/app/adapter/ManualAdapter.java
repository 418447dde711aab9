/*
 * Flattens ManualData into one list of LineItem rows for a RecyclerView. For each section there is
 * a kind-0 category header, followed by a kind-1 row for each of its pages that carries the page
 * list. The kind doubles as the view type, so kind 1 inflates item_manual with a click listener
 * and every other kind inflates item_manual_category.
 */
package app.adapter;

import app.binding.BaseHeaderBinding;
import app.binding.ManualCategoryBinding;
import app.database.ManualData;
import app.viewmodel.LineItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

import jp.pritedor.tour.kinkikids.R;

public final class ManualAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Exposed for subscribers; clickable rows pass this adapter to their ItemClickListener.
     */
    public final PublishSubject clicks = PublishSubject.create();
    public ArrayList items = new ArrayList();

    @Override
    public final int getItemViewType(int i) {
        // The row's kind is returned unchanged as its view type, so onCreateViewHolder and
        // onBindViewHolder branch on the same value.
        return ((LineItem) this.items.get(i)).kind;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ManualCategoryBinding binding;

        public CategoryViewHolder(View view) {
            super(view);
            this.binding = (ManualCategoryBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public BaseHeaderBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            this.binding = (BaseHeaderBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }

    public ManualAdapter(ManualData manualData) {
        for (ManualData.ManualSection manualSection : manualData.getSections()) {
            // The order of sections and pages in ManualData is kept, so each header directly
            // precedes its own pages.
            this.items.add(new LineItem(0, manualSection.getCategory()));
            for (ManualData.ManualPage manualPage : manualSection.getContents()) {
                LineItem lineItem = new LineItem(1, manualPage.getTitle());
                lineItem.lines = manualPage.getPageList();
                this.items.add(lineItem);
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Only type 1 gets the item layout; any other value, not just 0, falls through to the
        // category holder.
        if (i == 1) {
            return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_manual, viewGroup, false));
        }
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_manual_category, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The branch repeats the type check, so the cast always matches the holder made by
        // onCreateViewHolder.
        if (getItemViewType(i) == 1) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            final LineItem lineItem = (LineItem) this.items.get(i);
            itemViewHolder.binding.setItem(lineItem);
            // Only item rows are clickable; category headers get no listener.
            itemViewHolder.itemView.setOnClickListener(new ItemClickListener(this, lineItem, 2));
            return;
        }
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) viewHolder;
        categoryViewHolder.binding.setItem((LineItem) this.items.get(i));
    }
}
