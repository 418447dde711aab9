package v4;

import android.widget.ImageView;

/**
 * Applies the player's button matrix to its play button; posted to the button after each frame.
 */
public final class ButtonUpdater implements Runnable {

    /** The player whose play button this moves. */
    public final VideoPlayer player;

    /**
     * @param player the player whose play button this moves
     */
    public ButtonUpdater(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        ImageView view = player.playButtonView;
        if (view != null) {
            view.setImageMatrix(player.buttonMatrix);
        }
    }
}
