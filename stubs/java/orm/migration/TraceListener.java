/*
 * Stand-in for the Orma ORM runtime (com.github.maskarade.android.orma), which no served
 * repository has: its migration TraceListener, where the migrations report the SQL they run.
 */
package orm.migration;

import android.util.Log;

/**
 * Where migrations report the SQL they run.
 */
public enum TraceListener {
    /**
     * Reports nothing.
     */
    EMPTY,
    /**
     * Reports to the log.
     */
    LOGCAT;

    /**
     * @param message what the migration does
     */
    public void trace(String message) {
        if (this == LOGCAT) {
            Log.i("Migration", message);
        }
    }
}
