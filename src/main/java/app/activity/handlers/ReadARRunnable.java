/*
 * Runs one of three view updates on the AR screen, chosen by caseId: 0 hides the texture view, 1
 * fades the instruction view, and any other id hides the video view.
 */
package app.activity.handlers;

import jp.pritedor.tour.presentation.view.activity.ReadARActivity;

public final class ReadARRunnable implements Runnable {

    public final int caseId;
    public final ReadARActivity activity;

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                activity.hideTextureView();
                break;
            case 1:
                activity.fadeInstructionView();
                break;
            default:
                activity.hideVideoView();
                break;
        }
    }

    public ReadARRunnable(ReadARActivity ar, int id) {
        super();
        caseId = id;
        activity = ar;
    }

}
