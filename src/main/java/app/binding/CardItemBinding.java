/*
 * Binds a Card's image and texts, plus an overlay color taken from the shared theme holder, onto
 * one image view and two text views. setCard and onFieldChange OR bits into dirtyFlags while
 * holding the binding's lock. executeBindings takes and clears those bits, then updates only the
 * views whose masks match. Bit 32 means a full rebind; invalidateAll sets it from the constructor,
 * so the first pass fills every view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.viewmodel.Card;
import jp.pritedor.tour.kinkikids.R;

public final class CardItemBinding extends EventBaseBinding {
    /**
     * Bit 1 marks the whole card. Bit 2 rebinds the image, 4 the title, 8 the text colors and 16
     * the date. Bit 32 is the full rebind. All reads and writes happen inside synchronized(this).
     */
    public long dirtyFlags;

    public CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: slot 0 is the root RelativeLayout, slot 1 the image view, and slots 2 and 3
        // the title and date text views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, null));
    }

    private CardItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (ImageView) objArr[1], (TextView) objArr[2], (TextView) objArr[3]);
        this.dirtyFlags = -1;
        // Clears the binding tags the layout placed on each bound view, so later tag lookups do
        // not see them.
        this.imageView.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        this.titleView.setTag(null);
        this.dateView.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String str;
        String str2;
        int i;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Card card = this.event;
        int i2 = 0;
        // 63 is the union of every mask. When no bit is set, the defaults below are unused because
        // every later check also fails.
        if ((63 & j) != 0) {
            // The color never comes from the card, but it is read only when a card exists and bit
            // 1, 8 or 32 is set; otherwise it is 0. Example: j = 8 gives 8 & 41 = 8, so the
            // overlay is read, and 8 & 35 = 0, so the image is left alone.
            int value = (j & 41) == 0 || card == null ? 0 : ThemeColors.Holder.INSTANCE.overlay.value;
            if ((j & 35) == 0 || card == null) {
                i = 0;
            } else {
                i = card.imageRes;
            }
            if ((j & 37) == 0 || card == null) {
                str2 = null;
            } else {
                str2 = card.title;
            }
            // Both branches copy the color into i2, so it survives whether or not the date is
            // read.
            if ((j & 49) != 0 && card != null) {
                str = card.date;
                i2 = value;
            } else {
                str = null;
                i2 = value;
            }
        } else {
            i = 0;
            str = null;
            str2 = null;
        }
        // With bit 1 set and a null card, the views get resource 0 and null texts.
        if ((35 & j) != 0) {
            this.imageView.setImageResource(i);
        }
        if ((37 & j) != 0) {
            TextBindingAdapter.setText(this.titleView, str2);
        }
        if ((j & 41) != 0) {
            // The title and date views share one color.
            this.titleView.setTextColor(i2);
            this.dateView.setTextColor(i2);
        }
        if ((49 & j) != 0) {
            TextBindingAdapter.setText(this.dateView, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets pending bits to 32, which every mask in executeBindings includes.
            this.dirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Only local field 0 is handled. Field id 0 means the whole object changed and maps to bit
        // 1; each other known id maps to one view's bit. An unknown id returns false, so no rebind
        // is scheduled.
        if (i != 0) {
            return false;
        }
        Card card = (Card) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (i2 == 64) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (i2 == 81) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (i2 == 84) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (i2 != 130) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    @Override
    public final void setCard(Card card) {
        // Bit 1 is in every mask of executeBindings, so the next pass rebinds all views from the
        // new card.
        this.event = card;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }
}
