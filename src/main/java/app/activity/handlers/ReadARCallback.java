/*
 * Adapts Rx stream calls to methods of the AR reading screen. accept() forwards each emitted value
 * to one activity method chosen by caseId, casting it to that method's parameter type. apply()
 * maps a name to a dictionary entry through the activity. Case 0 ignores the value and shows the
 * initialization error dialog. Ids without a case of their own, 2 among them, take the default
 * branch, which reads the value as a ListStatus.
 */
package app.activity.handlers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import jp.pritedor.tour.presentation.view.activity.ReadARActivity;

import app.data.ListStatus;
import app.database.Movie;
import app.event.ActionEvent;

public final class ReadARCallback implements Consumer, Function {

    /**
     * Used only by accept(); apply() acts the same for every id.
     */
    public final int caseId;
    public final ReadARActivity activity;

    @Override
    public final void accept(Object o) throws Exception {
        switch (caseId) {
            case 0:
                activity.showErrorDialog(ReadARActivity.SMART_INIT_ERROR_DIALOG);
                break;
            case 1:
                activity.onDictionaryPlayButtonShown((Movie) o);
                break;
            case 3:
                activity.onMarkerEntered((ReadARActivity.DictionaryItem) o);
                break;
            case 4:
                activity.onFinishRequested((ActionEvent) o);
                break;
            case 5:
                activity.onMarkerDetected((ReadARActivity.DictionaryItem) o);
                break;
            case 6:
                activity.onVideoExitFrame((Movie) o);
                break;
            case 7:
                activity.updateVideoFade((Movie) o);
                break;
            case 8:
                activity.setNavigationTitle((String) o);
                break;
            default:
                activity.onDictionaryListLoaded((ListStatus) o);
                break;
        }
    }

    @Override
    public final Object apply(Object o) throws Exception {
        return activity.findDictionaryByName((String) o);
    }

    public ReadARCallback(ReadARActivity ar, int id) {
        super();
        caseId = id;
        activity = ar;
    }

}
