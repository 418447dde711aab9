/*
 * Client-side binder proxy for FusedLocationCallback: it writes the result into a request parcel
 * and sends it as transaction 1, which FusedLocationCallbackStub decodes on the receiving side.
 */
package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FusedLocationCallbackProxy extends RemoteProxy
    implements FusedLocationCallback {
  public FusedLocationCallbackProxy(IBinder iBinder) {
    super(iBinder,
        "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  /**
   * Sends the result as transaction 1, with the presence marker that FusedLocationCallbackStub
   * reads.
   */
  @Override
  public final void onLocationChanged(StatusResult result) throws RemoteException {
    Parcel parcel = obtainRequestParcel();
    parcel.writeTypedObject(result, 0);
    transact(1, parcel);
  }
}
