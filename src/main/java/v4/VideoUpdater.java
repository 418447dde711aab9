package v4;

import android.view.TextureView;

/**
 * Applies the player's video matrix to its texture view; posted to the view after each frame.
 */
public final class VideoUpdater implements Runnable {

    /** The player whose video this moves. */
    public final VideoPlayer player;

    /**
     * @param player the player whose video this moves
     */
    public VideoUpdater(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void run() {
        TextureView view = player.textureView;
        if (view != null) {
            view.setTransform(player.videoMatrix);
        }
    }
}
