package app.checkin;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.kinkikids.R;

/**
 * Base of the app's content fragments (despite the name, a plain Fragment). It holds the
 * subscriptions made while the view exists and the error dialog it may show.
 */
public abstract class BaseDialogFragment extends Fragment {

    /** Subscriptions tied to the fragment's view; cleared when the view is destroyed. */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /** The error dialog last shown by this fragment, or null. */
    public Dialog alertDialog;

    /**
     * Shows the default error dialog (title and message of the default error) with a close button.
     */
    public void showDefaultErrorDialog() {
        if (this.getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity(), R.style.AlertDialogStyle);
        builder.setTitle(R.string.dialog_title_default_error);
        builder.setMessage(R.string.dialog_default_error);
        builder.setPositiveButton(R.string.dialog_close_button_title, null);
        this.alertDialog = builder.create();
        this.alertDialog.setCancelable(false);
        this.alertDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.disposables.clear();
        if (this.alertDialog != null) {
            this.alertDialog.dismiss();
            this.alertDialog = null;
        }
    }
}
