package app.activity.handlers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import jp.pritedor.tour.presentation.view.activity.ReadARActivity;

import app.data.ListStatus;
import app.database.Movie;
import app.event.ActionEvent;

/**
 * caseId selects the ReadARActivity handler that receives the emitted value. Id 2 and any unlisted
 * id fall to default, which expects a ListStatus.
 */
public final class ReadARCallback implements Consumer, Function {

    public final int caseId;
    public final ReadARActivity activity;

    @Override
    public final void accept(Object o) {
        switch (caseId) {
            case 0:
                ReadARActivity.onLoadError(activity, (Throwable) o);
                break;
            case 1:
                ReadARActivity.onDictionaryPlayButtonShown(activity, (Movie) o);
                break;
            case 3:
                ReadARActivity.onMarkerEntered(activity, (ReadARActivity.DictionaryItem) o);
                break;
            case 4:
                ReadARActivity.onFinishRequested(activity, (ActionEvent) o);
                break;
            case 5:
                ReadARActivity.onMarkerDetected(activity, (ReadARActivity.DictionaryItem) o);
                break;
            case 6:
                ReadARActivity.onVideoExitFrame(activity, (Movie) o);
                break;
            case 7:
                ReadARActivity.updateVideoFade(activity, (Movie) o);
                break;
            case 8:
                ReadARActivity.setNavigationTitle(activity, (String) o);
                break;
            default:
                ReadARActivity.onDictionaryListLoaded(activity, (ListStatus) o);
                break;
        }
    }

    @Override
    public final Object apply(Object o) {
        // Maps a name to its dictionary item. This is the same for every id.
        return ReadARActivity.findDictionaryByName(activity, (String) o);
    }

    public ReadARCallback(ReadARActivity ar, int id) {
        super();
        caseId = id;
        activity = ar;
    }

}
