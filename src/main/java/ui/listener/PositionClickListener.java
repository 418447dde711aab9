/*
 * Turns a view click into a callback that carries a fixed position. Each listener stores one
 * callback and one int, and onClick passes that int on without reading the clicked view.
 */
package ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionCallback callback;
    public final int position;

    public PositionClickListener(PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        callback.onPositionClick(position);
    }

    /**
     * Callback invoked with the position bound to the clicked view.
     */
    public interface PositionCallback {

        void onPositionClick(int position);
    }
}
