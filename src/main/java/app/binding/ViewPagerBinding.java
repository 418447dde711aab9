/*
 * Declares the fields shared by view pager bindings: a next button, a page indicator and a
 * ViewPager. It also holds a DialogPresenter and an ActivityEventHandler variable that subclasses
 * store through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import jp.pritedor.tour.presentation.view.common.ViewPagerIndicator;
import app.handler.ActivityEventHandler;
import app.tour.presenter.DialogPresenter;

public abstract class ViewPagerBinding extends ViewDataBinding {
    public DialogPresenter pagerViewModel;
    public ActivityEventHandler goodsItem;
    public final Button nextButton;
    public final ViewPagerIndicator pageIndicator;
    public final ViewPager viewPager;
    public ViewPagerBinding(Object bindingComponent, View root, Button NextButton, ViewPagerIndicator PageIndicator, ViewPager ViewPager) {
        // 2 reserves two local field ids for objects that subclasses observe.
        super(bindingComponent, root, 2);
        this.nextButton = NextButton;
        this.pageIndicator = PageIndicator;
        this.viewPager = ViewPager;
    }
    public abstract void setGoodsItem(ActivityEventHandler GoodsItem);
    public abstract void setPagerViewModel(DialogPresenter PagerViewModel);
}
