/*
 * Binder interface for the location manager service: a one-shot location lookup by package name,
 * two kinds of update request, and a flush call.
 */
package app.flags;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

public interface LocationManagerService extends IInterface {
  Location getDeviceLocation(String packageName) throws RemoteException;
  void requestUpdates(ConnectRequest request) throws RemoteException;
  void requestFusedUpdates(LocationUpdateRequest request) throws RemoteException;
  void flush() throws RemoteException;
}
