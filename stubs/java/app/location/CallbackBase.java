package app.location;

import app.flags.RemoteStub;

/**
 * Stand-in for Play services location's internal location-listener binder stub (not public in
 * play-services-location 17.0.0). Registers the descriptor so the binder resolves locally.
 */
public class CallbackBase extends RemoteStub {

    /** Attaches this object as the local interface of its binder. */
    public CallbackBase() {
        attachInterface(this, "com.google.android.gms.location.ILocationListener");
    }
}
