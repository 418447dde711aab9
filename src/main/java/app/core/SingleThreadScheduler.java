/*
 * Supplies a process-wide scheduled executor with one core thread, created on first access to the
 * nested holder class.
 */
package app.core;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

public final class SingleThreadScheduler extends ScheduledThreadPoolExecutor {

    public static final int INITIAL_VALUE = 0;

    private SingleThreadScheduler() {
        // Tasks the pool rejects are dropped silently, not thrown.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    public static final class Holder {
        public static final SingleThreadScheduler INSTANCE = new SingleThreadScheduler();

        private Holder() {}
    }
}
