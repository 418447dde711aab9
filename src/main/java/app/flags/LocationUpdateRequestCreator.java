package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the field ids written by LocationUpdateRequest.writeToParcel.
 */
public final class LocationUpdateRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int k = ParcelReader.readObjectHeader(parcel);
    // requestId defaults to 1 when field 1 is absent. config and both binders stay null when
    // absent.
    int requestId = 1;
    ResultBundle config = null;
    IBinder locationListener = null;
    IBinder fusedCallback = null;
    while (parcel.dataPosition() < k) {
      int j = parcel.readInt();
      switch (65535 & j) {
        case 1:
          requestId = ParcelReader.readIntField(parcel, j);
          break;
        case 2:
          config = ParcelReader.readParcelable(parcel, j, ResultBundle.CREATOR);
          break;
        case 3:
          locationListener = ParcelReader.readBinder(parcel, j);
          break;
        case 4:
          fusedCallback = ParcelReader.readBinder(parcel, j);
          break;
        default:
          ParcelReader.skipUnknownField(parcel, j);
          break;
      }
    }
    ParcelReader.finishObjectHeader(parcel, k);
    // The constructor turns the raw binders into local objects or proxies.
    return new LocationUpdateRequest(requestId, config, locationListener, fusedCallback);
  }

  @Override
  public final Object[] newArray(int i) {
    return new LocationUpdateRequest[i];
  }
}
