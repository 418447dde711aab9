/*
 * Dialog button handler whose mode, set at construction, chooses the click action. Mode 0 and the
 * default close the host, and mode 1 opens the system location settings screen.
 */
package app.activity.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import jp.pritedor.tour.presentation.view.activity.LotteryActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.WinningQRActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final VersionCheckActivity host;

    public ActivityDialogClickListener(VersionCheckActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        // Each branch casts host to a different activity subclass, so the host passed in must be
        // of the type its mode expects, or the click throws ClassCastException.
        switch (mode) {
            case 0:
                ((LotteryActivity) host).finish();
                return;
            case 1:
                ((TopActivity) host).startActivity(
                        new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                ((WinningQRActivity) host).finish();
                return;
        }
    }
}
