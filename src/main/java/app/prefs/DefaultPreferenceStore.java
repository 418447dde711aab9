package app.prefs;

/**
 * The PreferenceStore the application provides.
 */
public final class DefaultPreferenceStore implements PreferenceStore {

    /**
     * Creates the store.
     */
    public DefaultPreferenceStore() {
    }
}
