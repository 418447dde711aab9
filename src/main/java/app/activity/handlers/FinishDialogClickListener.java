/*
 * Dialog button handler that closes the activity held by the given LotteryWebClient. All three
 * mode branches do the same thing, so the mode value does not change the outcome.
 */
package app.activity.handlers;

import android.content.DialogInterface;

public final class FinishDialogClickListener implements DialogInterface.OnClickListener {
  public final int mode;
  public final LotteryWebClient host;

  public FinishDialogClickListener(LotteryWebClient host, int mode) {
    this.mode = mode;
    this.host = host;
  }

  @Override
  public final void onClick(DialogInterface dialog, int i) {
    switch (mode) {
      case 0:
        host.activity.finish();
        return;
      case 1:
        host.activity.finish();
        return;
      default:
        host.activity.finish();
        return;
    }
  }
}
