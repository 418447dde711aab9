/*
 * Tracks location listener registrations for a service client and sends the matching register and
 * unregister requests to LocationManagerService. registerListener keeps one ListenerHolder per
 * listener key. unregisterAll walks all three holder maps, sends a removal request for each
 * non-null entry and then clears the map. Each map is guarded by synchronizing on the map itself,
 * and the connected flag decides whether disconnect flushes the service.
 */
package app.flags;

import android.content.Context;
import android.os.RemoteException;

import java.util.Collection;
import java.util.HashMap;

import com.google.android.gms.location.LocationCallback;

public final class ListenerRegistry {
    public final Context context;
    public final ServiceClient client;
    public boolean connected = false;
    /**
     * Raw maps: unregisterAll reads listenerHolders values as CallbackHolder, listeners values as
     * ListenerHolder and callbackHolders values as StatusHolder.
     */
    public final HashMap listenerHolders = new HashMap();
    public final HashMap callbackHolders = new HashMap();
    public final HashMap listeners = new HashMap();

    public ListenerRegistry(Context context, ServiceClient client) {
        this.context = context;
        this.client = client;
    }

    public final void registerListener(
            LocationRequestInternal request,
            com.google.android.gms.common.api.internal.ListenerHolder<LocationCallback> listenerRef,
            FusedLocationCallback callback) throws RemoteException {
        client.checkConnected();
        ListenerHolder holder = null;
        synchronized (listeners) {
            holder = (ListenerHolder) listeners.get(listenerRef.getListenerKey());
            // Reusing the holder stored under the same key means repeated registrations of one
            // listener hand the service the same holder binder.
            if (holder == null) {
                holder = new ListenerHolder(listenerRef);
            }
            listeners.put(listenerRef.getListenerKey(), holder);
        }
        ((LocationManagerService) client.getService()).requestUpdates(
                new ConnectRequest(1,
                        request,
                        null, null,
                        holder.asBinder(),
                        callback.asBinder()));
    }

    public final void disconnect() throws RemoteException {
        // Returns without contacting the service unless the registry is marked connected, so a
        // second call does not flush again.
        if (!connected) {
            return;
        }
        client.checkConnected();
        ((LocationManagerService) client.getService()).flush();
        connected = false;
    }

    public final void unregisterAll() throws RemoteException {
        synchronized (listenerHolders) {
            // Null values are skipped. Each remaining holder's binder goes in the third slot of a
            // ConnectRequest whose first argument is 2, where registerListener passes 1.
            for (CallbackHolder holder : (Collection<CallbackHolder>) listenerHolders.values()) {
                if (holder == null) {
                    continue;
                }
                ((LocationManagerService) client.getService()).requestUpdates(
                        new ConnectRequest(2, null, holder.asBinder(), null, null, null));
            }
            // The clear runs only after every request was sent, so a RemoteException thrown
            // mid-loop leaves the map and the later maps untouched.
            listenerHolders.clear();
        }
        synchronized (listeners) {
            for (ListenerHolder holder : (Collection<ListenerHolder>) listeners.values()) {
                if (holder == null) {
                    continue;
                }
                ((LocationManagerService) client.getService()).requestUpdates(
                              ConnectRequest.forUnregister(holder, null));
            }
            listeners.clear();
        }
        synchronized (callbackHolders) {
            for (StatusHolder holder : (Collection<StatusHolder>) callbackHolders.values()) {
                if (holder == null) {
                    continue;
                }
                ((LocationManagerService) client.getService()).requestFusedUpdates(
                              new LocationUpdateRequest(2,
                                      null, holder.asBinder(), null));
            }
            callbackHolders.clear();
        }
    }
}
