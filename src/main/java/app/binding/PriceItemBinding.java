/*
 * Keeps one price row in step with a QuantityViewModel. setItem and the model's field-change
 * callbacks set bits in dirtyFlags. executeBindings then takes and clears those bits, recomputes
 * only the values whose bits are set, and pushes them into the row's views. Bit 0x2000 from
 * invalidateAll is in every update mask, so a full invalidate refreshes everything. Bit 0x1, set
 * when the model is replaced, is in every mask except the one that attaches click listeners. The
 * plus and minus buttons call back into onPositionClick through PositionClickListener, and that
 * method changes the model's quantity.
 */
package app.binding;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.presenter.QuantityViewModel;
import ui.listener.PositionClickListener;

import java.text.NumberFormat;
import java.util.Locale;

import jp.pritedor.tour.kinkikids.R;

public final class PriceItemBinding extends PageItemBinding implements PositionClickListener.PositionCallback {

    /**
     * Pending-update bits, guarded by this object's monitor. Bits 0x1 to 0x1000 each stand for one
     * observed model field, and 0x2000 stands for a full refresh.
     */
    public long dirtyFlags;
    public final TextView titleView;
    public final FrameLayout increaseButton;
    public final TextView priceView;
    public final TextView taxView;
    public final TextView quantityView;
    public final FrameLayout quantityContainer;
    public final TextView pointView;
    public final FrameLayout pointContainer;
    public final LinearLayout bottomLayout;
    public final FrameLayout decreaseButton;
    public final FrameLayout countFrame;
    public final TextView stockView;
    public final PositionClickListener decreaseClickHandler;
    public final PositionClickListener increaseClickHandler;

    public PriceItemBinding(DataBindingComponent component, View root) {
        // mapBindings collects the 13 views of the inflated layout into an array, and the private
        // constructor reads that array by index.
        this(component, root, mapBindings(component, root, 13, null, null));
    }

