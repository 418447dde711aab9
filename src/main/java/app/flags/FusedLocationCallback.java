/*
 * Binder interface with one call that delivers a StatusResult to a listener.
 */
package app.flags;

import android.os.IInterface;
import android.os.RemoteException;

public interface FusedLocationCallback extends IInterface {
	void onLocationChanged(StatusResult result) throws RemoteException;
}
