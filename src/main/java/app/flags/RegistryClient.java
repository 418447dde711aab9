/*
 * Service client that owns a ListenerRegistry and tears its registrations down on disconnect.
 * disconnect holds the registry's lock; while still connected it unregisters everything and
 * flushes, then the base class disconnects. Exceptions from the teardown are swallowed, so the
 * base disconnect still runs. unregisterListener removes one listener by key, clears its wrapped
 * listener and asks the service to drop it.
 */
package app.flags;

import android.content.Context;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationCallback;

public final class RegistryClient extends BaseServiceClient {


    public RegistryClient(Context context, 
			Looper loopr, 
			GoogleApiClient.ConnectionCallbacks connectioncallbacks1, 
			GoogleApiClient.OnConnectionFailedListener onconnectionfailedlistener1, 
			ClientSettings clientsettings) {
		super(context, loopr, connectioncallbacks1, onconnectionfailedlistener1, clientsettings);
		registry = new ListenerRegistry(context, client);
	}

	public final ListenerRegistry registry;

    @Override
    public final void disconnect() {
        synchronized (registry) {
            if (isConnected()) {
                try {
                    // Removal requests are sent before the flush that registry.disconnect
                    // performs.
                    registry.unregisterAll();
                    registry.disconnect();
                } catch (Exception e) {

                }
            }
            // Runs whether or not the client was connected and whether or not the teardown threw.
            super.disconnect();
        }
    }

    public final void unregisterListener(ListenerKey<LocationCallback> locationlistener, FusedLocationCallback fusedLocationCallback) throws RemoteException {
        ListenerRegistry registry = this.registry;
        registry.client.checkConnected();
        Preconditions.checkNotNull(locationlistener, "Invalid null listener key");
        synchronized (registry.listeners) {
            // Must be the same key registerListener stored under, listenerRef.getListenerKey().
            ListenerHolder holder = (ListenerHolder) registry.listeners.remove(locationlistener);
            // A key with no stored holder is a no-op, and nothing is sent to the service.
            if (holder != null) {
                // Clearing the wrapped listener under the holder's lock happens before the
                // unregister request, so that listener gets no further notifications through this
                // holder.
                synchronized (holder) {
                    holder.listener.clear();
                }
                ((LocationManagerService) registry.client.getService()).requestUpdates(
                        ConnectRequest.forUnregister(holder, fusedLocationCallback));
            }
        }
    }
}
