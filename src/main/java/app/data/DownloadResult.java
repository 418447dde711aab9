/*
 * Couples a result status with a QR response, both stored exactly as passed to the constructor.
 */
package app.data;

import app.config.ResultType;
import app.model.QrResponse;

public final class DownloadResult {

    public ResultType status;
    public QrResponse download;

    public DownloadResult(ResultType status, QrResponse download) {
        this.status = status;
        this.download = download;
    }
}
