/*
 * Couples a result status with an app version response; ScreenState reads both to decide whether
 * the data is valid.
 */
package app.data;

import app.config.ResultType;
import app.model.AppVersionResponse;

public final class DetailResult {

    public ResultType status;
    public AppVersionResponse detail;

    public DetailResult(ResultType status, AppVersionResponse detail) {
        this.status = status;
        this.detail = detail;
    }
}
