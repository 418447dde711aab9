/*
 * Fills a summary cell of ten views from a BookItem and from the shared theme colors. setSummary
 * registers the item in observable slot 0 and marks it new. onFieldChange turns each property
 * change the item reports into one dirty bit. On the next rebind, executeBindings copies and
 * clears those bits under the object lock, then rewrites only the views whose masks intersect
 * them. The constructor calls invalidateAll, which forces the first complete pass.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.viewmodel.BookItem;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import util.DateFormats;

/**
 * Binds a BookItem to a summary cell. Bit 0x1000 is a full refresh and 0x1 is a new item; 0x2
 * through 0x800 each follow one property from onFieldChange.
 */
public final class CellItemBinding extends SummaryBinding  {

    /**
     * Only the view with this id is found by id rather than by a layout tag; mapBindings puts it
     * at slot 9 of its array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cell_view, 9);
    }
    // dirty flag
    public  long dirtyFlags = -1;
    // views
    public final LinearLayout rootLayout;
    public final View tintView;
    public final ImageView iconView;
    public final TextView dateText;
    public final View overlayView;

    /**
     * mapBindings walks the layout under root and returns an array of ten views, placed by layout
     * tag or by sViewsWithIds, which the private constructor unpacks.
     */
    public CellItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CellItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 9, 1, 7, 6 and 2 go to the superclass; indices 0, 3, 4, 5 and 8 are kept in this
        // class.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[9], (android.widget.FrameLayout) bindings[1], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[2]);
        // Clearing each tag removes the lookup marker mapBindings relied on.
        this.container.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tintView = (android.view.View) bindings[3];
        this.tintView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[4];
        this.iconView.setTag(null);
        this.dateText = (android.widget.TextView) bindings[5];
        this.dateText.setTag(null);
        this.overlayView = (android.view.View) bindings[8];
        this.overlayView.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        this.unitView.setTag(null);
        // Storing this object under R.id.dataBinding lets data binding recover the binding from
        // its root view.
        root.setTag(R.id.dataBinding, this);
        // Sets the full-refresh bit and schedules a pass, so a new cell shows its item, or the
        // null defaults, without any setter call.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying and zeroing the flags under the lock means a change that arrives while views are
        // being written sets fresh bits for the next pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BookItem item = this.item;
        // These defaults apply when item is null: 0 for colors (a fully transparent
        // ColorDrawable), null for text and false for the flags.
        int colorTransparentColorSurfaceErrorVALUE = 0;
        String formatYyyyLeNMLeDDTextItemLabel = null;
        boolean itemIsGroupHead = false;
        String itemRankEQQuotJaValueResToStrinValue = null;
        int iconViewViewVISIBLEViewGONE = 0;
        boolean itemIsUnread = false;
        int valueResDividerResLightGreyColorWhiteValue = 0;
        String actionTextItemAuthor2 = null;
        String coverText = null;
        int rootLayoutViewColorValue1Status = 0;
        int overlayViewColorDISTANCECalleLEAdapter = 0;
        int dateTextViewColorResDividerValue = 0;
        int dateTextViewColorResHintValue = 0;
        int androidxDatabindingViewDataBindingSafeUnboxItemIsGroupHeadContainerInflaterViewVISIBLE = 0;

