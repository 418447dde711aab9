package app.checkin;

import android.view.animation.Animation;

/**
 * Closes the check-in popup once its closing animation has played.
 */
public final class PopupAnimationListener implements Animation.AnimationListener {

    /** The popup to close. */
    public final CheckInPopupFragment popup;

    /**
     * @param popup the popup to close when the animation ends
     */
    public PopupAnimationListener(CheckInPopupFragment popup) {
        this.popup = popup;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (this.popup.isAdded()) {
            this.popup.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
