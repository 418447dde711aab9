/*
 * Holds the indicator and view pager views and the two variables of the pager screen binding, with
 * setters the subclass implements. The count 2 given to the parent matches local fields 0 and 1,
 * which the subclass uses for pageItem and pageState.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.handler.ActivityEventHandler;
import jp.pritedor.tour.presentation.view.common.ViewPagerIndicator;
import app.tour.presenter.SettingsPresenter;

public abstract class PagerIndicatorBindingBase extends ViewDataBinding {
    public final ViewPagerIndicator indicator;
    public ActivityEventHandler pageItem;
    public SettingsPresenter pageState;
    public final ViewPager viewPager;

    public abstract void setColorTheme(ActivityEventHandler activityEventHandler);

    public abstract void setTextTheme(SettingsPresenter settingsPresenter);

    public PagerIndicatorBindingBase(Object _bindingComponent, View _root, ViewPagerIndicator indicator2, ViewPager viewPager2) {
        super(_bindingComponent, _root, 2);
        this.indicator = indicator2;
        this.viewPager = viewPager2;
    }
}
