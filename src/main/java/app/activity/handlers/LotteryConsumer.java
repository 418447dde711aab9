/*
 * RxJava consumer for the lottery screen. Mode 0 sets the view state tag from an emitted string,
 * and any other mode closes the activity when an emitted action event has type 3, ignoring other
 * types.
 */
package app.activity.handlers;

import io.reactivex.functions.Consumer;

import app.event.ActionEvent;
import jp.pritedor.tour.presentation.view.activity.LotteryActivity;

public final class LotteryConsumer implements Consumer {
  public final int mode;
  public final LotteryActivity activity;

  public LotteryConsumer(LotteryActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void accept(Object o) {
    switch (mode) {
      case 0:
        activity.viewState.setTag((String) o);
        return;
      default:
        {
          ActionEvent event = (ActionEvent) o;
          if (event.type == 3) {
            activity.finish();
          }
          return;
        }
    }
  }
}
