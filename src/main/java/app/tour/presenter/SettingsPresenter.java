/*
 * Holds a tag and nine boolean flags for data binding. Setters exist for tag, muted, locked,
 * selected and darkMode, and each stores the value and then raises a change notification.
 * notified, visible, enabled, expanded and loading have no setter, so writing them directly
 * notifies no binding.
 */
package app.tour.presenter;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class SettingsPresenter extends BaseViewModel {
    public String tag;
    public boolean muted = false;
    public boolean notified = false;
    public boolean visible = false;
    public boolean locked = false;
    public boolean enabled = true;
    public boolean expanded = false;
    public boolean selected = false;
    public boolean loading = false;
    public boolean darkMode = false;

    @Inject
    public SettingsPresenter() {}

    public final void setTag(String tag) {
        this.tag = tag;
        // The notification comes after the assignment, so a binding that reads the field when
        // notified sees the new value.
        notifyPropertyChanged(135);
    }

    public final void setMuted(boolean muted) {
        this.muted = muted;
        notifyPropertyChanged(6);
    }

    public final void setLocked(boolean locked) {
        this.locked = locked;
        notifyPropertyChanged(24);
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(82);
    }

    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyPropertyChanged(106);
    }
}
