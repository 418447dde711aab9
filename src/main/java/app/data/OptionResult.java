/*
 * Couples a result status with a check-in area response, both stored as passed to the constructor.
 */
package app.data;

import app.config.ResultType;
import app.model.CheckinAreaResponse;

public final class OptionResult {

    public ResultType status;
    public CheckinAreaResponse option;

    public OptionResult(ResultType status, CheckinAreaResponse option) {
        this.status = status;
        this.option = option;
    }
}
