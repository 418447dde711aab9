package app.flags;

import android.os.IBinder;

/**
 * Stand-in for the client side of Play services location's internal device-orientation listener
 * (not public in play-services-location 17.0.0).
 */
public final class HandlerProxy extends RemoteProxy implements HandlerBase {

    /** Wraps a binder of another process. */
    public HandlerProxy(IBinder binder) {
        // Same descriptor that LocationUpdateRequest queries for.
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
