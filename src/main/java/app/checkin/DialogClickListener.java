/*
 * Handles both clicks of QrChoiceDialogFragment's choice dialog. Type 0 stores the tapped index;
 * any other type emits the stored index on selectionSubject and dismisses the dialog.
 */
package app.checkin;

import android.content.DialogInterface;

import io.reactivex.subjects.Subject;

public final class DialogClickListener implements DialogInterface.OnClickListener
{
	public final int type;
	public final QrChoiceDialogFragment dialog;

	public DialogClickListener(QrChoiceDialogFragment dialog, int type)
	{
		this.type = type;
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int which)
	{
		switch
			(this.type)
		{
			// which is the tapped position; nothing is emitted yet.
			case 0:
				final QrChoiceDialogFragment controller = this.dialog;

				controller.selectedIndex = which;

				break;
			default:
				QrChoiceDialogFragment controller1 = this.dialog;
				Subject selectionSubject = controller1.selectionSubject;
				int selectedIndex = controller1.selectedIndex;

				// Emits whatever index was stored last, so a type 0 tap has to come first for a
				// real choice to be sent.
				selectionSubject.onNext(selectedIndex);

				dialogInterface.dismiss();
		}
	}
}
