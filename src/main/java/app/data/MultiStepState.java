/*
 * Tracks four step statuses and a ready flag, which the constructor starts as Success and true.
 */
package app.data;

import app.config.ResultType;

public final class MultiStepState {

    public ResultType loadStatus;
    public ResultType detailStatus;
    public ResultType imageStatus;
    public ResultType extraStatus;

    public MultiStepState() {
        this.ready = true;
        this.loadStatus = ResultType.Success;
        this.detailStatus = ResultType.Success;
        this.imageStatus = ResultType.Success;
        this.extraStatus = ResultType.Success;
    }

    public boolean ready;

    /**
     * Checks only the detail, image and extra statuses, so a loadStatus other than Success still
     * gives true when those three are Success.
     */
    public boolean isAllSucceeded() {
        return this.detailStatus == ResultType.Success
                && this.imageStatus == ResultType.Success
                && this.extraStatus == ResultType.Success;
    }
}
