/*
 * Closes the QR modal via dismissDialog, which also clears its shown flag; every buttonId takes
 * the same path, so the index never changes the outcome.
 */
package app.checkin;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
	public final QrCodeModalDialogFragment owner;
	public final int buttonId;

	public DismissClickListener(QrCodeModalDialogFragment owner, int button) {
		this.buttonId = button;
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		switch (buttonId) {
			case 0:
				owner.dismissDialog();
				break;
			default:
				owner.dismissDialog();
				break;
		}
	}
}
