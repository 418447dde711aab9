/*
 * Runs the open and close animations of one CategoryAdapter row when its ThumbnailViewModel
 * reports property 78, using the row's ViewState and binding captured at bind time. The model is
 * disabled first, and playing picks the path. Expanding shows the child frame, animates the
 * children in, shrinks the position panel to 1px and later runs CategoryViewUpdater 0. Collapsing
 * animates the children out, later hides the frame, and restores the image and panel for rows that
 * have a section title. Follow-up steps wait on a shared timer for an animation's duration plus
 * start offset and then hop to the UI thread, and every path ends by posting a StateUpdater that
 * re-enables the model.
 */
package app.adapter;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.Observable;

import app.binding.GoodsItemBindingBase;
import app.binding.ItemBaseBinding;
import app.config.DisplayUtils;
import app.viewmodel.Section;
import app.viewmodel.ThumbnailViewModel;
import app.viewmodel.ViewState;

import java.util.Timer;
import java.util.TimerTask;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public final class CategoryAnimationCallback extends Observable.OnPropertyChangedCallback {
    /**
     * The adapter supplies the activity used for runOnUiThread and the current showGoods setting.
     */
    public final CategoryAdapter adapter;
    public final GoodsItemBindingBase binding;
    /**
     * The row's ViewState; isLoading is written here so that later rebinds draw the row in the
     * state just animated to.
     */
    public final ViewState category;
    public final ThumbnailViewModel goodsState;

    // One timer thread is shared by every row instead of starting a new thread per toggle.
    private static final Timer ANIMATION_TIMER = new Timer(true);

    public CategoryAnimationCallback(CategoryAdapter adapter, ThumbnailViewModel goodsState, ViewState category, GoodsItemBindingBase binding) {
        this.adapter = adapter;
        this.goodsState = goodsState;
        this.category = category;
        this.binding = binding;
    }


    // カテゴリの開閉に合わせてアニメーションを開始する
    @Override
    public final void onPropertyChanged(Observable sender, int i) {
        GoodsApplication goodsApplication;
        int animationId;
        // Property IDs other than 78 are ignored.
        if (i == 78) {
            // The model stays disabled until a StateUpdater posted at the end of the chosen path
            // turns it back on.
            this.goodsState.setEnabled(false);
            // This is the start height of the expand animator and the end height of the collapse
            // animator.
            final int dimensionPixelSize = GoodsApplication.instance.getResources().getDimensionPixelSize(R.dimen.category_position_height);
            if (this.goodsState.playing) {
                // CategoryAdapter copies isLoading into playing on the next bind, so the expanded
                // state survives scrolling.
                this.category.isLoading = true;
                this.binding.contentFrame.setVisibility(View.VISIBLE);
                // The `^ true` negates the check: the image and panel are animated only when the
                // first section has a non-empty title.
                if (this.category.items.size() > 0 && (DisplayUtils.isNullOrEmpty(((Section) this.category.items.get(0)).title) ^ true)) {
                    Animation expandAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, R.anim.category_image_expanse_event);
                    binding.image.startAnimation(expandAnimation);
                    TimerTask expandTask = new TimerTask() {
                        @Override
                        public final void run() {
                            adapter.activity.runOnUiThread(new CategoryViewUpdater(binding, 0));
                        }

                    };
                    // The delay is duration plus start offset, so the image update runs after the
                    // animation ends. The timer runs tasks on its own thread, which is why the
                    // work is posted back with runOnUiThread.
                    ANIMATION_TIMER.schedule(expandTask, expandAnimation.getDuration() + expandAnimation.getStartOffset());
                    // The panel height animates from the category height down to 1px over 350ms,
                    // the same height a rebind of an expanded row sets.
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(new int[]{dimensionPixelSize, 1});
                    valueAnimator.setDuration(350);
                    valueAnimator.addUpdateListener(new HeightAnimatorListener(binding, 0));
                    valueAnimator.start();
                }
                int childCount = this.binding.contentFrame.getChildCount();
                // Each child view is bound again to reach its binding and model. Icons fade in,
                // and the menu panel slides from the left or the right depending on isEvenCount(),
                // so neighbouring children can use opposite sides.
                for (int index = 0; index < childCount; index++) {
                    ItemBaseBinding itemBinding = (ItemBaseBinding) androidx.databinding.DataBindingUtil.bind(this.binding.contentFrame.getChildAt(index));
                    Animation imageAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, R.anim.goods_image_appear);
                    itemBinding.iconFirst.startAnimation(imageAnimation);
                    if (itemBinding.viewModel.isEvenCount()) {
                        goodsApplication = GoodsApplication.instance;
                        animationId = R.anim.goods_left_image_menu_appear;
                    }else{
                        goodsApplication = GoodsApplication.instance;
                        animationId = R.anim.goods_right_image_menu_appear;
                    }
                    Animation animation = AnimationUtils.loadAnimation(goodsApplication, animationId);
                    itemBinding.leftPanel.startAnimation(animation);
                }
                // This animation is loaded only to time the re-enable step and is never started.
                Animation menuAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, R.anim.goods_left_image_menu_appear);
                TimerTask enableTask = new TimerTask() {
                    @Override
                    public final void run() {
                        adapter.activity.runOnUiThread(new StateUpdater(goodsState, 0));
                    }

                };
                ANIMATION_TIMER.schedule(enableTask, menuAnimation.getDuration() + menuAnimation.getStartOffset());
                return;
            }
            // The collapse path also records the state on the ViewState first, so rebinds match.
            this.category.isLoading = false;
            int childCount = this.binding.contentFrame.getChildCount();
            for (int index = 0; index < childCount; index++) {
                ItemBaseBinding itemBinding = (ItemBaseBinding) androidx.databinding.DataBindingUtil.bind(this.binding.contentFrame.getChildAt(index));
                Animation imageAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, R.anim.goods_image_disappear);
                itemBinding.iconFirst.startAnimation(imageAnimation);
                if (itemBinding.viewModel.isEvenCount()) {
                    goodsApplication = GoodsApplication.instance;
                    animationId = R.anim.goods_left_image_menu_disappear;
                }else{
                    goodsApplication = GoodsApplication.instance;
                    animationId = R.anim.goods_right_image_menu_disappear;
                }
                Animation menuAnimation = AnimationUtils.loadAnimation(goodsApplication, animationId);
                itemBinding.leftPanel.startAnimation(menuAnimation);
            }
            // The child frame is hidden only after the disappear animation's length, so the
            // children can finish animating out.
            Animation disappearAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, R.anim.goods_image_disappear);
            TimerTask disappearTask = new TimerTask() {
                @Override
                public final void run() {
                    adapter.activity.runOnUiThread(new CategoryViewUpdater(binding, 1));
                }

            };
            ANIMATION_TIMER.schedule(disappearTask, disappearAnimation.getDuration() + disappearAnimation.getStartOffset());
            // Rows with a section title show the image again, subject to showGoods, and grow the
            // panel from its current height back to the category height. The growth waits 280ms
            // and lasts 350ms; for example, from 1px up to category_position_height.
            if (this.category.items.size() > 0 && (DisplayUtils.isNullOrEmpty(((Section) this.category.items.get(0)).title) ^ true)) {
                this.binding.image.setVisibility(this.adapter.showGoods ? 0 : 8);
                Animation collapseAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, R.anim.category_image_collapse_event);
                binding.image.startAnimation(collapseAnimation);
                ValueAnimator collapseAnimator = ValueAnimator.ofInt(new int[]{this.binding.positionPanel.getLayoutParams().height, dimensionPixelSize});
                collapseAnimator.setDuration(350);
                collapseAnimator.setStartDelay(280);
                collapseAnimator.addUpdateListener(new HeightAnimatorListener(binding, 1));
                collapseAnimator.start();
                TimerTask collapseTask = new TimerTask() {
                    @Override
                    public final void run() {
                        adapter.activity.runOnUiThread(new StateUpdater(goodsState, 1));
                    }

                };
                ANIMATION_TIMER.schedule(collapseTask, collapseAnimation.getDuration() + collapseAnimation.getStartOffset());
                return;
            }
            // A row without an image loads the collapse animation only for its duration, and
            // re-enables the model after that time.
            Animation collapseAnimation = AnimationUtils.loadAnimation(GoodsApplication.instance, R.anim.category_image_collapse_event);
            TimerTask enableTask = new TimerTask() {
                @Override
                public final void run() {
                    adapter.activity.runOnUiThread(new StateUpdater(goodsState, 2));
                }

            };
            ANIMATION_TIMER.schedule(enableTask, collapseAnimation.getDuration() + collapseAnimation.getStartOffset());
        }
    }
}
