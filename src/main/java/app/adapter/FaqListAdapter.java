package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SectionHeaderBinding;
import app.binding.ToolbarBinding;
import app.database.PageIndex;
import app.viewmodel.DialogItem;

import java.util.ArrayList;

import jp.pritedor.tour.kinkikids.R;

/**
 * The FAQ list: each category's row (a DialogItem with the category as message, mode 0) followed
 * by one row per question (a DialogItem with title and page, mode 1). getItemViewType returns the
 * mode.
 */
public final class FaqListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The rows, in display order. */
    public final ArrayList<DialogItem> items = new ArrayList<>();

    /** Holds a category row (item_faq_category). */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        /** The row's binding. */
        public final ToolbarBinding binding;

        /** Binds the inflated row. */
        public CategoryViewHolder(View view) {
            super(view);
            this.binding = (ToolbarBinding) DataBindingUtil.bind(view);
        }
    }

    /** Holds a question row (item_faq). */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        /** The row's binding. */
        public final SectionHeaderBinding binding;

        /** Binds the inflated row. */
        public ItemViewHolder(View view) {
            super(view);
            this.binding = (SectionHeaderBinding) DataBindingUtil.bind(view);
        }
    }

    /**
     * Flattens the FAQ file's categories and their entries into rows.
     */
    public FaqListAdapter(PageIndex pageIndex) {
        for (PageIndex.Category category : pageIndex.getCategories()) {
            this.items.add(new DialogItem(category.getCategory()));
            for (PageIndex.PageEntry entry : category.getContents()) {
                this.items.add(new DialogItem(entry.getTitle(), entry.getPage()));
            }
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return this.items.get(position).mode;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 1) {
            return new ItemViewHolder(inflater.inflate(R.layout.item_faq, parent, false));
        }
        return new CategoryViewHolder(inflater.inflate(R.layout.item_faq_category, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DialogItem item = this.items.get(position);
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).binding.setData(item);
            ((ItemViewHolder) holder).binding.executePendingBindings();
        } else {
            ((CategoryViewHolder) holder).binding.setItem(item);
            ((CategoryViewHolder) holder).binding.executePendingBindings();
        }
    }
}
