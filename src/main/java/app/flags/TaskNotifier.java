/*
 * ListenerHolder notifier that hands a stored payload to a LocationCallback, choosing how to
 * deliver it by the switching code given at construction.
 */
package app.flags;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.common.api.internal.ListenerHolder.Notifier;
import com.google.android.gms.location.LocationCallback;

public final class TaskNotifier implements Notifier {
    public Object task;
    public final int switching;

    public TaskNotifier(Object task, int switching) {
        this.switching = switching;// 0 delivers a LocationResult
        this.task = task;
    }

    @Override
    public final void notifyListener(Object object) {
    	switch(switching) {
        // Only code 0 calls the listener. The task must then be a LocationResult and the listener
        // a LocationCallback, or the casts throw ClassCastException.
        case 0://locationresult
        	LocationResult locationResult = (LocationResult)task;
            ((LocationCallback)object).onLocationResult(locationResult);
            break;
        default:
        	LocationCallback callback = (LocationCallback)object;
            break;
        }
    }

    /**
     * No cleanup is needed when the listener was already cleared.
     */
    @Override
    public final void onNotifyListenerFailed() {
        // do nothing
    }
}
