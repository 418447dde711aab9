package util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.Vector;

/**
 * Handler that holds its messages back while its screen is paused. The screen sets
 * {@link #paused} and, when it resumes, sends the buffered messages again in order.
 */
public abstract class PauseHandler extends Handler {
    /**
     * Messages that arrived while paused, oldest first.
     */
    public final Vector<Message> messageQueueBuffer = new Vector<>();
    /**
     * While true, arriving messages are buffered instead of processed.
     */
    public boolean paused;

    /**
     * Runs on the main thread's looper.
     */
    public PauseHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * Processes one message while not paused.
     */
    public abstract void processPauseMessage(Message message);

    /**
     * Frees what the handler holds when it is no longer needed.
     */
    public abstract void release();

    @Override
    public final void handleMessage(Message msg) {
        if (this.paused) {
            // The message is recycled after this call, so a copy is kept.
            Message copy = new Message();
            copy.copyFrom(msg);
            this.messageQueueBuffer.add(copy);
        } else {
            processPauseMessage(msg);
        }
    }
}
