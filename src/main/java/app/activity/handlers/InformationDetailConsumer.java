/*
 * RxJava consumer for the information detail screen, where mode picks the handling: set the view
 * state tag, load an image file scaled down to the image view, show or hide a link row, or leave
 * the screen on a toolbar action. The link row gets an InformationDetailClickListener in copy
 * mode, so tapping the link copies its text.
 */
package app.activity.handlers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import app.data.StatusInfo;
import app.event.ActionEvent;
import app.util.EnumOrdinals;
import jp.pritedor.tour.presentation.view.activity.InformationDetailActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

public final class InformationDetailConsumer implements Consumer {
  public final int mode;
  public final InformationDetailActivity activity;

  public InformationDetailConsumer(InformationDetailActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void accept(Object o) {
    switch (mode) {
      case 0:
        activity.viewState.setTag((String) o);
        return;
      case 1:
        {
          StatusInfo info = (StatusInfo) o;
          String path = info.details;
          // The view size is read at call time. Before layout it is 0, so the sample size falls
          // back to 1 and the full image is decoded.
          int width = activity.binding.imageView.getWidth();
          int height = activity.binding.imageView.getHeight();
          // Read the image bounds first to pick a sample size that fits the view
          BitmapFactory.Options options = new BitmapFactory.Options();
          options.inJustDecodeBounds = true;
          BitmapFactory.decodeFile(path, options);
          // The sample size is the smaller of the height and width ratios, using integer division.
          // For example, a 2000 by 1000 image in a 500 by 400 view gives min(1000/400, 2000/500) =
          // min(2, 4) = 2, so each side is halved.
          int min = width > 0 && height > 0
              ? Math.min(options.outHeight / height, options.outWidth / width) : 1;
          // A ratio below 1, such as from an image smaller than the view, is raised to 1.
          options.inSampleSize = min > 0 ? min : 1;
          options.inJustDecodeBounds = false;
          Bitmap bitmap = BitmapFactory.decodeFile(path, options);
          activity.binding.imageView.setImageBitmap(bitmap);
          activity.binding.imageView.setVisibility(View.VISIBLE);
          return;
        }
      case 2:
        {
          String s = (String) o;
          if (!s.isEmpty()) {
            activity.binding.linkContainer.setVisibility(View.VISIBLE);
            activity.binding.linkText.setText(s);
            TextView linkText = activity.binding.linkText;
            linkText.setPaintFlags(linkText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            activity.binding.linkText.setOnClickListener(
                new InformationDetailClickListener(activity, s, 1));
          } else {
            activity.binding.linkContainer.setVisibility(View.GONE);
          }
          return;
        }
      default:
        {
          ActionEvent event = (ActionEvent) o;
          int ordinal = EnumOrdinals.ordinal(event.type);
          // Action types with ordinal 2 or 0 both leave the screen, and others are ignored.
          if (ordinal == 2 || ordinal == 0) {
            // When checkedOut is set, TopActivity is started with CLEAR_TOP and check_out_key, so
            // screens above it are removed. Otherwise only this screen closes.
            if (activity.checkedOut) {
              Intent intent = new Intent(activity, TopActivity.class);
              intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
              intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
              intent.putExtra("check_out_key", true);
              activity.startActivity(intent);
            } else {
              activity.finish();
            }
          }
          return;
        }
    }
  }
}
