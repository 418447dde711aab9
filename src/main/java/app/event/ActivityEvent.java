package app.event;

import app.base.BaseViewModel;

/**
 * Asks for a change of screen. The screen is named by its view model class, which
 * {@link app.router.ActivityRouter} turns into the activity.
 */
public final class ActivityEvent {
    /**
     * The view model class that names the screen.
     */
    public final Class<? extends BaseViewModel> targetClass;

    /**
     * Makes the event for the screen of the given view model class.
     */
    public ActivityEvent(Class<? extends BaseViewModel> targetClass) {
        this.targetClass = targetClass;
    }
}
