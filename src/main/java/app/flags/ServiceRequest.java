/*
 * Parcelable sign-in request holding a version and a ResolveAccountRequest. Inside one object
 * header it is written as field 1, the raw int after a header, and field 2, the nested parcelable.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Parcelable carrying a version and a client request. Its creator is ServiceRequestCreator.
 */
public final class ServiceRequest extends AbstractSafeParcelable {
  public static final Parcelable.Creator<ServiceRequest> CREATOR = new ServiceRequestCreator();
  public int version;
  public ResolveAccountRequest client;

  /**
   * Callers that pass only the request get version 1; the two-argument constructor below takes any
   * version.
   */
  public ServiceRequest(ResolveAccountRequest client) {
    this.version = 1;
    this.client = client;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int paramInt) {
    int position = ParcelWriter.beginObjectHeader(parcel, 20293);
    int versionCode = this.version;
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(versionCode);
    ParcelWriter.writeParcelable(parcel, 2, this.client, paramInt);
    ParcelWriter.endObjectHeader(parcel, position);
  }

  public ServiceRequest(int version, ResolveAccountRequest client) {
    this.version = version;
    this.client = client;
  }
}
