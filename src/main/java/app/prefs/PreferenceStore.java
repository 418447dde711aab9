package app.prefs;

/**
 * The app's store of user preferences, handed to the view models that keep settings.
 */
public interface PreferenceStore {
}
