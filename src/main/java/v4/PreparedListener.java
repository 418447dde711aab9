package v4;

import android.media.MediaPlayer;

/**
 * Marks the player prepared (state 3), reads the video size, and starts playback if it was asked
 * for while the player was preparing.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    /** The player whose MediaPlayer this listens to. */
    public final VideoPlayer player;

    /**
     * @param player the player whose MediaPlayer this listens to
     */
    public PreparedListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        player.state = 3;
        player.videoWidth = mediaPlayer.getVideoWidth();
        player.videoHeight = mediaPlayer.getVideoHeight();
        if (player.playRequested) {
            mediaPlayer.start();
            player.completed = false;
        }
    }
}
