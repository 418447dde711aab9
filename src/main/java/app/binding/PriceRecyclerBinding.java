/*
 * Shows a TotalsViewModel in a price header. The loaded flag decides whether the layout is
 * visible, firstCount appears as plain text, secondCount as a yen amount, and one theme color is
 * applied to every text and to the divider. setList registers the model in observable slot 0 and
 * marks it new, and onFieldChange turns each reported property into a dirty bit. On the next
 * rebind, executeBindings snapshots and clears the bits under the lock and updates only the views
 * whose masks match. The constructor ends with invalidateAll for the first full pass.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.text.NumberFormat;
import java.util.Locale;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.presenter.TotalsViewModel;
import jp.pritedor.tour.kinkikids.R;

/**
 * Binds a TotalsViewModel to a price header layout. Each change sets a bit in dirtyFlags, and executeBindings
 * applies all pending bits in one pass. Bits: 0x1 is a new item, 0x2/0x4/0x8/0x10 are single
 * properties, and 0x20 is a full refresh.
 */
public final class PriceRecyclerBinding extends ListHeaderBinding  {

    /**
     * Only the RecyclerView is found by id; mapBindings puts it at slot 9 of the ten-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 9);
    }
    // dirty flag
    public  long dirtyFlags = -1;
    // views
    public final LinearLayout rootLayout;
    public final TextView infoText;
    public final TextView titleText;
    public final TextView subText;
    public final TextView priceText;
    public final View dividerView;
    public final TextView noteText;

    public PriceRecyclerBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects ten views under root, placed by layout tag or by sViewsWithIds, for
        // the private constructor to unpack.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private PriceRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 8, 7 and 9 go to ListHeaderBinding; indices 0 through 6 are kept in this class.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (androidx.recyclerview.widget.RecyclerView) bindings[9]);
        this.headerLabel.setTag(null);
        this.headerIcon.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (android.widget.TextView) bindings[1];
        this.infoText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.subText = (android.widget.TextView) bindings[3];
        this.subText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[4];
        this.priceText.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        this.noteText = (android.widget.TextView) bindings[6];
        this.noteText.setTag(null);
        // Storing this object under R.id.dataBinding lets data binding find the binding from its
        // root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing under the lock keeps a change that arrives mid-pass as new bits for
        // the following pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final TotalsViewModel item = this.item;
        // With a null item these stay 0 (a transparent color), null and false, so the layout turns
        // INVISIBLE and both texts are cleared.
        int colorOnPrimary2 = 0;
        String txtCount = null;
        int rootLayoutViewVISIBLEViewINVISIBLE = 0;
        String pnFormat = null;
        boolean itemLoaded = false;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x23 is full refresh, new item and 0x2 (fieldId 79). INVISIBLE, unlike GONE, keeps
            // the layout's space while the totals are not loaded.
            if ((dirtyFlags & 0x23L) != 0) {
                if (item != null) {
                    itemLoaded = item.loaded;
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (itemLoaded) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                rootLayoutViewVISIBLEViewINVISIBLE = ((itemLoaded) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }

            // 0x8 comes from fieldId 142; for example, a firstCount of 3 shows "3" in titleText.
            if (((dirtyFlags & 0x29L) != 0) && (item != null)) {
                txtCount = String.valueOf(item.firstCount);
            }
            if (((dirtyFlags & 0x31L) != 0) && (item != null)) {
                // 0x10 comes from fieldId 141. Yen has no decimal places in the Japan currency
                // format, so a secondCount of 1200 renders as 1,200 with a yen sign.
                pnFormat = NumberFormat.getCurrencyInstance(Locale.JAPAN).format(item.secondCount);
            }
            // 0x4 comes from fieldId 11. The value is always the theme's onPrimary color, but a
            // null item leaves 0.
            if (((dirtyFlags & 0x25L) != 0) && (item != null)) {
                colorOnPrimary2 = ThemeColors.Holder.INSTANCE.onPrimary.value;
            }
        }
        // One color drives eight views; the divider takes it as a background, and all the others
        // as text color.
        if ((dirtyFlags & 0x25L) != 0) {
            this.headerLabel.setTextColor(colorOnPrimary2);
            this.headerIcon.setTextColor(colorOnPrimary2);
            this.infoText.setTextColor(colorOnPrimary2);
            this.titleText.setTextColor(colorOnPrimary2);
            this.subText.setTextColor(colorOnPrimary2);
            this.priceText.setTextColor(colorOnPrimary2);
            this.dividerView.setBackground(new ColorDrawable(colorOnPrimary2));
            this.noteText.setTextColor(colorOnPrimary2);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            this.rootLayout.setVisibility(rootLayoutViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextBindingAdapter.setText(this.titleText, txtCount);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextBindingAdapter.setText(this.priceText, pnFormat);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Any bit set by setList, onFieldChange or invalidateAll since the last pass counts as
        // pending.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x20, so this redraws all views.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    // Marks the dirty bit that belongs to the changed property of the bound item.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model registered by setList, is observed.
        if (localFieldId != 0) {
            return false;
        }
        TotalsViewModel changedItem = (TotalsViewModel) object;
        // fieldId 0 means all properties changed; its bit 0x1 is in every mask, so everything is
        // redrawn.
        if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        // Id 79 drives visibility, 11 the colors, 142 the count text and 141 the price text.
        // Returning true asks for a rebind, and unknown ids return false.
        if (fieldId == 79) {
                synchronized(this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
        }
        if (fieldId == 11) {
                synchronized(this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
        }
        if (fieldId == 142) {
                synchronized(this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
        }
        if (fieldId == 141) {
                synchronized(this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }

    @Override
    public final void setList(TotalsViewModel item) {
        // Moves the slot-0 listener from the previous model to this one, or drops it for null.
        updateRegistration(0, item);
        this.item = item;
        synchronized(this) {
            // 0x1 is in every mask, so the next pass recomputes all views from the new model.
            dirtyFlags |= 0x1L;
        }
        // Reports the change of this binding's own property id 147, then schedules a pass rather
        // than binding at once.
        notifyPropertyChanged(147);
        super.requestRebind();
    }
}
