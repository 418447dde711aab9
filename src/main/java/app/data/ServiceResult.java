/*
 * Couples a result status with a cart line, both stored as passed to the constructor.
 */
package app.data;

import app.config.ResultType;
import app.database.CartLine;

public final class ServiceResult {

    public ResultType status;
    public CartLine result;

    public ServiceResult(ResultType status, CartLine result) {
        this.status = status;
        this.result = result;
    }
}
