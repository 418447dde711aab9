package app.flags;

import android.os.DeadObjectException;
import android.os.IInterface;

/**
 * Stand-in for Play services location's internal service provider interface (not public in
 * play-services-location 17.0.0): gives ListenerRegistry the connected location service.
 */
public interface ServiceClient {

    /** Throws IllegalStateException when the client is not connected. */
    void checkConnected();

    /** Returns the connected service interface. */
    IInterface getService() throws DeadObjectException;
}
