/*
 * Dialog button handler for the how-to screen that closes the activity on any click. Its three
 * mode branches are identical, so the mode that HowToConsumer passes (0, 1 or 2) does not change
 * the result.
 */
package app.activity.handlers;

import android.content.DialogInterface;

import jp.pritedor.tour.presentation.view.activity.HowToActivity;

public final class HowToDialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final HowToActivity activity;

  public HowToDialogClickListener(HowToActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (mode) {
      case 0:
        activity.finish();
        return;
      case 1:
        activity.finish();
        return;
      default:
        activity.finish();
        return;
    }
  }
}
