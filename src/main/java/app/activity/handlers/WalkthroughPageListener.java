package app.activity.handlers;

import androidx.viewpager.widget.ViewPager;

import app.tour.presenter.DialogPresenter;

import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;

/**
 * a and b are left empty. Only c reacts, using the position it is given.
 */
public final class WalkthroughPageListener implements ViewPager.i_2 {
    public final WalkthroughActivity activity;

    public WalkthroughPageListener(final WalkthroughActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(final int position, final float offset) {
    }

    @Override
    public final void b(final int state) {
    }

    @Override
    public final void c(final int currentPosition) {
        final DialogPresenter walkthroughViewModel = this.activity.walkthroughViewModel;
        final WalkthroughActivity walkthroughActivity = this.activity;
        // The flag is true only on the last page. For example, with pageIndex 4, only position 3
        // sets it.
        walkthroughViewModel.dialogShown = (currentPosition == walkthroughActivity.pageIndex - 1);
        this.activity.walkthroughViewModel.x0(14);
        // The indicator follows the same position that set the flag.
        this.activity.binding.pageIndicator.setCurrentPosition(currentPosition);
    }
}
