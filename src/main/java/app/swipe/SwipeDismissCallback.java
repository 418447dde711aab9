/*
 * Accessibility action that dismisses a view through SwipeDismissBehavior without a gesture: when
 * the behavior accepts the view, it is shifted one full width sideways, made transparent, and the
 * behavior's listener is told of the dismissal.
 */
package app.swipe;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback implements AccessibilityViewCommand {
  public final SwipeDismissBehavior behavior;

  public SwipeDismissCallback(SwipeDismissBehavior behavior) {
    this.behavior = behavior;
  }

  @Override
  public final boolean perform(View view, CommandArguments arguments) {
    if (behavior.canSwipeDismissView(view)) {
      int layoutDirection = view.getLayoutDirection();
      boolean toLeft = true;
      // 1 is View.LAYOUT_DIRECTION_RTL.
      boolean isRtl = layoutDirection == 1;
      SwipeDismissBehavior swipeDismissBehavior = behavior;
      int direction = swipeDismissBehavior.swipeDirection;

      // Move the view out to the side that matches the swipe and layout direction
      if (!(direction == 0 && isRtl || direction == 1 && !isRtl)) {
         // e.g. direction 0 in an RTL layout keeps toLeft true, while direction 0 in LTR moves the
         // view right.
         toLeft = false;
      }

      int width = view.getWidth();
      view.offsetLeftAndRight(toLeft ? -width : width);
      view.setAlpha(0.0f);
      if (swipeDismissBehavior.listener != null) {
        swipeDismissBehavior.listener.onDismiss(view);
      }

      return true;
    }
    // False reports the action as not performed when the behavior refuses this view.
    return false;
  }
}
