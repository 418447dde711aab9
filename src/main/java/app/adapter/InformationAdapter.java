/*
 * Turns a list of InformationEntity into BookItem rows for a RecyclerView. The constructor sorts
 * the caller's list in place by ORDER_BY_LABEL, moves pinned entries to the front while keeping
 * their sorted order, and flags group heads. Each row binds its BookItem to an item_information
 * view, and its click is handled by an ItemClickListener given this adapter and the item.
 */
package app.adapter;

import app.binding.SummaryBinding;
import app.database.InformationEntity;
import app.tasks.ItemComparator;
import app.viewmodel.BookItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jp.pritedor.tour.kinkikids.R;

import util.DateFormats;

public final class InformationAdapter extends RecyclerView.Adapter {
    /**
     * Exposed for subscribers; this class only passes itself to each row's ItemClickListener.
     */
    public final PublishSubject clicks = PublishSubject.create();
    public ArrayList items;

    public InformationAdapter(List<InformationEntity> list) {
        Collections.sort(list, ItemComparator.ORDER_BY_LABEL);
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        // The loop walks a copy, so the list itself can be changed inside it. Each pinned entry is
        // moved to slot i, so [A, P1, B, P2] becomes [P1, A, B, P2] and then [P1, P2, A, B].
        Iterator it = arrayList.iterator();
        int i = 0;
        while (it.hasNext()) {
            InformationEntity informationEntity = (InformationEntity) it.next();
            if (informationEntity.isPinned()) {
                // Because indexOf and remove act on the first equal element, entries that compare
                // equal would be moved as one.
                list.remove(list.indexOf(informationEntity));
                list.add(i, informationEntity);
                i++;
            }
        }
        ArrayList bookItems = new ArrayList();
        // isGroupHead marks group heads: the first pinned entry, and each unpinned entry whose date
        // differs from the previous unpinned one. lastMillis starts at 0, so the first unpinned
        // entry is marked unless its date converts to 0.
        long lastMillis = 0;
        for (InformationEntity entity : list) {
            // Each BookItem starts out as a non-head; only the checks below set isGroupHead.
            BookItem bookItem = new BookItem(entity);
            long millis = DateFormats.toDayIndex(entity.insertDate);
            if (entity.isPinned()) {
                if (list.indexOf(entity) == 0) {
                    bookItem.isGroupHead = true;
                }
            }else if (lastMillis != millis) {
                bookItem.isGroupHead = true;
                lastMillis = millis;
            }
            bookItems.add(bookItem);
        }
        this.items = bookItems;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    public static final class InformationViewHolder extends RecyclerView.ViewHolder {
        public SummaryBinding binding;

        public InformationViewHolder(View view) {
            super(view);
            this.binding = (SummaryBinding) androidx.databinding.DataBindingUtil.bind(view);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new InformationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_information, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        InformationViewHolder informationViewHolder = (InformationViewHolder) viewHolder;
        final BookItem bookItem = (BookItem) this.items.get(i);
        informationViewHolder.binding.setSummary(bookItem);
        // A new listener replaces the old one on every bind, so a recycled view always reports its
        // current item.
        informationViewHolder.binding.root.setOnClickListener(new ItemClickListener(this, bookItem, 1));
    }
}
