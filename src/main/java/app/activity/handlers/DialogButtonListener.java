/*
 * Shared, stateless dialog button listeners. Each static instance carries a fixed actionId, and a
 * click either dismisses the dialog, ends the app's process or hands off to VersionCheckActivity.
 * No instance holds an activity, so one object can be passed to any number of dialogs.
 */
package app.activity.handlers;

import android.content.DialogInterface;
import android.os.Process;

import app.checkin.QrChoiceDialogFragment;
import app.checkin.SaleVenueChoiceDialogFragment;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;

/**
 * Shared stateless listeners; the action is chosen by actionId, not by the constant's name.
 * DISMISS_GOODS_LIST (16) and INIT_ERROR (19) end the process. INSTANCE (20), DISMISS_TOP (21) and
 * DISMISS_L (22) only dismiss. Check the switch before reusing a constant.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    /**
     * NOT_DATA_ERROR (2) and DATABASE_ERROR (3) end the process rather than dismiss.
     */
    public static final DialogButtonListener NOT_DATA_ERROR = new DialogButtonListener(2);
    public static final DialogButtonListener DATABASE_ERROR = new DialogButtonListener(3);
    /**
     * Ids 4 through 9 only dismiss the dialog, whatever their names suggest.
     */
    public static final DialogButtonListener DISMISS_A = new DialogButtonListener(4);
    public static final DialogButtonListener DISMISS = new DialogButtonListener(5);
    public static final DialogButtonListener LOTTERY_DISMISS = new DialogButtonListener(6);
    public static final DialogButtonListener BACK_CLOSE_CANCEL = new DialogButtonListener(7);
    public static final DialogButtonListener CLOSE_CONFIRM_CANCEL = new DialogButtonListener(8);
    public static final DialogButtonListener DELETE_CANCEL = new DialogButtonListener(9);
    /**
     * DEFAULT_ERROR_OK (10), REGISTER_ERROR_OK (12) and RETRY_ERROR_OK (13) end the process, while
     * INPUT_ERROR_OK (11) only dismisses.
     */
    public static final DialogButtonListener DEFAULT_ERROR_OK = new DialogButtonListener(10);
    public static final DialogButtonListener INPUT_ERROR_OK = new DialogButtonListener(11);
    public static final DialogButtonListener REGISTER_ERROR_OK = new DialogButtonListener(12);
    public static final DialogButtonListener RETRY_ERROR_OK = new DialogButtonListener(13);
    /**
     * DISMISS_H (14) and DISMISS_I (15) only dismiss.
     */
    public static final DialogButtonListener DISMISS_H = new DialogButtonListener(14);
    public static final DialogButtonListener DISMISS_I = new DialogButtonListener(15);
    public static final DialogButtonListener DISMISS_GOODS_LIST = new DialogButtonListener(16);
    /**
     * KILL_F (17) and TIME_LAG_ERROR (18) end the process.
     */
    public static final DialogButtonListener KILL_F = new DialogButtonListener(17);
    public static final DialogButtonListener TIME_LAG_ERROR = new DialogButtonListener(18);
    public static final DialogButtonListener INIT_ERROR = new DialogButtonListener(19);
    public static final DialogButtonListener INSTANCE = new DialogButtonListener(20);
    public static final DialogButtonListener DISMISS_TOP = new DialogButtonListener(21);
    public static final DialogButtonListener DISMISS_L = new DialogButtonListener(22);
    /**
     * Declared last but holding ids 0 and 1. DELEGATE_TO_VERSION_CHECK passes the click to
     * VersionCheckActivity.invokeKillProcess, and KILL_CREDIT_CARD ends the process.
     */
    public static final DialogButtonListener DELEGATE_TO_VERSION_CHECK = new DialogButtonListener(0);
    public static final DialogButtonListener KILL_CREDIT_CARD = new DialogButtonListener(1);
    public final int actionId;

    /**
     * Any id outside 0 to 21, such as 99 or -1, reaches the default branch and only dismisses.
     */
    public DialogButtonListener(int i) {
        this.actionId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.actionId) {
            case 0:
                VersionCheckActivity.invokeKillProcess(dialogInterface, i);
                return;
            case 1:
                {
                    String startPageUrl = CreditCardActivity.START_PAGE_URL;
                    // Killing the app's own pid ends the process at once, and no dismiss call
                    // precedes it in any kill branch.
                    Process.killProcess(Process.myPid());
                    return;
                }
            case 2:
                {
                    int initialValue = CreditCardWebViewClient.initialValue;
                    Process.killProcess(Process.myPid());
                    return;
                }
            case 3:
                {
                    int initialValue = CreditCardWebViewClient.initialValue;
                    Process.killProcess(Process.myPid());
                    return;
                }
            // These ids share one plain dismiss, so moving an id between this group and a kill
            // group changes what the user's tap does.
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 11:
            case 15:
                dialogInterface.dismiss();
                return;
            // Adding an id to this group turns it from a dismiss into ending the process.
            case 10:
            case 12:
            case 13:
                Process.killProcess(Process.myPid());
                return;
            case 14:
                {
                    int defaultValue = GoodsListActivity.DEFAULT_VALUE;
                    dialogInterface.dismiss();
                    return;
                }
            case 16:
                {
                    int defaultMode = QRCodeDetailActivity.DEFAULT_MODE;
                    Process.killProcess(Process.myPid());
                    return;
                }
            case 17:
                {
                    int defaultMode = QRCodeDetailActivity.DEFAULT_MODE;
                    Process.killProcess(Process.myPid());
                    return;
                }
            case 18:
                {
                    int defaultState = SplashActivity.DEFAULT_STATE;
                    Process.killProcess(Process.myPid());
                    return;
                }
            case 19:
                {
                    int defaultState = SplashActivity.DEFAULT_STATE;
                    Process.killProcess(Process.myPid());
                    return;
                }
            case 20:
                {
                    int defaultValue = TopActivity.DEFAULT_VALUE;
                    dialogInterface.dismiss();
                    return;
                }
            case 21:
                {
                    int defaultIndex = SaleVenueChoiceDialogFragment.DEFAULT_INDEX;
                    dialogInterface.dismiss();
                    return;
                }
            // Id 22 (DISMISS_L) lands here, along with every unlisted id.
            default:
                {
                    int defaultValue = QrChoiceDialogFragment.DEFAULT_VALUE;
                    dialogInterface.dismiss();
                    return;
                }
        }
    }
}
