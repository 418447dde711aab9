/*
 * Gathers four results and derives display and retry decisions from the detail and load results.
 */
package app.data;

import app.config.ResultType;

public final class ScreenState {

    public ServiceResult serviceResult;
    public LoadFlag loadResult;
    public FetchState fetchState;
    public DetailResult detailResult;

    public boolean hasValidData() {
        return this.detailResult != null
                && this.detailResult.status == ResultType.Success
                && this.detailResult.detail != null;
    }

    /**
     * hasValidData runs first, so hasNewVersion is never called on a null detail.
     */
    public boolean isReadyToShow() {
        return this.hasValidData() && this.detailResult.detail.hasNewVersion();
    }

    /**
     * False only for a Success load with enabled false; a null load result, any other status, or
     * enabled set all give true.
     */
    public boolean needsRetry() {
        return this.loadResult == null
                || this.loadResult.status != ResultType.Success
                || this.loadResult.enabled;
    }
}
