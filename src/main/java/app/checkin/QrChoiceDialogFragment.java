package app.checkin;

import android.app.Dialog;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.activity.handlers.DialogButtonListener;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

/**
 * Single-choice dialog over the "salesVenueNameListKey" names. The selection is published through
 * selectionSubject, and shown tracks visibility.
 */
public final class QrChoiceDialogFragment extends DialogFragment {

	public static final int DEFAULT_VALUE = 0;

	public boolean shown;
	/**
	 * Serialized so emissions from several threads arrive one at a time. The BehaviorSubject
	 * replays the latest index to late subscribers.
	 */
	public Subject<Integer> selectionSubject = BehaviorSubject.<Integer>create().toSerialized();
	public int selectedIndex = DEFAULT_VALUE;

	@Override
	public final Dialog b0() {
		AlertDialog.Builder builder = new AlertDialog.Builder(c(), jp.pritedor.tour.kinkikids.R.style.CustomAlertDialogStyle);
		if (this.g != null) {
			ArrayList<String> arr = this.g.getStringArrayList("salesVenueNameListKey");
			// Without the name list, the returned dialog has no title, items or buttons.
			if (arr != null) {
				String[] choices = new String[arr.size()];
				for (int i = 0; i < arr.size(); i++) {
					choices[i] = arr.get(i);
				}
				AlertController.AlertParams params = builder.a;
				params.d = m(jp.pritedor.tour.kinkikids.R.string.dialog_choice_qr_concert_stage_title);
				params.m = choices;
				params.o = new DialogClickListener(this, 0);
				// Preselects the first entry, matching the initial selectedIndex.
				params.q = DEFAULT_VALUE;
				params.p = true;
				params.g = m(jp.pritedor.tour.kinkikids.R.string.yes);
				params.h = new DialogClickListener(this, 1);
				params.i = m(jp.pritedor.tour.kinkikids.R.string.dialog_cancel);
				params.j = DialogButtonListener.DISMISS_L;
			}
		}
		Y = false;
		Dialog dlg = this.b0;
		if (dlg != null) {
			dlg.setCancelable(false);
		}
		return builder.a();
	}

	public final void dismissDialog() {
		a0(false, false);
		shown = false;
	}

	@Override
	public final void v() {
		D = true;
		shown = false;
	}

	@Override
	public final void d0(FragmentManager manager, String tag) {
		super.d0(manager, "tag");
		shown = true;
	}
}
