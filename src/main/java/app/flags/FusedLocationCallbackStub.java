/*
 * Receiving side of FusedLocationCallback: onTransact lets handleFrameworkTransact claim a call
 * first, then turns transaction 1 into an onLocationChanged call on the subclass.
 */
package app.flags;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class FusedLocationCallbackStub extends RemoteStub
    implements FusedLocationCallback {
  public FusedLocationCallbackStub() {
    attachInterface(this,
        "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  @Override
  public final boolean onTransact(int paramInt1, Parcel paramParcel1,
      Parcel paramParcel2, int paramInt2) throws RemoteException {
    if (handleFrameworkTransact(paramInt1, paramParcel1, paramParcel2,
        paramInt2)) {
      return true;
    }
    // The StatusResult is read with its presence marker, so a null sent by the proxy arrives as
    // null; nothing is written to the reply, and any other code returns false.
    if (paramInt1 == 1) {
      onLocationChanged(((StatusResult) paramParcel1.readTypedObject(StatusResult.CREATOR)));
      return true;
    }
    return false;
  }
}
