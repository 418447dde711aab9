/*
 * Callable that opens the app's private shared preferences file named in call(); mode 0 is
 * Context.MODE_PRIVATE. SharedPreferencesProvider passes it to FlagsTasks.call to create its
 * cached instance.
 */
package app.prefs;

import android.content.Context;

import java.util.concurrent.Callable;

public final class GoogleSdkFlagsCallable implements Callable {

    public Context context;

    public GoogleSdkFlagsCallable(Context context) {
        super();
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        return this.context.getSharedPreferences("google_sdk_flags", 0);
    }
}