    private PriceItemBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (RelativeLayout) views[0]);
        dirtyFlags = -1L;
        titleView = (TextView) views[1];
        // Each view's tag is cleared once the view has been taken from the array.
        titleView.setTag(null);
        increaseButton = (FrameLayout) views[10];
        increaseButton.setTag(null);
        priceView = (TextView) views[11];
        priceView.setTag(null);
        taxView = (TextView) views[12];
        taxView.setTag(null);
        quantityView = (TextView) views[2];
        quantityView.setTag(null);
        quantityContainer = (FrameLayout) views[3];
        quantityContainer.setTag(null);
        pointView = (TextView) views[4];
        pointView.setTag(null);
        pointContainer = (FrameLayout) views[5];
        pointContainer.setTag(null);
        bottomLayout = (LinearLayout) views[6];
        bottomLayout.setTag(null);
        decreaseButton = (FrameLayout) views[7];
        decreaseButton.setTag(null);
        countFrame = (FrameLayout) views[8];
        countFrame.setTag(null);
        stockView = (TextView) views[9];
        stockView.setTag(null);
        this.root.setTag(null);
        // Storing the binding on the root under R.id.dataBinding lets the root view be mapped back
        // to this binding.
        root.setTag(R.id.dataBinding, this);
        // The ids 1 and 2 are the cases onPositionClick switches on, so the decrease button lowers
        // the quantity and the increase button raises it.
        decreaseClickHandler = new PositionClickListener(this, 1);
        increaseClickHandler = new PositionClickListener(this, 2);
        // Sets the full-refresh bit, so the first bind fills every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Flags are copied and cleared under the lock. A change that arrives while views are being
        // updated then sets fresh bits for the next pass and is not lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        QuantityViewModel model = item;
        int bottomVisibility = 0;
        int titleVisibility = 0;
        String quantitySubtitle = null;
        int quantityVisibility = 0;
        int priceBlockVisibility = 0;
        String pointLabel = null;
        String quantityLabel = null;
        String quantityValue = null;
        int pointVisibility = 0;
        int titleColor = 0;
        boolean isNotFree = false;
        int stockColor = 0;
        int pointBlockVisibility = 0;
        int taxVisibility = 0;
        int quantityColor = 0;
        int priceValueVisibility = 0;
        android.graphics.drawable.Drawable countFrameBackground = null;
        boolean isDirty = false;
        boolean isPending = false;
        boolean isReady = false;
        // 0x3FFF covers the thirteen field bits plus the full-refresh bit. Bits above it are set
        // only locally below, to record which way a boolean went.
        if ((flags & 0x3FFFL) != 0L) {
            if ((flags & 0x2009L) != 0L && model != null) {
                titleColor = ThemeColors.Holder.INSTANCE.onPrimary.value;
            }
            if ((flags & 0x2041L) != 0L && model != null) {
                // Formats range.sortOrder as a Japanese-locale currency amount. With no item or no
                // range, the label shows zero in that format.
                NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(Locale.JAPAN);
                pointLabel = currencyInstance.format(
                        model.item != null && model.range != null ? model.range.sortOrder : 0);
            }
            if ((flags & 0x2801L) != 0L && model != null) {
                stockColor = ThemeColors.Holder.INSTANCE.black.value;
            }
            // Only even rows get the unselected colour. Odd rows, or a null model, keep 0, which
            // ColorDrawable draws as fully transparent: index 4 is tinted and index 5 is not.
            if ((flags & 0x2003L) != 0L && model != null && model.index % 2 == 0) {
                quantityColor = ThemeColors.Holder.INSTANCE.unselected.value;
            }
            if ((flags & 0x20A1L) != 0L) {
                if (model != null) {
                    // The dirty flag drives pointView's visibility here and, further down, the
                    // bottom layout.
                    isDirty = model.dirty;
                }
                if ((flags & 0x2081L) != 0L) {
                    flags |= isDirty ? 0x8000L : 0x4000L;
                }
                if ((flags & 0x20A1L) != 0L) {
                    // Bit 0x100000 marks a clean model, which makes the block after this section
                    // read the selling state, so a selling row can also hide the bottom layout.
                    flags |= isDirty ? 0x200000L : 0x100000L;
                }
                if ((flags & 0x2081L) != 0L) {
                    // 8 and 0 are View.GONE and View.VISIBLE, so a dirty model hides pointView.
                    pointVisibility = isDirty ? 8 : 0;
                }
            }
            if ((flags & 0x3001L) != 0L && model != null) {
                // A dirty model blanks the subtitle. Otherwise it shows item.count, so a count of
                // 3 gives "3", and an absent item gives an empty string.
                quantitySubtitle = model.dirty ? "" :
                        model.item != null ? String.valueOf(model.item.count) : "";
            }
            if ((flags & 0x2011L) != 0L) {
                if (model != null) {
                    isPending = model.pending;
                }
                if ((flags & 0x2011L) != 0L) {
                    flags |= isPending ? 0x2000000L | 0x8000000L : 0x1000000L | 0x4000000L;
                }
                // The pending state swaps which of titleView and quantityView is shown; both
                // receive the same label text below.
                titleVisibility = isPending ? 8 : 0;
                quantityVisibility = isPending ? 0 : 8;
            }
            if ((flags & 0x2201L) != 0L && model != null) {
                // A new drawable is built on each matching pass: a 1-pixel grey border around a
                // white fill, used as the count frame's background.
                GradientDrawable stroke = new GradientDrawable();
                ThemeColors themeColors = ThemeColors.Holder.INSTANCE;
                stroke.setStroke(1, themeColors.grey.value);
                stroke.setColor(themeColors.white.value);
                countFrameBackground = stroke;
            }
            if ((flags & 0x2101L) != 0L) {
                if (model != null) {
                    isReady = model.ready;
                }
                if ((flags & 0x2101L) != 0L) {
                    flags |= isReady ? 0x20000L | 0x80000L : 0x10000L | 0x40000L;
                }
                // When ready, the plus button, minus button and count frame appear and priceView
                // hides; when not ready, the reverse holds.
                priceBlockVisibility = isReady ? 8 : 0;
                priceValueVisibility = isReady ? 0 : 8;
            }
            if ((flags & 0x2021L) != 0L) {
                if (model != null && model.range != null) {
                    // The row counts as selling only if it is editable and its range reports
                    // isSelling; a missing range or model means false.
                    isNotFree = model.editable ? model.range.isSelling : false;
                } else {
                    isNotFree = false;
                }
                if ((flags & 0x2021L) != 0L) {
                    flags |= isNotFree ? 0x800000L | 0x20000000L : 0x400000L | 0x10000000L;
                }
                // A selling row shows taxView and hides both quantityContainer and pointContainer.
                pointBlockVisibility = isNotFree ? 8 : 0;
                taxVisibility = isNotFree ? 0 : 8;
            }
            if ((flags & 0x2005L) != 0L && model != null) {
                // A dirty model with a stage shows stage.imageUrl. Otherwise the label is the
                // range's concertStageId, or an empty string when there is no range, even for a
                // dirty model.
                quantityLabel = model.dirty && model.stage != null ? model.stage.imageUrl :
                        model.range != null ? model.range.concertStageId : "";
            }
            if ((flags & 0x2401L) != 0L && model != null) {
                // A dirty model leaves stockView empty; otherwise it shows the quantity, so 2
                // becomes "2".
                quantityValue = model.dirty ? "" : String.valueOf(model.quantity);
            }
        }
        // Runs only when the branch above found a clean model. It reads the selling state again
        // because isNotFree is still false here whenever 0x2021 did not match, for example when
        // only field bit 0x80 changed.
        if ((flags & 0x100000L) != 0L) {
            if (model != null) {
                isNotFree = model.range != null && model.editable ? model.range.isSelling : false;
            }
            if ((flags & 0x2021L) != 0L) {
                flags |= isNotFree ? 0x800000L | 0x20000000L : 0x400000L | 0x10000000L;
            }
        }
        if ((flags & 0x20A1L) != 0L) {
            // A selling row is treated like a dirty one, so bottomLayout hides if the model is
            // dirty or selling, and shows only when neither holds.
            if (isNotFree) {
                isDirty = true;
            }
            if ((flags & 0x20A1L) != 0L) {
                flags |= isDirty ? 0x80000000L : 0x40000000L;
            }
            bottomVisibility = isDirty ? 8 : 0;
        }
        if ((flags & 0x2005L) != 0L) {
            TextBindingAdapter.setText(titleView, quantityLabel);
            TextBindingAdapter.setText(quantityView, quantityLabel);
        }
        if ((flags & 0x2009L) != 0L) {
            titleView.setTextColor(titleColor);
            priceView.setTextColor(titleColor);
            taxView.setTextColor(titleColor);
            quantityView.setTextColor(titleColor);
            pointView.setTextColor(titleColor);
        }
        if ((flags & 0x2011L) != 0L) {
            titleView.setVisibility(titleVisibility);
            quantityView.setVisibility(quantityVisibility);
        }
        // The two handlers are final, so listeners are attached only on a full refresh and not on
        // each field change.
        if ((flags & 0x2000L) != 0L) {
            increaseButton.setOnClickListener(increaseClickHandler);
            decreaseButton.setOnClickListener(decreaseClickHandler);
        }
        if ((flags & 0x2101L) != 0L) {
            increaseButton.setVisibility(priceValueVisibility);
            priceView.setVisibility(priceBlockVisibility);
            decreaseButton.setVisibility(priceValueVisibility);
            countFrame.setVisibility(priceValueVisibility);
        }
        if ((flags & 0x3001L) != 0L) {
            TextBindingAdapter.setText(priceView, quantitySubtitle);
        }
        if ((flags & 0x2021L) != 0L) {
            taxView.setVisibility(taxVisibility);
            quantityContainer.setVisibility(pointBlockVisibility);
            pointContainer.setVisibility(pointBlockVisibility);
        }
        if ((flags & 0x2041L) != 0L) {
            TextBindingAdapter.setText(pointView, pointLabel);
        }
        if ((flags & 0x2081L) != 0L) {
            pointView.setVisibility(pointVisibility);
        }
        if ((flags & 0x20A1L) != 0L) {
            bottomLayout.setVisibility(bottomVisibility);
        }
        if ((flags & 0x2201L) != 0L) {
            countFrame.setBackground(countFrameBackground);
        }
        if ((flags & 0x2401L) != 0L) {
            TextBindingAdapter.setText(stockView, quantityValue);
        }
        if ((flags & 0x2801L) != 0L) {
            stockView.setTextColor(stockColor);
        }
        if ((flags & 0x2003L) != 0L) {
            android.graphics.drawable.Drawable backgroundDrawable =
                    new android.graphics.drawable.ColorDrawable(quantityColor);
            root.setBackground(backgroundDrawable);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any unprocessed bit, whether a field bit or the full-refresh bit, means a bind is
            // still owed.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the pending bits instead of adding to them, since 0x2000 alone already
            // selects every update block.
            dirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, registered by setItem, is observed; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((QuantityViewModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each observed field id sets its own bit, and returning true lets the library schedule a
     * rebind. Id 0 means the whole object changed and sets 0x1, which refreshes every value-driven
     * view. Unknown ids return false and mark nothing.
     */
    private boolean onChangeItem(QuantityViewModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 57) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 132) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        if (fieldId == 128) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        if (fieldId == 56) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        if (fieldId == 36) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 48) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 34) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 12) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 47) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(QuantityViewModel item) {
        // Registering at slot 0 moves change listening from any previous model to this one, so its
        // field changes arrive in onFieldChange case 0.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            // With a null model, every value keeps its default on the next pass: labels null,
            // colours 0, and, for example, the plus and minus buttons hidden because ready reads
            // as false.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    // Position 1 lowers the quantity by one, position 2 raises it by one.
    @Override
    public final void onPositionClick(int position) {
        switch (position) {
            case 1: {
                QuantityViewModel model = item;
                // A click before any model is set does nothing.
                boolean hasItem = model != null;
                if (hasItem) {
                    model.changeQuantity(-1);
                }
                break;
            }
            case 2: {
                QuantityViewModel model = item;
                boolean hasItem = model != null;
                if (hasItem) {
                    model.changeQuantity(1);
                }
                break;
            }
        }
    }
}
