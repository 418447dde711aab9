/*
 * Client-side proxy for LocationManagerService: each method fills a request parcel and sends it
 * under its own transaction code (21, 59, 75 or 12). Only getDeviceLocation reads a reply, taking
 * a possibly null Location from it and recycling the reply parcel afterwards.
 */
package app.flags;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class LocationManagerServiceProxy extends RemoteProxy
implements LocationManagerService {
  public LocationManagerServiceProxy(IBinder iBinder) {
   super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final Location getDeviceLocation(String packageName) throws RemoteException {
   Parcel obtain = obtainRequestParcel();
   obtain.writeString(packageName);
   Parcel obtain2 = transactForResult(21, obtain);
   Location readParcelable = obtain2.readTypedObject(Location.CREATOR);
   obtain2.recycle();
   return readParcelable;
  }

@Override
public void requestUpdates(ConnectRequest request) throws RemoteException {
  Parcel parcel = obtainRequestParcel();
  // The 1 marks a present object, the same marker writeTypedObject would write, so request must
  // not be null.
  parcel.writeInt(1);
  request.writeToParcel(parcel, 0);
  transact(59, parcel);		
}

@Override
public void requestFusedUpdates(LocationUpdateRequest request) throws RemoteException {
	Parcel parcel = obtainRequestParcel();
	parcel.writeInt(1);
	request.writeToParcel(parcel, 0);
	transact(75, parcel);
}

@Override
public void flush() throws RemoteException {
	final Parcel obtainAndWriteInterfaceToken = obtainRequestParcel();
	// The 0 is the marker for an absent object, so flush sends no payload after it.
	obtainAndWriteInterfaceToken.writeInt(0);
	transact(12, obtainAndWriteInterfaceToken);
}
}
