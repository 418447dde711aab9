package app.checkin;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import app.event.ActivityEvent;
import app.router.ActivityRouter;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;

/**
 * One consumer for CheckInTopFragment's subscriptions; kind picks the branch and the value's type:
 * 0 the load result, 1 its error (Throwable), 2 a screen to open (ActivityEvent), 3 the stage
 * image's file path (String).
 */
public final class CheckInConsumer implements Consumer {

    /** The branch taken by accept. */
    public final int kind;
    /** The tab the values are applied to. */
    public final CheckInTopFragment fragment;

    /**
     * @param fragment the tab the values are applied to
     * @param kind     0 loaded, 1 load error, 2 open a screen, 3 stage image path
     */
    public CheckInConsumer(CheckInTopFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        CheckInTopFragment tab = this.fragment;
        switch (this.kind) {
            case 0:
                // The view model already holds what was found; later reloads of the top screen
                // load again from here on.
                tab.dataLoaded = true;
                return;
            case 1:
                tab.showDefaultErrorDialog();
                return;
            case 2:
                ActivityEvent event = (ActivityEvent) o;
                if (tab.getActivity() != null) {
                    // The goods list opens on the checked-in venue.
                    Class<? extends Activity> screen = ActivityRouter.activityFor(event.targetClass);
                    tab.startActivity(screen == GoodsListActivity.class
                            ? GoodsListActivity.createIntent(tab.getActivity(), tab.saleVenueId, true, false)
                            : new Intent(tab.getActivity(), screen));
                }
                return;
            default:
                if (tab.binding != null) {
                    tab.binding.image.setImageBitmap(BitmapFactory.decodeFile((String) o));
                }
        }
    }
}
