/*
 * Wires up a screen with a tab layout, a ViewPager and a close image, found through VIEW_ID_MAP
 * and handed to the base class. No data is bound: executeBindings only clears the pending bits and
 * onFieldChange never reports a change, so invalidation just schedules an empty pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.pritedor.tour.kinkikids.R;

public final class TabsLayoutBinding extends ViewPagerTabsBinding {

    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;

    static {
        SparseIntArray idMap = new SparseIntArray();
        VIEW_ID_MAP = idMap;
        // These ids land at indexes 1 to 3 of the mapBindings array, with the root RelativeLayout
        // at index 0.
        idMap.put(R.id.tabDots, 1);
        VIEW_ID_MAP.put(R.id.view_pager, 2);
        VIEW_ID_MAP.put(R.id.close_image, 3);
    }

    public TabsLayoutBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 4, null, VIEW_ID_MAP));
    }

    private TabsLayoutBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (ImageView) views[3], (TabLayout) views[1], (ViewPager) views[2]);
        dirtyFlags = -1L;
        ((RelativeLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pass as owed, even though the pass updates no view.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
