/*
 * Full-screen confirmation dialog, styled entirely from the shared ThemeColors instance. The
 * confirm button emits TRUE on confirmSubject through ChoiceClickListener 0 and leaves the dialog
 * open. The cancel button dismisses the dialog through ChoiceClickListener 1 without emitting
 * anything.
 */
package app.checkin;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import app.binding.QrCreateConfirmBinding;
import app.data2.ThemeColors;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

public final class QrCreateConfirmDialogFragment extends DialogFragment {

	public QrCreateConfirmBinding binding;
	/**
	 * BehaviorSubject replays the last value to late subscribers, so a subscriber that arrives
	 * after a confirm still receives TRUE.
	 */
	public Subject<Boolean> confirmSubject = BehaviorSubject.<Boolean>create().toSerialized();

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog builder = new Dialog(getActivity(), jp.pritedor.tour.kinkikids.R.style.TransparentDialogTheme);
		this.binding = (QrCreateConfirmBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()), jp.pritedor.tour.kinkikids.R.layout.fragment_qr_create_confirm, null, false);

		// styling
		ThemeColors theme = ThemeColors.Holder.INSTANCE;
		this.binding.background.setBackgroundColor(theme.translucentDark.value);
		this.binding.panel.setBackgroundColor(theme.white.value);
		this.binding.messageText.setTextColor(theme.disabled.value);
		this.binding.firstDivider.setBackgroundColor(theme.disabled.value);
		this.binding.secondDivider.setBackgroundColor(theme.disabled.value);
		this.binding.cancelButton.setBackgroundColor(theme.transparent.value);
		this.binding.cancelButton.setTextColor(theme.disabled.value);
		this.binding.confirmButton.setBackgroundColor(theme.transparent.value);
		this.binding.confirmButton.setTextColor(theme.disabled.value);

		// A transparent window background lets the layout's own translucentDark background act as
		// the overlay.
		builder.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		builder.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The no-title feature must be requested before setContentView installs the content.
		builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Outside touches do not close it; back can still cancel it, since cancelable is left at
		// its default.
		builder.setCanceledOnTouchOutside(false);
		builder.setContentView(this.binding.getRoot());
		this.binding.confirmButton.setOnClickListener(new ChoiceClickListener(this, 0));
		this.binding.cancelButton.setOnClickListener(new ChoiceClickListener(this, 1));
		return builder;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
	}
}
