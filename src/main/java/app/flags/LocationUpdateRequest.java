/*
 * Parcelable location update request carrying an id, a ResultBundle config and two optional
 * callback binders. writeToParcel emits fields 1 to 4 inside one object header and turns each
 * callback back into its binder with asBinder; LocationUpdateRequestCreator reads the same field
 * numbers and calls the constructor. The constructor receives raw IBinders and resolves each
 * through queryLocalInterface: an object in the same process that already implements the interface
 * is used directly, and any other binder is wrapped in a proxy.
 */
package app.flags;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class LocationUpdateRequest extends AbstractSafeParcelable {
  @Override
  public final void writeToParcel(Parcel parcel, int paramInt) {
    int position = ParcelWriter.beginObjectHeader(parcel, 20293);
    int versionCode = this.requestId;
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(versionCode);
    ParcelWriter.writeParcelable(parcel, 2, this.config, paramInt);
    IInterface listener2 = this.locationListener;
    // A null listener is written as a null binder, which the creator reads back as null.
    IBinder listener1 = ((listener2 == null) ? null : listener2.asBinder());
    ParcelWriter.writeBinder(parcel, 3, listener1);
    IInterface callback2 = this.fusedCallback;
    IBinder callback1 = ((callback2 == null) ? null : callback2.asBinder());
    ParcelWriter.writeBinder(parcel, 4, callback1);
    ParcelWriter.endObjectHeader(parcel, position);
  }

  public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new LocationUpdateRequestCreator();

  public HandlerBase locationListener;
  public int requestId;
  public ResultBundle config;
  public FusedLocationCallback fusedCallback;

  public LocationUpdateRequest(int requestId, ResultBundle config, IBinder locationListener, IBinder fusedCallback) {
    this.requestId = requestId;
    this.config = config;
    FusedLocationCallback callback = null;
	HandlerBase listener;
	if (locationListener == null) {
      listener = null;
    } else {
      IInterface iface = locationListener.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
      listener = iface instanceof HandlerBase ? (HandlerBase) iface : new HandlerProxy(locationListener);
    }
    this.locationListener = listener;
    if (fusedCallback != null) {
      IInterface iface2 = fusedCallback.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
      callback = iface2 instanceof FusedLocationCallback ? (FusedLocationCallback) iface2 : new FusedLocationCallbackProxy(fusedCallback);
    }
    this.fusedCallback = callback;
  }
}
