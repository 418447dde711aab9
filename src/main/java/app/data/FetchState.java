/*
 * Couples a status with a sync status payload; the constructor does not touch the four boolean
 * flags, so they start false.
 */
package app.data;

import app.config.ResultType;
import app.model.SyncStatus;

public final class FetchState {

    public ResultType status;
    public boolean loaded;
    public boolean refreshing;
    public boolean failed;
    public boolean cached;
    public SyncStatus payload;

    public FetchState(ResultType status, SyncStatus payload) {
        this.status = status;
        this.payload = payload;
    }
}
