/*
 * Binds a toolbar row, made of a root LinearLayout and a title TextView, to a DialogItem. setItem
 * and changes of the item's properties set bits in mDirtyFlags. executeBindings then recomputes
 * and writes only the background, title text or title color whose mask hits a set bit. Colors come
 * from the shared ThemeColors instance, but only while an item is set.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import jp.pritedor.tour.kinkikids.R;
import app.data2.ThemeColors;
import app.viewmodel.DialogItem;

public final class ToolbarBinding extends SectionTitleBinding {
    /**
     * Bits: 1 for the whole item, 2, 4 and 8 for single item properties, and 16 for a full rebind.
     */
    public long mDirtyFlags;
    public final LinearLayout toolbarRoot;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots, root at 0 and title at 1, and no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.toolbarRoot = (LinearLayout) bindings[0];
        this.toolbarRoot.setTag((Object) null);
        this.titleText.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies in every mask of executeBindings, so the first pass writes all three
            // outputs.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((DialogItem) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 17 feeds only the background, id 16 only the title text and id 20 only the title color.
     * Id 0 feeds all three, and other ids are ignored.
     */
    private boolean onChangeItem(DialogItem object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 20) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
    }

    @Override
    public void setItem(DialogItem item) {
        // Moves the observer to the new item as local field 0, so changes of the previous item no
        // longer reach this binding.
        updateRegistration(0, item);
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String androidTextViewTextAttrChanged;
        int itemThemeHintColor;
        int itemThemeTransparentColor;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DialogItem item = this.item;
        if ((31 & dirtyFlags) != 0) {
            // 25 covers bits 1, 8 and 16. The hint color is used for the title text while an item
            // is set, else 0.
            itemThemeHintColor = ((dirtyFlags & 25) == 0 || item == null) ? 0 : ThemeColors.Holder.INSTANCE.hint.value;
            // 19 covers bits 1, 2 and 16. For example, a change of property 17 sets bit 2 and
            // rebuilds only the background.
            if ((dirtyFlags & 19) == 0 || item == null) {
                itemThemeTransparentColor = 0;
            } else {
                itemThemeTransparentColor = ThemeColors.Holder.INSTANCE.transparent.value;
            }
            // 21 covers bits 1, 4 and 16. The title shows item.message, or null text when no item
            // is set.
            if ((dirtyFlags & 21) == 0 || item == null) {
                androidTextViewTextAttrChanged = null;
            } else {
                androidTextViewTextAttrChanged = item.message;
            }
        } else {
            androidTextViewTextAttrChanged = null;
            itemThemeHintColor = 0;
            itemThemeTransparentColor = 0;
        }
        if ((19 & dirtyFlags) != 0) {
            this.toolbarRoot.setBackground(new ColorDrawable(itemThemeTransparentColor));
        }
        if ((21 & dirtyFlags) != 0) {
            TextBindingAdapter.setText(this.titleText, androidTextViewTextAttrChanged);
        }
        if ((dirtyFlags & 25) != 0) {
            this.titleText.setTextColor(itemThemeHintColor);
        }
    }
}
