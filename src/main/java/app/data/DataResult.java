/*
 * Couples a result status with a page index, both stored as passed to the constructor.
 */
package app.data;

import app.config.ResultType;
import app.database.PageIndex;

public final class DataResult {

    public ResultType status;
    public PageIndex data;

    public DataResult(ResultType status, PageIndex data) {
        this.status = status;
        this.data = data;
    }
}
