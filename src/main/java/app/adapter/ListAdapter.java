package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.EventBaseBinding;
import app.checkin.DrawerFragment;
import app.viewmodel.Card;

import java.util.List;
import java.util.Timer;

import jp.pritedor.tour.kinkikids.R;

/**
 * The side menu's rows (item_drawer), one per Card in the given order. A tap sends the entry's
 * address to the drawer's stringSubject when it has one (a web page entry), otherwise its screen
 * to classSubject; TopActivity opens it once the drawer has closed.
 */
public final class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {
    /** The drawer the taps are sent to. */
    public final DrawerFragment fragment;
    /** The menu entries, held by reference. */
    public final List<Card> items;

    /**
     * Holds one row. timer and activity belong to a row animation: CaseDispatcher.STOP_TIMER
     * cancels the timer, if one was started, and clears the row's animation on the activity's UI
     * thread.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /** The row's view. */
        public final View view;
        /** The row's binding. */
        public final EventBaseBinding binding;
        /** The row animation's timer, or null when none runs. */
        public Timer timer;
        /** The activity whose UI thread the row animation uses. */
        public Activity activity;

        /** Binds the inflated row. */
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.binding = (EventBaseBinding) DataBindingUtil.bind(view);
        }
    }

    /**
     * @param fragment the drawer the taps are sent to
     * @param items    the menu entries
     */
    public ListAdapter(DrawerFragment fragment, List<Card> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false));
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        final Card card = this.items.get(position);
        holder.activity = this.fragment.getActivity();
        holder.binding.setCard(card);
        holder.binding.executePendingBindings();
        holder.view.setOnClickListener(view -> onItemClick(card));
    }

    /**
     * Sends the tapped entry to the drawer: its address for a web page entry, else its screen.
     */
    public final void onItemClick(Card card) {
        if (card.url != null && !card.url.isEmpty()) {
            this.fragment.stringSubject.onNext(card.url);
        } else {
            this.fragment.classSubject.onNext(card.targetClass);
        }
    }
}
