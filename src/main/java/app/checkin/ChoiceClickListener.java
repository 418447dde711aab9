/*
 * Routes the two buttons of the create-confirm dialog: choice 0 pushes TRUE into the owner's
 * confirmSubject without closing the dialog, and any other choice dismisses the owner.
 */
package app.checkin;

import android.view.View;

public final class ChoiceClickListener implements View.OnClickListener {

	public final int buttonIndex;
	public final QrCreateConfirmDialogFragment owner;

	public ChoiceClickListener(QrCreateConfirmDialogFragment owner, int choice) {
		this.buttonIndex = choice;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (buttonIndex) {
			case 0:
				this.owner.confirmSubject.onNext(Boolean.TRUE);
				break;
			default:
				this.owner.dismiss();
				break;
		}
	}
}
