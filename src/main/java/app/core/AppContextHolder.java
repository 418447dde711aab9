/*
 * Holds a single static Android Context shared across the app.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {

    private AppContextHolder() {
    }

    @SuppressLint("StaticFieldLeak")
    public static Context context;
}
