/*
 * A Runnable that CategoryAnimationCallback posts to the UI thread after an animation to turn a
 * ThumbnailViewModel's enabled flag back on.
 */
package app.adapter;

import app.viewmodel.ThumbnailViewModel;

final public class StateUpdater implements Runnable {
    public final int type;
    public final ThumbnailViewModel state;

    @Override
    public final void run() {
        // Every type value, including the default case, calls setEnabled(true); the type only
        // tells the three scheduling call sites apart.
        switch (type) {
            case 0: {
                this.state.setEnabled(true);
                break;
            }
            case 1: {
                this.state.setEnabled(true);
                break;
            }
            default: {
                this.state.setEnabled(true);
                break;
            }
        }
    }

    public StateUpdater(ThumbnailViewModel state, int type) {
        this.type = type;
        this.state = state;
    }

}
