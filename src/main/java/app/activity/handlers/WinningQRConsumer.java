/*
 * RxJava consumer for the winning QR screen. Mode 0 passes a string tag to the presenter, mode 1
 * closes the screen on an action event of type 3, and other modes show a loaded bitmap or an error
 * dialog.
 */
package app.activity.handlers;

import io.reactivex.functions.Consumer;

import app.config.ResultType;
import app.data.ImageResult;
import app.event.ActionEvent;
import jp.pritedor.tour.presentation.view.activity.WinningQRActivity;

public final class WinningQRConsumer implements Consumer {

  public final int mode;
  public final WinningQRActivity activity;

  public WinningQRConsumer(WinningQRActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void accept(Object o) {
    switch (mode) {
      case 0:
        activity.presenter.setTag((String) o);
        return;
      case 1:
        {
          ActionEvent event = (ActionEvent) o;
          if (event.type == 3) {
            activity.finish();
          }
          return;
        }
      default:
        {
          ImageResult result = (ImageResult) o;
          if (result.status == ResultType.Success) {
            activity.binding.imageView.setImageBitmap(result.bitmap);
          } else {
            // The dialog's listener uses mode 2, which takes the default branch and finishes this
            // activity when its button is clicked.
            activity.showErrorDialog(new ActivityDialogClickListener(activity, 2));
          }
          return;
        }
    }
  }
}
