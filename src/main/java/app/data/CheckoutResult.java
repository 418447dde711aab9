/*
 * Couples a result status with a check-in payload, both supplied by the constructor and left
 * public for callers.
 */
package app.data;

import app.config.ResultType;
import app.model.CheckinResult;

public final class CheckoutResult {

    public ResultType status;
    public CheckinResult payload;

    public CheckoutResult(ResultType status, CheckinResult payload) {
        this.status = status;
        this.payload = payload;
    }
}
