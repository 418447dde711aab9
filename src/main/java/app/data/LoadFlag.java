/*
 * Couples a status with an enabled flag; ScreenState.needsRetry reads both.
 */
package app.data;

import app.config.ResultType;

public final class LoadFlag {

    public ResultType status;
    public boolean enabled;

    public LoadFlag(ResultType status, boolean enabled) {
        this.status = status;
        this.enabled = enabled;
    }
}
