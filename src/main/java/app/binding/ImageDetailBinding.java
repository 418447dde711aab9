/*
 * Binds an image detail layout whose name, description and price texts share one color taken from
 * an ActivityEventHandler. setGoodsItem and property changes set dirty bits. executeBindings
 * recolors all three texts whenever any bit is set, using 0 when no handler is present.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.pritedor.tour.kinkikids.R;
import app.handler.ActivityEventHandler;

public final class ImageDetailBinding extends ItemInfoBinding {
    public static final SparseIntArray IMAGE_IDS;
    public long mDirtyFlags;
    public ImageDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the ScrollView root at 0, the three texts at 1 to 3, and the image at 4,
        // found through IMAGE_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, IMAGE_IDS));
    }
    private ImageDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[4], (TextView)bindings[1], (TextView)bindings[3], (TextView)bindings[2]);
        // -1 marks everything dirty until invalidateAll below replaces it with the full-invalidate
        // bit 0x4.
        this.mDirtyFlags = -1L;
        ((ScrollView) bindings[0]).setTag(null);
        this.nameText.setTag(null);
        this.descText.setTag(null);
        this.priceText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }
    // fieldId values are BR ids; 0 means the whole observed object changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the handler, is observed. fieldId 0 means the whole object (0x1),
        // and 45 is a single property (0x2).
        if (localFieldId != 0) {
            return false;
        }
        ActivityEventHandler changedStateModel = (ActivityEventHandler) object;
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 45) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setGoodsItem(ActivityEventHandler GoodsItem) {
        updateRegistration(0, GoodsItem);
        // Stored in the inherited stateModel field, which executeBindings reads. 25 is the
        // variable's BR id.
        this.stateModel = GoodsItem;
        synchronized(this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int textColor = 0;
        ActivityEventHandler StateModel = this.stateModel;
        // 0x7 covers the handler bit, property 45 and full invalidate, so any pending bit recolors
        // all three texts. A change to property 45 sets 0x2, and 0x2 & 0x7 is nonzero.
        long textColorFlags = dirtyFlags & 0x7L;
        if (textColorFlags != 0 && StateModel != null) {
            textColor = StateModel.getTextColor();
        }
        if (textColorFlags != 0) {
            nameText.setTextColor(textColor);
            descText.setTextColor(textColor);
            priceText.setTextColor(textColor);
        }
    }
    static {
        // Static initializers run when the class loads, before any constructor, so IMAGE_IDS is
        // filled before mapBindings reads it even though this block comes last.
        IMAGE_IDS = new SparseIntArray();
        IMAGE_IDS.put(R.id.image, 4);
    }
}
