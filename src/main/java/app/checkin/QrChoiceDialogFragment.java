/*
 * Single-choice dialog that lists the sales venue names passed under salesVenueNameListKey, with
 * the first entry preselected. Item taps and the positive button go to DialogClickListener with
 * indexes 0 and 1, and the negative button goes to a shared dismiss listener. The shown flag
 * tracks visibility: show sets it, and dismissDialog or view destruction clears it.
 */
package app.checkin;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.activity.handlers.DialogButtonListener;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

public final class QrChoiceDialogFragment extends DialogFragment {

	public static final int DEFAULT_VALUE = 0;

	public boolean shown;
	/**
	 * Serialized so that emissions from several threads reach subscribers one at a time; a
	 * BehaviorSubject replays its latest value to new subscribers.
	 */
	public Subject<Integer> selectionSubject = BehaviorSubject.<Integer>create().toSerialized();
	public int selectedIndex = DEFAULT_VALUE;

	@Override
	public final Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), jp.pritedor.tour.kinkikids.R.style.CustomAlertDialogStyle);
		// Without arguments or without the list, the dialog is built with no title, items or
		// buttons.
		if (this.getArguments() != null) {
			ArrayList<String> arr = this.getArguments().getStringArrayList("salesVenueNameListKey");
			if (arr != null) {
				String[] choices = new String[arr.size()];
				for (int i = 0; i < arr.size(); i++) {
					choices[i] = arr.get(i);
				}
				builder.setTitle(getString(jp.pritedor.tour.kinkikids.R.string.dialog_choice_qr_concert_stage_title));
				builder.setSingleChoiceItems(choices, DEFAULT_VALUE, new DialogClickListener(this, 0));
				builder.setPositiveButton(getString(jp.pritedor.tour.kinkikids.R.string.yes), new DialogClickListener(this, 1));
				builder.setNegativeButton(getString(jp.pritedor.tour.kinkikids.R.string.dialog_cancel), DialogButtonListener.DISMISS_L);
			}
		}
		// Back presses and outside touches do not close it; closing goes through the buttons or
		// dismissDialog.
		setCancelable(false);
		return builder.create();
	}

	public final void dismissDialog() {
		dismiss();
		shown = false;
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		shown = false;
	}

	@Override
	public final void show(FragmentManager manager, String tag) {
		super.show(manager, tag);
		shown = true;
	}
}
