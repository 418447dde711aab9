package v4;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;

/**
 * The video shown over a recognized AR marker: a MediaPlayer that draws into a TextureView, and
 * the play button drawn over it. ReadARActivity fills the fields, drives the player and computes
 * the matrices; the tasks here apply them on the UI thread.
 *
 * <p>{@link #state}: 0 nothing loaded, 1 a data source is set, 2 prepareAsync was issued, 3
 * prepared (start, seekTo and the video size can be used).
 */
public final class VideoPlayer implements TextureView.SurfaceTextureListener {

    /** The activity; used for its resources. */
    public Context context;

    /** The view the video is drawn into. */
    public TextureView textureView;

    /** The play button shown over the video. */
    public ImageView playButtonView;

    /** The player of the marker's video. */
    public MediaPlayer mediaPlayer;

    /** The surface of {@link #textureView}'s texture, or null while it has none. */
    public Surface surface;

    /** 0 nothing loaded, 1 data source set, 2 preparing, 3 prepared. */
    public int state;

    /** True once playback reached the end. */
    public boolean completed;

    /** True when playback was asked for: it starts as soon as the player is prepared. */
    public boolean playRequested;

    /** True when the video goes back to its first frame at its end. */
    public boolean rewindOnEnd;

    /** Path of the video file being played. */
    public String dataSource;

    /** Size of the video, read once it plays. */
    public int videoWidth;

    /** Height of the video, read once it plays. */
    public int videoHeight;

    /** Size of the AR view's surface. */
    public int surfaceWidth;

    /** Height of the AR view's surface. */
    public int surfaceHeight;

    /** Size of {@link #textureView}'s texture. */
    public int textureWidth;

    /** Height of {@link #textureView}'s texture. */
    public int textureHeight;

    /** The transform of the video, applied by {@link #videoTransformTask}. */
    public final Matrix videoMatrix = new Matrix();

    /** The transform of the play button, applied by {@link #buttonTransformTask}. */
    public final Matrix buttonMatrix = new Matrix();

    /** Fits the button's bitmap into the button's view. */
    public final Matrix buttonFitMatrix = new Matrix();

    /** Size of the play button's bitmap. */
    public final Point buttonImageSize = new Point();

    /** Size of the play button's view. */
    public final Point buttonViewSize = new Point();

    /** Applies {@link #videoMatrix} to the texture view. */
    public Runnable videoTransformTask;

    /** Applies {@link #buttonMatrix} to the play button. */
    public Runnable buttonTransformTask;

    /** Shows or hides the video. */
    public final VisibilityTask videoVisibilityTask = new VisibilityTask();

    /** Shows or hides the play button. */
    public final VisibilityTask buttonVisibilityTask = new VisibilityTask();

    /**
     * Sets a view's visibility on the UI thread: post it to the view after setting the fields.
     */
    public static final class VisibilityTask implements Runnable {

        /** The view to change. */
        public View view;

        /** View.VISIBLE, INVISIBLE or GONE. */
        public int visibility;

        @Override
        public void run() {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * @return true when playback was asked for and has not ended or been stopped since
     */
    public boolean isStarted() {
        return playRequested;
    }

    /**
     * Maps the unit square onto a quad: (0, 0) to the first corner, (1, 0) to the second, (1, 1)
     * to the third and (0, 1) to the fourth.
     *
     * @param vertices the quad's corners in view pixels, as (x, y) pairs: top-left, top-right,
     *                 bottom-right, bottom-left
     * @return the perspective matrix, the identity if the corners make no quad
     */
    public Matrix quadToMatrix(float[] vertices) {
        float[] unit = {0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f, 0.0f, 1.0f};
        Matrix matrix = new Matrix();
        if (!matrix.setPolyToPoly(unit, 0, vertices, 0, 4)) {
            matrix.reset();
        }
        return matrix;
    }

    /**
     * Keeps the texture's size and a surface on it, given to the player when there is one.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        textureWidth = width;
        textureHeight = height;
        surface = new Surface(surfaceTexture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        textureWidth = width;
        textureHeight = height;
    }

    /**
     * Takes the surface from the player and releases it.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }
}
