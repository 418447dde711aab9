/*
 * Keeps the walkthrough's view model flag and its page indicator in step with the page the pager
 * selects.
 */
package app.activity.handlers;

import androidx.viewpager.widget.ViewPager;

import app.tour.presenter.DialogPresenter;

import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;

/**
 * onPageScrolled and onPageScrollStateChanged are left empty. Only onPageSelected reacts, using
 * the position it is given.
 */
public final class WalkthroughPageListener implements ViewPager.OnPageChangeListener {
    public final WalkthroughActivity activity;

    public WalkthroughPageListener(final WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrolled(final int position, final float offset, final int offsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    @Override
    public final void onPageSelected(final int currentPosition) {
        final DialogPresenter walkthroughViewModel = this.activity.walkthroughViewModel;
        final WalkthroughActivity walkthroughActivity = this.activity;
        // dialogShown is true only on the last page. With pageIndex 4, selecting position 3 sets
        // it, and positions 0 to 2 clear it.
        walkthroughViewModel.dialogShown = (currentPosition == walkthroughActivity.pageIndex - 1);
        // The change is raised after the field is written, so that bound views reading the
        // property see the new value.
        this.activity.walkthroughViewModel.notifyPropertyChanged(14);
        this.activity.binding.pageIndicator.setCurrentPosition(currentPosition);
    }
}
