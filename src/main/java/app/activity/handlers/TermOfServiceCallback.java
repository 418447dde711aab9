/*
 * Handles two streams for the terms of service screen by caseId: case 0 sets the toolbar tag from
 * an emitted string. Any other id closes the activity when an action event of type 3 arrives and
 * ignores other event types.
 */
package app.activity.handlers;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivity;

import app.event.ActionEvent;

public final class TermOfServiceCallback implements Consumer {

    public final int caseId;
    public final TermOfServiceActivity activity;

    @Override
    public final void accept(Object o) {
        switch (caseId) {
            case 0:
                (activity).toolbarViewModel.setTag((String) o);
                break;
            default:
                if (((ActionEvent) o).type == 3) {
                    (activity).finish();
                }
                break;
        }
    }

    public TermOfServiceCallback(TermOfServiceActivity activity, int caseId) {
        super();
        this.caseId = caseId;
        this.activity = activity;
    }

}
