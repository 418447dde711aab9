package app.flags;

import android.os.StrictMode;

import java.util.concurrent.Callable;

/**
 * Stand-in for Play services flags' internal task helper (not in a served library): runs a task
 * that touches the disk, such as opening preferences, without tripping the thread's StrictMode
 * policy.
 */
public final class FlagsTasks {

    private FlagsTasks() {
    }

    /**
     * Calls the task under a permissive thread policy, then puts the caller's policy back, also
     * when the task throws.
     */
    @SuppressWarnings("unchecked")
    public static <T> T call(Callable task) throws Exception {
        StrictMode.ThreadPolicy oldPolicy = StrictMode.getThreadPolicy();
        try {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
            return (T) task.call();
        } finally {
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }
}
