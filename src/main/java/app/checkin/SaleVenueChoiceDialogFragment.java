package app.checkin;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.activity.handlers.DialogButtonListener;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

import jp.pritedor.tour.kinkikids.R;

/**
 * Single-choice dialog over the sales venue names of the "salesVenueNameListKey" argument, opened
 * from the not-checked-in top screen. The chosen index is published on selectionSubject when the
 * positive button is tapped; isShowing tracks whether the dialog is up.
 */
public final class SaleVenueChoiceDialogFragment extends DialogFragment {

    /** Index preselected when the dialog opens. */
    public static final int DEFAULT_INDEX = 0;

    /** True from show() until the dialog is dismissed or its view destroyed. */
    public boolean isShowing;

    /** Emits the chosen index once per confirmation. */
    public final Subject<Integer> selectionSubject = PublishSubject.<Integer>create().toSerialized();

    /** The row last tapped, DEFAULT_INDEX until one is. */
    public int selectedIndex = DEFAULT_INDEX;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
        ArrayList<String> names = getArguments() != null ? getArguments().getStringArrayList("salesVenueNameListKey") : null;
        if (names != null) {
            builder.setTitle(R.string.dialog_choice_qr_concert_stage_title);
            builder.setSingleChoiceItems(names.toArray(new String[0]), DEFAULT_INDEX, (dialog, which) -> this.selectedIndex = which);
            builder.setPositiveButton(R.string.yes, (dialog, which) -> {
                this.selectionSubject.onNext(this.selectedIndex);
                dialog.dismiss();
            });
            builder.setNegativeButton(R.string.dialog_cancel, DialogButtonListener.DISMISS_TOP);
        }
        setCancelable(false);
        return builder.create();
    }

    /**
     * Closes the dialog if it is up.
     */
    public void dismissDialog() {
        if (this.isShowing && getFragmentManager() != null) {
            dismiss();
        }
        this.isShowing = false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        this.isShowing = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.isShowing = false;
    }
}
