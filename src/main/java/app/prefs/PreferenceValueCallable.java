/*
 * Reads one value from SharedPreferences when called. The getter is chosen by the type code fixed
 * at construction: 0 boolean, 1 int, 2 long, anything else string. The default must be boxed in
 * the wrapper type that matches the code.
 */
package app.prefs;

import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferenceValueCallable implements Callable {

    public final int type;

    public SharedPreferences preferences;

    public String key;

    public Object defaultValue;

    @Override
    public final Object call() {
        // The cast of defaultValue must match the type code. For example, type 1 with a Long
        // default throws ClassCastException, and a null default throws NullPointerException on
        // unboxing in cases 0 to 2.
        switch (this.type) {
            case 0:
                SharedPreferences sharedPreferences = this.preferences;
                return Boolean.valueOf(sharedPreferences.getBoolean(this.key, ((Boolean) this.defaultValue).booleanValue()));
            case 1:
                SharedPreferences sharedPreferences2 = this.preferences;
                return Integer.valueOf(sharedPreferences2.getInt(this.key, ((Integer) this.defaultValue).intValue()));
            case 2:
                SharedPreferences sharedPreferences3 = this.preferences;
                return Long.valueOf(sharedPreferences3.getLong(this.key, ((Long) this.defaultValue).longValue()));
            default:
                SharedPreferences sharedPreferences4 = this.preferences;
                // Any code other than 0, 1 or 2 reads a string. Here a null default is allowed and
                // is returned when the key is absent.
                return sharedPreferences4.getString(this.key, (String) this.defaultValue);
        }
    }

    /**
     * Argument order is preferences, key, default, then the type code.
     */
    public PreferenceValueCallable(SharedPreferences sharedPreferences, String str, Object obj, int i) {
        this.type = i;
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = obj;
    }
}
