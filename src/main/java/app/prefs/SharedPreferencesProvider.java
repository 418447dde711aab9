/*
 * Lazily creates one process-wide SharedPreferences through FlagsTasks.call with a
 * GoogleSdkFlagsCallable, then returns that same object on every later call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.flags.FlagsTasks;

public final class SharedPreferencesProvider {

    public static SharedPreferences sharedPreferences;

    public static SharedPreferences get(Context context) throws Exception {
        SharedPreferences preferences;
        // Locking on SharedPreferences.class makes creation happen once across threads, and the
        // context passed to any call after the first success is ignored. If creation throws, the
        // field stays null and the next call tries again.
        synchronized (SharedPreferences.class) {
            if (sharedPreferences == null) {
                sharedPreferences = FlagsTasks.call(new GoogleSdkFlagsCallable(context));
            }
            preferences = sharedPreferences;
        }
        return preferences;
    }
}
