/*
 * Couples a status with a text message, both stored as passed.
 */
package app.data;

import app.config.ResultType;

public final class StatusMessage {

    public ResultType status;
    public String message;

    public StatusMessage(ResultType status, String message) {
        this.status = status;
        this.message = message;
    }
}
