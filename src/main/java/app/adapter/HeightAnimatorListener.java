package app.adapter;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import app.binding.GoodsItemBindingBase;

/**
 * Gives a category row's positionPanel the animated height on each frame. Both types (0 while
 * expanding, 1 while collapsing) do the same; the type only records which animation uses it.
 */
public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    /** 0 for the expand animation, 1 for the collapse animation. */
    public final int type;
    /** The row's binding. */
    public final GoodsItemBindingBase binding;

    /**
     * @param binding the row's binding
     * @param type    0 for the expand animation, 1 for the collapse animation
     */
    public HeightAnimatorListener(GoodsItemBindingBase binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup.LayoutParams params = this.binding.positionPanel.getLayoutParams();
        params.height = (Integer) animator.getAnimatedValue();
        this.binding.positionPanel.setLayoutParams(params);
    }
}
