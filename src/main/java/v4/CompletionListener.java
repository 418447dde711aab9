package v4;

import android.media.MediaPlayer;

/**
 * Marks the playback ended, so that a new request plays the video again, and goes back to the
 * first frame when the player's end option asks for it.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    /** The player whose MediaPlayer this listens to. */
    public final VideoPlayer player;

    /**
     * @param player the player whose MediaPlayer this listens to
     */
    public CompletionListener(VideoPlayer player) {
        this.player = player;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        player.completed = true;
        player.playRequested = false;
        if (player.rewindOnEnd) {
            mediaPlayer.seekTo(0);
        }
    }
}
