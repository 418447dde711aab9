/*
 * Carries a status and a bitmap; neither constructor sets the bitmap, so it stays null until
 * assigned.
 */
package app.data;

import android.graphics.Bitmap;

import app.config.ResultType;

public final class ImageResult {

    public ResultType status;
    public Bitmap bitmap;

    /**
     * Defaults the status to Success.
     */
    public ImageResult() {
        this.status = ResultType.Success;
    }

    public ImageResult(ResultType status) {
        this.status = status;
    }
}
