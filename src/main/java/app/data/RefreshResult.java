package app.data;

/**
 * The outcome of storing the first-wake-up flag at the end of a data update. It carries no
 * values: receiving it means the flag was stored.
 */
public final class RefreshResult {

    /**
     * Makes the outcome.
     */
    public RefreshResult() {
    }
}
