package app.checkin;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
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
import compat.HtmlCompat;
import app.data2.ThemeColors;

// Popup that shows a QR code image or a text message.
public final class QrCodeModalDialogFragment extends DialogFragment {

	/**
	 * Chooses altImage over image for the bitmap. It is read only while the dialog is built, so
	 * set it before showing.
	 */
	public boolean useAltImageView = false;
	public boolean shown = false;
	public QrCodeModalBinding binding;

	@Override
	public final Dialog b0() {
		Dialog builder = new Dialog(c());
		this.binding = (QrCodeModalBinding) DataBindingUtil.d(LayoutInflater.from(g()), jp.pritedor.tour.kinkikids.R.layout.fragment_qr_code_modal_dialog, null);
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		builder.setContentView(this.binding.f);
		// Image mode applies whenever an "imageKey" bitmap exists or "textKey" is absent. Text
		// mode needs text and no image, so image mode can run with a null bitmap.
		if (this.g.getParcelable("imageKey") != null || this.g.getString("textKey") == null) {
			// Image mode fills the whole screen over a transparent window.
			builder.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
			builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			if (this.useAltImageView) {
				this.binding.altImage.setImageBitmap((Bitmap) this.g.getParcelable("imageKey"));
				this.binding.image.setVisibility(View.GONE);
				this.binding.altImage.setVisibility(View.VISIBLE);
			} else {
				this.binding.image.setImageBitmap((Bitmap) this.g.getParcelable("imageKey"));
				this.binding.altImage.setVisibility(View.GONE);
				this.binding.image.setVisibility(View.VISIBLE);
			}
			this.binding.imageCloseButton.setOnClickListener(new DismissClickListener(this, 1));
			this.binding.imageContainer.setVisibility(View.VISIBLE);
			this.binding.textContainer.setVisibility(View.GONE);

		} else {
			String message = g.getString("textKey");
			this.binding.background.setBackgroundColor(ThemeColors.ThemeHolder.instance.translucentDark.value);
			this.binding.messageText.setTextColor(
					DisplayUtils.parseColor(
							g.getString("foreColorKey")
					)
			);
			// On API 24 and above HtmlCompat renders the message; below that Html is used. Both
			// paths render null text as empty.
			if (Build.VERSION.SDK_INT >= 24) {
				if (message == null) {
					message = "";
				}
				this.binding.messageText.setText(HtmlCompat.fromHtml(message));
			} else if (message == null) {
				this.binding.messageText.setText(Html.fromHtml(""));
			} else {
				this.binding.messageText.setText(Html.fromHtml(message));
			}
			// Makes links in the HTML message tappable.
			this.binding.messageText.setMovementMethod(LinkMovementMethod.getInstance());
			// The panel tint comes from the foreground colour combined with 0.1.
			this.binding.messagePanel.setBackgroundColor(
					DisplayUtils.colorWithAlpha(
							g.getString("foreColorKey"), 0.1));
			this.binding.closeLabel.setTextColor(
					DisplayUtils.parseColor(
							g.getString("foreColorKey")
					)
			);

			this.binding.closeLabel.setBackgroundColor(ThemeColors.ThemeHolder.instance.transparent.value);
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
	public final void v() {
		D = true;
		shown = false;
	}

	@Override
	public final void d0(FragmentManager manager, String tag) {
		super.d0(manager, "");
		shown = true;
	}

	public final void dismissDialog() {
		shown = false;
		a0(false, false);
	}
}
