package app.location;

import app.flags.RemoteStub;

/**
 * Stand-in for Play services location's internal location-callback binder stub (not public in
 * play-services-location 17.0.0). Registers the descriptor so the binder resolves locally.
 */
public class ListenerBase extends RemoteStub {

    /** Attaches this object as the local interface of its binder. */
    public ListenerBase() {
        attachInterface(this, "com.google.android.gms.location.ILocationCallback");
    }
}
