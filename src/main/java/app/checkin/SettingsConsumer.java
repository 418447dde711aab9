package app.checkin;

import app.adapter.ListAdapter;
import app.data.AppVersionedList;

import io.reactivex.functions.Consumer;

/**
 * One consumer for DrawerFragment's subscriptions; kind picks the branch and the value's type:
 * 0 the drawer's own visibility (Boolean), 1 the loaded menu (AppVersionedList), 2 its error
 * (Throwable).
 */
public final class SettingsConsumer implements Consumer {

    /** The branch taken by accept. */
    public final int kind;
    /** The drawer the values are applied to. */
    public final DrawerFragment fragment;

    /**
     * @param fragment the drawer the values are applied to
     * @param kind     0 visibility, 1 menu loaded, 2 menu load error
     */
    public SettingsConsumer(DrawerFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void accept(Object o) {
        DrawerFragment drawer = this.fragment;
        switch (this.kind) {
            case 0:
                // A drawer being hidden goes back to the top of its list for the next opening.
                if (!((Boolean) o) && drawer.binding != null) {
                    drawer.binding.scrollView.scrollTo(0, 0);
                }
                return;
            case 1:
                AppVersionedList list = (AppVersionedList) o;
                if (drawer.binding == null) {
                    return;
                }
                drawer.listAdapter = new ListAdapter(drawer, list.entries);
                drawer.binding.recyclerView.setAdapter(drawer.listAdapter);
                drawer.binding.footerText.setText(list.version);
                return;
            default:
                drawer.showDefaultErrorDialog();
        }
    }
}
