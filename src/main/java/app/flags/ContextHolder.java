/*
 * Mutable wrapper around one Android Context reference.
 */
package app.flags;

import android.content.Context;

public final class ContextHolder {
    public Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
