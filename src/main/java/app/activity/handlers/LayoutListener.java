/*
 * Runs work that needs finished layout for two kinds of target, chosen by branch. On the
 * winning-QR screen, the subtitle's alignment depends on its laid-out line count, and the
 * divider's height is matched to the subtitle's height. On the manual image fragment, loading the
 * image starts once its image view has had a layout pass. A view's line count and height are valid
 * only after layout, which is why this work runs from a global layout callback.
 */
package app.activity.handlers;

import android.view.ViewTreeObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import app.checkin.ManualImageFragment;
import app.data2.ResourceLoader;
import app.tasks.DispatchHandler;
import util.ContentUrls;

import jp.pritedor.tour.presentation.view.activity.WinningQRActivity;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int branch;
    public final Object target;

    @Override
    public final void onGlobalLayout() {
        switch (branch) {
            case 0:
                final WinningQRActivity winningQRActivity = (WinningQRActivity) target;
                // More than one laid-out line counts as multi-line. A subtitle that fits on one
                // line is centred.
                final boolean multiLine = winningQRActivity.binding.subtitleView.getLineCount() > 1;
                if (multiLine) {
                    // Gravity.START | Gravity.CENTER_VERTICAL
                    winningQRActivity.binding.subtitleView.setGravity(8388627);
                } else {
                    // Gravity.CENTER
                    winningQRActivity.binding.subtitleView.setGravity(17);
                }
                // The divider's height is written straight into its existing layout params, taken
                // from the subtitle's current height.
                winningQRActivity.binding.dividerView.getLayoutParams().height = winningQRActivity.binding.subtitleView.getHeight();
                return;
            default:
                ManualImageFragment fragment = (ManualImageFragment) target;
                int initialIndex = ManualImageFragment.INITIAL_INDEX;
                final ResourceLoader repository = fragment.viewModel.repository;
                Objects.requireNonNull(repository);
                // The image URL serves as the address, and ContentUrls.keyOf(imageUrl) serves as
                // the key. DispatchHandler 17 receives the result on the main thread.
                fragment.disposables.add(repository.loadResource(fragment.imageUrl, ContentUrls.keyOf(fragment.imageUrl), false).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchHandler(fragment, 17)));
                // The fragment's stored listener is removed after the first pass, so later layout
                // passes do not start the load again. This works only if fragment.layoutListener
                // is this instance.
                fragment.imageView.getViewTreeObserver().removeOnGlobalLayoutListener(fragment.layoutListener);
        }
    }

    public LayoutListener(final Object target, final int branch) {
        this.branch = branch;
        this.target = target;
    }
}
