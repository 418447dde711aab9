package app.data;

import app.config.ResultType;

public final class StatusInfo {

    public ResultType status;
    /**
     * Address of the resource the status is about.
     */
    public String message;
    /**
     * Local path of the resource's file.
     */
    public String details;
    public boolean retryable;

    /**
     * retryable is not set here and stays false.
     */
    public StatusInfo(ResultType status, String message, String details) {
        this.status = status;
        this.message = message;
        this.details = details;
    }

    /**
     * Leaves every field null or false.
     */
    public StatusInfo() {
    }
}
