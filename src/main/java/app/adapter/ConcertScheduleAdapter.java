/*
 * Builds a schedule list from a ProductGroupResult: a header view model made from its config, plus
 * one row per run of entries that share a level. The constructor flattens every entry of every
 * group into a RecordItem, sorts the whole list, then merges each item into the previous row when
 * their levels match. The RecyclerView puts the concert header at position 0 and a schedule row
 * bound to the holder's own blank RecordItem at position 1. Data rows start at position 2, which
 * is why getItemCount adds 2 and onBindViewHolder reads rows.get(pos - 2).
 */
package app.adapter;

import android.os.Build;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.DetailBinding;
import app.binding.DialogBaseBinding;
import app.tasks.ItemComparator;
import app.data.ProductGroupResult;
import app.database.GoodsItem;
import app.viewmodel.CampaignItem;
import app.viewmodel.RecordItem;

import jp.pritedor.tour.kinkikids.R;

import util.DateFormats;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;

final public class ConcertScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public CampaignItem header;
    public ArrayList rows;

    public ConcertScheduleAdapter(ProductGroupResult result) {
        CampaignItem header = new CampaignItem(result.config);
        this.header = header;
        ArrayList<RecordItem> list = new ArrayList<>();
        ArrayList<RecordItem> rows = new ArrayList<>();
        this.rows = rows;

        for (ProductGroupResult.ProductGroup value : result.groups) {
            for (GoodsItem item : value.entries) {
                long date = item.createdAt;
                Date year = DateFormats.toDate(date);
                // The past flag is computed from createdAt at build time by calendar day, so it is
                // not updated later while the adapter lives.
                boolean past = isPastDate(year);

                Integer genreId = item.groupId;

                // A null groupId becomes -1, so the RecordItem always receives a non-null Integer.
                RecordItem scheduleItem = new RecordItem(value.header.venueName, DateFormats.toDate(date), item.updatedAt, item.isVisible, item.publishStart, item.publishEnd, Integer.valueOf(genreId != null ? genreId : -1), past, item.showSalesEndtimeFlag, item.isSoldOut, item.isLimited, item.remark, item.isArchived, item.sortKey);
                list.add(scheduleItem);
            }
        }

        // The merge below only compares each item with the last row already kept, so items with
        // equal levels are merged only when this sort places them next to each other.
        Collections.sort(list, ItemComparator.ORDER_BY_SEQUENCE_ALT);

        // consecutive entries with the same level are merged into one row
        for (RecordItem item : list) {
            // On a match the kept row is marked isRead, and its updatedAt and isFavorite are
            // replaced by the current item's date and that date's past flag; the current item
            // itself is dropped. Example: sorted levels A, A, B give two rows, an A row carrying
            // the second A's date, then B.
            if (!rows.isEmpty() && rows.get(rows.size() - 1).level.equals(item.level)) {
                rows.get(rows.size() - 1).isRead = true;
                rows.get(rows.size() - 1).updatedAt = item.date;
                rows.get(rows.size() - 1).isFavorite = isPastDate(item.date);
            } else {
                rows.add(item);
            }
        }
    }

    /**
     * Cuts both the current time and date down to midnight of their calendar day in the default
     * time zone, so only dates on an earlier day count as past. Example: at 10:00, yesterday 23:59
     * gives true and today 00:01 gives false.
     */
    public final boolean isPastDate(Date date) {
        Calendar nowCal = Calendar.getInstance();
        Calendar targetCal = Calendar.getInstance();
        java.util.Date now = new Date();
        nowCal.setTime(now);
        targetCal.setTime(date);

        java.util.Date targetDate = new GregorianCalendar(targetCal.get(Calendar.YEAR), targetCal.get(Calendar.MONTH), targetCal.get(Calendar.DATE)).getTime();
        java.util.Date nowDate = new GregorianCalendar(nowCal.get(Calendar.YEAR), nowCal.get(Calendar.MONTH), nowCal.get(Calendar.DATE)).getTime();

        return targetDate.before(nowDate);
    }

    @Override
    public int getItemCount() {
        // Two fixed rows come before the data rows, so an empty rows list still shows the header
        // and the fixed schedule row.
        return rows.size() + 2;
    }

    @Override
    public int getItemViewType(int pos) {
        // Type 0 is the header, type 1 the fixed schedule row, and every later position is type 2,
        // a data row.
        if (pos == 0) {
            return 0;
        }

        if (pos == 1) {
            return 1;
        }

        return 2;
    }

    public final class ConcertViewHolder extends RecyclerView.ViewHolder {
        public DialogBaseBinding binding;

        public ConcertViewHolder(View v) {
            super(v);
            binding = (DialogBaseBinding) androidx.databinding.DataBindingUtil.bind(v);
        }
    }

    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public RecordItem scheduleItem;
        public DetailBinding binding;

        public ScheduleViewHolder(View v) {
            super(v);
            // Each holder gets its own empty RecordItem, and only the type 1 row binds it.
            RecordItem scheduleItem = new RecordItem();
            this.scheduleItem = scheduleItem;
            binding = (DetailBinding) androidx.databinding.DataBindingUtil.bind(v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 and 2 share the schedule layout and holder class; only type 0 uses the concert
        // layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_concert, parent, false);
            return new ConcertViewHolder(view);
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schedule, parent, false);
        return new ScheduleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        int viewType = getItemViewType(pos);
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType == 2) {
                    ScheduleViewHolder h = (ScheduleViewHolder) holder;
                    RecordItem item = (RecordItem) rows.get(pos - 2);
                    h.binding.setItem(item);
                    RecordItem item2 = (RecordItem) rows.get(pos - 2);
                    // For offline rows with non-empty code, titleText is set directly from code
                    // rendered as HTML, and LinkMovementMethod makes the links in it respond to
                    // taps.
                    if (item2.isOffline) {
                        String code = item2.code;
                        if (code != null && !code.isEmpty()) {
                            // FROM_HTML_MODE_LEGACY exists only from API level N; older devices
                            // use the single-argument overload.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                h.binding.titleText.setText(Html.fromHtml(item2.code, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                h.binding.titleText.setText(Html.fromHtml(item2.code));
                            }
                            h.binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                }
            } else {
                ScheduleViewHolder h = (ScheduleViewHolder) holder;
                // The fixed row shows the holder's blank RecordItem rather than an entry from
                // rows.
                h.binding.setItem(h.scheduleItem);
            }
        } else {
            ConcertViewHolder h = (ConcertViewHolder) holder;
            CampaignItem header = this.header;
            h.binding.setViewModel(header);
        }
    }
}
