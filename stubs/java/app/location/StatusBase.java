package app.location;

import app.flags.HandlerBase;
import app.flags.RemoteStub;

/**
 * Stand-in for Play services location's internal device-orientation listener binder stub (not
 * public in play-services-location 17.0.0). Registers the descriptor that LocationUpdateRequest
 * queries, so the binder resolves to this object in the same process.
 */
public class StatusBase extends RemoteStub implements HandlerBase {

    /** Attaches this object as the local interface of its binder. */
    public StatusBase() {
        attachInterface(this, "com.google.android.gms.location.IDeviceOrientationListener");
    }
}
