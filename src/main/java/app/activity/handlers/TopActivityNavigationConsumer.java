/*
 * Routes navigation requests from the drawer: kind 0 takes an activity class, and any other kind
 * takes a web page URL. When the drawer is open, the target is parked on the activity and the
 * drawer is told to close, leaving the parked field for later use. When the drawer is closed, the
 * target opens at once and the parked field is cleared.
 */
package app.activity.handlers;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.presentation.view.activity.TopActivity;

import app.checkin.DrawerFragment;

final public class TopActivityNavigationConsumer implements Consumer {
    final public int index;
    final public TopActivity activity;
    final public DrawerFragment fragment;

    @Override
    public final void accept(Object obj) {
        switch (index) {
            case 0:
                TopActivity topActivity = activity;
                DrawerFragment drawerFragment = fragment;
                Class activity2 = (Class) obj;
                if (topActivity.isDrawerOpen()) {
                    topActivity.pendingActivityClass = activity2;
                    // Boolean.FALSE here and false in the URL branch publish the same value, and
                    // only the parked field differs.
                    drawerFragment.visibilitySubject.onNext(Boolean.FALSE);
                } else {
                    topActivity.startActivityFromViewModel(activity2);
                    topActivity.pendingActivityClass = null;
                }
                return;
            default:
                TopActivity topActivity2 = activity;
                DrawerFragment drawerFragment2 = fragment;
                String url = (String) obj;
                if (topActivity2.isDrawerOpen()) {
                    topActivity2.pendingWebPageUrl = url;
                    drawerFragment2.visibilitySubject.onNext(false);
                    return;
                }
                topActivity2.showWebPage(url);
                // Cleared after showing, so no earlier parked URL remains.
                topActivity2.pendingWebPageUrl = null;
                return;
        }
    }

    public TopActivityNavigationConsumer(TopActivity topActivity, DrawerFragment drawerFragment, int i) {
        this.index = i;
        this.activity = topActivity;
        this.fragment = drawerFragment;
    }
}
