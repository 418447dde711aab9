/*
 * Binds a confirm dialog layout that has no variables. The constructor finds the views by id,
 * hands them to the superclass and schedules one rebind. invalidateAll sets a single bit,
 * executeBindings only clears it, and onFieldChange ignores every change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import jp.pritedor.tour.kinkikids.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogBinding extends QrCreateConfirmBinding {

    /**
     * Maps layout view ids to binding slots 1 to 7 so that mapBindings can place those views in
     * the array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialog_background, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.gifView, 3);
        sViewsWithIds.put(R.id.separator_horizontal, 4);
        sViewsWithIds.put(R.id.nonCreateBtn, 5);
        sViewsWithIds.put(R.id.separator_vertical, 6);
        sViewsWithIds.put(R.id.createBtn, 7);
    }

    public long dirtyFlags = -1L;

    public DialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private DialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the superclass's parameter order rather than slot order: 0, 7,
        // 1, 5, 4, 6, 2.
        super(bindingComponent, root, (RelativeLayout) bindings[0], (TextView) bindings[7], (LinearLayout) bindings[1], (TextView) bindings[5], (View) bindings[4], (View) bindings[6], (TextView) bindings[2]);
        // the GIF view is type-checked but not kept
        GifImageView gifView = (GifImageView) bindings[3];
        this.background.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered here, so there is no change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound. Clearing the bit is all that runs, so hasPendingBindings returns false
        // after the first pass.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
