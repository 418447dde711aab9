/*
 * Couples a result status with manual data, both stored as passed to the constructor.
 */
package app.data;

import app.config.ResultType;
import app.database.ManualData;

public final class SyncResult {

    public ResultType status;
    public ManualData sync;

    public SyncResult(ResultType status, ManualData sync) {
        this.status = status;
        this.sync = sync;
    }
}
