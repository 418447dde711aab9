/*
 * Click handler for the information detail screen. Mode 0 opens its text as a URI in a viewing
 * app, and any other mode copies the text to the clipboard and shows a toast.
 */
package app.activity.handlers;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.InformationDetailActivity;

public final class InformationDetailClickListener implements View.OnClickListener {
  public final int mode;
  public final InformationDetailActivity activity;
  public final String text;

  public InformationDetailClickListener(
      InformationDetailActivity activity, String text, int mode) {
    this.mode = mode;
    this.activity = activity;
    this.text = text;
  }

  @Override
  public final void onClick(View v) {
    switch (mode) {
      case 0:
        try {
          Uri uri = Uri.parse(text);
          activity.startActivity(new Intent("android.intent.action.VIEW", uri));
        } catch (ActivityNotFoundException e) {
          e.printStackTrace();
        }
        return;
      default:
        {
          ClipboardManager clipboard =
              (ClipboardManager) activity.getSystemService("clipboard");
          // When the clipboard service is unavailable, nothing is copied and no toast appears.
          if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("", text));
            Toast.makeText(activity, activity.getString(R.string.serial_number_toast_message),
                Toast.LENGTH_SHORT).show();
          }
          return;
        }
    }
  }
}
