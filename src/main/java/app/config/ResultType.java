package app.config;

/**
 * Outcome of a load, sync or server call, carried through the app's Single chains.
 * <p>
 * The order of the constants is part of the contract: SplashActivity switches on
 * {@code ordinal()}, with 3 meaning no connection and 4 a timeout.
 */
public enum ResultType {
    /** The work finished and its data is usable. */
    Success,
    /** Any failure without a more specific type. */
    InternalError,
    /** The server answered with an error that may pass when retried. */
    NetworkError,
    /** The server's host could not be resolved: the device is offline. */
    NoInternetError,
    /** The server did not answer in time. */
    TimeoutError,
    /** Reading or writing the local database failed. */
    DataBaseError,
    /** The local database holds no data for the request. */
    NotDataError,
    /** A resource file could not be downloaded or read. */
    DownloadError
}
