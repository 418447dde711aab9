/*
 * Holds the close image, tab layout and pager of a tabbed screen for subclasses to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {

    public final ImageView closeImage;

    public final TabLayout tabs;

    public final ViewPager pager;

    public ViewPagerTabsBinding(Object obj, View root, ImageView closeImage, TabLayout tabs, ViewPager viewPager) {
        // The 0 reserves no observed slots, which matches a subclass that binds no data.
        super(obj, root, 0);
        this.closeImage = closeImage;
        this.tabs = tabs;
        this.pager = viewPager;
    }
}
