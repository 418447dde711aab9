package app.flags;

import app.listener.ListenerRef;
import app.location.ListenerBase;
import app.location.LocationCallback;

/**
 * Listener holder class that wraps the original listener for location updates
 */
public final class ListenerHolder extends ListenerBase {
	
	/**
	 * RegistryClient.unregisterListener sets this ref's listener to null when the key is removed.
	 */
	public final ListenerRef<LocationCallback> listener;
	
	
	public ListenerHolder(ListenerRef<LocationCallback> listener) {
		this.listener = listener;
	}
}