        // 0x1fff is the union of every bit that can be pending, so with no bits set the whole
        // computation is skipped.
        if ((dirtyFlags & 0x1fffL) != 0) {
            // Every mask is 0x1000 (full refresh) plus 0x1 (new item) plus one property bit; here
            // that bit is 0x4, from fieldId 61. For example, if only fieldId 61 fired, dirtyFlags
            // is 0x4: this block and its background write run, and every other mask gives 0 and is
            // skipped.
            if (((dirtyFlags & 0x1005L) != 0) && (item != null)) {
                // item.isGroupHead ? ThemeHolder.instance.onError : ThemeHolder.instance.transparent
                colorTransparentColorSurfaceErrorVALUE = (item.isGroupHead ? ThemeColors.Holder.INSTANCE.onError : ThemeColors.Holder.INSTANCE.transparent).value;
            }
            // 0x80 comes from fieldId 144. A null item leaves itemIsUnread false, so the unread
            // icon becomes GONE and takes no space.
            if ((dirtyFlags & 0x1081L) != 0) {
                if (item != null) {
                    itemIsUnread = item.isUnread;
                }
                if ((dirtyFlags & 0x1081L) != 0) {
                    if (itemIsUnread) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                // item.isUnread ? View.VISIBLE : View.GONE
                iconViewViewVISIBLEViewGONE = ((itemIsUnread) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (((dirtyFlags & 0x1101L) != 0) && (item != null)) {
                // 0x100 comes from fieldId 134. Rank 5 items show the full date with time of
                // updatedAt, all others only hours and minutes; for example, a rank 3 item updated
                // at 9:05 shows 9:05.
                formatYyyyLeNMLeDDTextItemLabel = DateFormats.getFormat((item.rank == 5) ? "yyyy年M月d日 H:mm" : "H:mm").format(DateFormats.toDate(item.updatedAt));
            }
            // 0x400 comes from fieldId 135 and feeds valueView's text.
            if (((dirtyFlags & 0x1401L) != 0) && (item != null)) {
                actionTextItemAuthor2 = item.author;
            }
            // 0x800 comes from fieldId 87. The color is always the theme divider, whatever the
            // item holds, but a null item leaves 0.
            if (((dirtyFlags & 0x1801L) != 0) && (item != null)) {
                valueResDividerResLightGreyColorWhiteValue = ThemeColors.Holder.INSTANCE.divider.value;
            }
            // cover has no property bit of its own, so it is refreshed only by a new item or a
            // full refresh.
            if (((dirtyFlags & 0x1001L) != 0) && (item != null)) {
                coverText = item.cover;
            }
            // 0x2 comes from fieldId 75 and sets the root background to the theme white.
            if (((dirtyFlags & 0x1003L) != 0) && (item != null)) {
                rootLayoutViewColorValue1Status = ThemeColors.Holder.INSTANCE.white.value;
            }
            // 0x40 comes from fieldId 76; the one lightGrey value is shared by tintView and
            // overlayView.
            if (((dirtyFlags & 0x1041L) != 0) && (item != null)) {
                overlayViewColorDISTANCECalleLEAdapter = ThemeColors.Holder.INSTANCE.lightGrey.value;
            }
            // 0x200 comes from fieldId 80 and sets the date text color.
            if (((dirtyFlags & 0x1201L) != 0) && (item != null)) {
                dateTextViewColorResDividerValue = ThemeColors.Holder.INSTANCE.divider.value;
            }
            // 0x20 comes from fieldId 59 and feeds unitView's text.
            if (((dirtyFlags & 0x1021L) != 0) && (item != null)) {
                // item.rank == 5 ? @string/information_important_category_text : the date of item.updatedAt
                if (item.rank == 5) {
                    itemRankEQQuotJaValueResToStrinValue = GoodsApplication.instance.getString(R.string.information_important_category_text);
                }
                else {
                    itemRankEQQuotJaValueResToStrinValue = DateFormats.getFormat("yyyy年M月d日").format(DateFormats.toDate(item.updatedAt));
                }
            }
            // 0x10 comes from fieldId 63 and sets unitView's color.
            if (((dirtyFlags & 0x1011L) != 0) && (item != null)) {
                dateTextViewColorResHintValue = ThemeColors.Holder.INSTANCE.hint.value;
            }
            // 0x8 comes from fieldId 121. The visibility variable starts at 0, which equals
            // View.VISIBLE, so only the non-head case is written here; a null item also ends on
            // GONE.
            if ((dirtyFlags & 0x1009L) != 0) {
                if (item != null) {
                    itemIsGroupHead = item.isGroupHead;
                }
                if ((dirtyFlags & 0x1009L) != 0) {
                    if (itemIsGroupHead) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // item.isGroupHead ? View.VISIBLE : View.GONE
                if (!itemIsGroupHead) {
                    androidxDatabindingViewDataBindingSafeUnboxItemIsGroupHeadContainerInflaterViewVISIBLE = android.view.View.GONE;
                }
            }
        }
        // Each write repeats the mask of its computation, so when item is null the defaults are
        // written and the cell's old content is cleared.
        if ((dirtyFlags & 0x1005L) != 0) {
            container.setBackground(new ColorDrawable(colorTransparentColorSurfaceErrorVALUE));
        }
        if ((dirtyFlags & 0x1009L) != 0) {
            container.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemIsGroupHeadContainerInflaterViewVISIBLE);
        }
        if ((dirtyFlags & 0x1003L) != 0) {
            rootLayout.setBackground(new ColorDrawable(rootLayoutViewColorValue1Status));
        }
        if ((dirtyFlags & 0x1041L) != 0) {
            this.tintView.setBackground(new ColorDrawable(overlayViewColorDISTANCECalleLEAdapter));
            this.overlayView.setBackground(new ColorDrawable(overlayViewColorDISTANCECalleLEAdapter));
        }
        if ((dirtyFlags & 0x1081L) != 0) {
            this.iconView.setVisibility(iconViewViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1101L) != 0) {
            TextBindingAdapter.setText(this.dateText, formatYyyyLeNMLeDDTextItemLabel);
        }
        if ((dirtyFlags & 0x1201L) != 0) {
            this.dateText.setTextColor(dateTextViewColorResDividerValue);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            TextBindingAdapter.setText(this.labelView, coverText);
        }
        if ((dirtyFlags & 0x1801L) != 0) {
            this.labelView.setTextColor(valueResDividerResLightGreyColorWhiteValue);
            this.valueView.setTextColor(valueResDividerResLightGreyColorWhiteValue);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            TextBindingAdapter.setText(this.valueView, actionTextItemAuthor2);
        }
        if ((dirtyFlags & 0x1011L) != 0) {
            this.unitView.setTextColor(dateTextViewColorResHintValue);
        }
        if ((dirtyFlags & 0x1021L) != 0) {
            TextBindingAdapter.setText(this.unitView, itemRankEQQuotJaValueResToStrinValue);
        }
    }

    /**
     * Any nonzero bit left by setSummary, onFieldChange or invalidateAll since the last pass
     * counts as pending.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than adding to them; 0x1000 is in every mask, so the
                // next pass rewrites every view.
                dirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    // Marks the dirty bit that belongs to the changed property of the bound item.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the BookItem registered by setSummary, is observed; any other slot is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        BookItem changedItem = (BookItem) object;
        // fieldId 0 is data binding's id for a change to all properties. It maps to 0x1, which
        // every mask contains, so it redraws the whole cell, as a new item does.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        // Each remaining id sets one bit. Returning true tells the framework that a rebind is
        // needed; ids not listed fall through to false and cause no redraw.
        if (fieldId == 75) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        if (fieldId == 61) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        if (fieldId == 121) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        if (fieldId == 63) {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        if (fieldId == 59) {
                synchronized(this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
        }
        if (fieldId == 76) {
                synchronized(this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
        }
        if (fieldId == 144) {
                synchronized(this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
        }
        if (fieldId == 134) {
                synchronized(this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
        }
        if (fieldId == 80) {
                synchronized(this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
        }
        if (fieldId == 135) {
                synchronized(this) {
                    dirtyFlags |= 0x400L;
                }
                return true;
        }
        if (fieldId == 87) {
                synchronized(this) {
                    dirtyFlags |= 0x800L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setSummary(BookItem item) {
        // updateRegistration moves the slot-0 listener from the previous item to this one, or
        // drops it for null, so onFieldChange then follows the new item.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // 0x1 is in every mask, so every view is recomputed from the new item.
            dirtyFlags |= 0x1L;
        }
        // Reports that this binding's own property, id 73, has changed, for anything observing the
        // binding.
        notifyPropertyChanged(73);
        // This schedules executeBindings instead of running it right away.
        super.requestRebind();
    }
}
