package app.flags;

import app.location.ListenerBase;

import com.google.android.gms.location.LocationCallback;

/**
 * Listener holder class that wraps the original listener for location updates
 */
public final class ListenerHolder extends ListenerBase {
	
	/**
	 * RegistryClient.unregisterListener clears this holder's listener when the key is removed.
	 */
	public final com.google.android.gms.common.api.internal.ListenerHolder<LocationCallback> listener;
	
	
	public ListenerHolder(com.google.android.gms.common.api.internal.ListenerHolder<LocationCallback> listener) {
		this.listener = listener;
	}
}
