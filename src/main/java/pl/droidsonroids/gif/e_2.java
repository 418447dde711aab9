/*
 * A scheduled task that advances the drawable b. It asks b.h for a delay; when that is
 * non-negative it records the next due time and reschedules itself on b's executor while b is
 * visible, b.c is set and b.m is not. It posts the loop count to b's handler on the last frame
 * when b.i is not empty, and queues message -1 while b is visible.
 */
package pl.droidsonroids.gif;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public final class e_2 extends f_2 {
    @Override
    public final void a() {
        long l = b.h.l(b.g);
        // A negative delay stops the cycle: the due time becomes Long.MIN_VALUE and b.c is
        // cleared, so later runs skip rescheduling.
        if (l >= 0) {
            b.d = SystemClock.uptimeMillis() + l;
            if (b.isVisible() && b.c) {
                GifDrawable gifDrawable = b;
                if (!gifDrawable.m) {
                    // Removing this task before scheduling avoids a second pending copy in the
                    // queue.
                    gifDrawable.b.remove(this);
                    gifDrawable.q = gifDrawable.b.schedule(this, l, TimeUnit.MILLISECONDS);
                }
            }
            if (!b.i.isEmpty() && b.h.a() == b.h.h() - 1) {
                Handler handler = b.n;
                int loopCount = b.h.b();
                // The message what is the loop count, minus one when it is non-zero and not below
                // b.h.f(); for example, a count of 3 with f() at 3 sends 2, while a count of 0
                // sends 0.
                handler.sendEmptyMessageAtTime(loopCount != 0 && loopCount >= b.h.f() ? loopCount - 1 : loopCount, b.d);
            }
        } else {
            b.d = Long.MIN_VALUE;
            b.c = false;
        }
        // Message -1 is posted at time 0 so it runs as soon as the handler is free, and only when
        // none is already queued.
        if (b.isVisible() && !b.n.hasMessages(-1)) {
            b.n.sendEmptyMessageAtTime(-1, 0);
        }
    }

    public e_2(GifDrawable gifDrawable) {
        super(gifDrawable);
    }
}
