/*
 * Builds a title-less dialog from its arguments in one of two modes. Image mode fills the screen
 * on a transparent window and shows the imageKey bitmap in either image or altImage, as chosen by
 * useAltImageView. Text mode renders textKey as HTML with clickable links, colored from
 * foreColorKey and backColorKey. Both close buttons go through dismissDialog, and the shown flag
 * mirrors visibility.
 */
package app.checkin;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.binding.QrCodeModalBinding;
import app.config.DisplayUtils;
import androidx.core.text.HtmlCompat;
import app.data2.ThemeColors;

// Popup that shows a QR code image or a text message.
public final class QrCodeModalDialogFragment extends DialogFragment {

	public boolean useAltImageView = false;
	public boolean shown = false;
	public QrCodeModalBinding binding;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog builder = new Dialog(getActivity());
		// Arguments are required: a missing bundle throws NullPointerException at the first lookup
		// below.
		Bundle g = this.getArguments();
		this.binding = (QrCodeModalBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), jp.pritedor.tour.kinkikids.R.layout.fragment_qr_code_modal_dialog, null, false);
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(this.binding.getRoot());
		// Image mode wins whenever a bitmap is present or no text is given. For example, setting
		// both keys gives image mode, and setting neither gives image mode with a null bitmap.
		if (g.getParcelable("imageKey") != null || g.getString("textKey") == null) {
			builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			// useAltImageView must be set before the dialog is created, because it is read only
			// here.
			if (this.useAltImageView) {
				this.binding.altImage.setImageBitmap((Bitmap) g.getParcelable("imageKey"));
				this.binding.image.setVisibility(View.GONE);
				this.binding.altImage.setVisibility(View.VISIBLE);
			} else {
				this.binding.image.setImageBitmap((Bitmap) g.getParcelable("imageKey"));
				this.binding.altImage.setVisibility(View.GONE);
				this.binding.image.setVisibility(View.VISIBLE);
			}
			this.binding.imageCloseButton.setOnClickListener(new DismissClickListener(this, 1));
			this.binding.imageContainer.setVisibility(View.VISIBLE);
			this.binding.textContainer.setVisibility(View.GONE);

		} else {
			String message = g.getString("textKey");
			// The dim overlay color comes from the shared theme, while the message and close label
			// text use the caller's foreground color.
			this.binding.background.setBackgroundColor(ThemeColors.Holder.INSTANCE.translucentDark.value);
			this.binding.messageText.setTextColor(
					DisplayUtils.parseColor(
							g.getString("foreColorKey")
					)
			);
			// On API 24 and later the legacy HtmlCompat mode is used and a null message becomes an
			// empty string; older versions call the single-argument Html.fromHtml.
			if (Build.VERSION.SDK_INT >= 24) {
				if (message == null) {
					message = "";
				}
				this.binding.messageText.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
			} else if (message == null) {
				this.binding.messageText.setText(Html.fromHtml(""));
			} else {
				this.binding.messageText.setText(Html.fromHtml(message));
			}
			// LinkMovementMethod lets links inside the HTML text respond to taps.
			this.binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
			this.binding.messagePanel.setBackgroundColor(
					DisplayUtils.colorWithAlpha(
							g.getString("foreColorKey"), 0.1));
			this.binding.closeLabel.setTextColor(
					DisplayUtils.parseColor(
							g.getString("foreColorKey")
					)
			);

			this.binding.closeLabel.setBackgroundColor(ThemeColors.Holder.INSTANCE.transparent.value);
			this.binding.textContainer.setBackgroundColor(
					DisplayUtils.parseColor(
							g.getString("backColorKey")
					)
			);
			this.binding.imageContainer.setVisibility(View.GONE);
			this.binding.altImage.setVisibility(View.GONE);
			this.binding.textContainer.setVisibility(View.VISIBLE);

			this.binding.closeButton.setOnClickListener(new DismissClickListener(this, 0));
		}
		return builder;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		shown = false;
	}

	@Override
	public final void show(FragmentManager manager, String tag) {
		// The caller's tag is ignored, and an empty tag is always passed on.
		super.show(manager, "");
		shown = true;
	}

	public final void dismissDialog() {
		// shown is cleared before dismissing; onDestroyView clears it again when the view goes
		// away.
		shown = false;
		dismiss();
	}
}
