/*
 * Rebuilds a LocationUpdateRequest from a parcel. After validateObjectHeader gives the end
 * position, it reads field headers up to that position, picks each field by the low 16 bits of its
 * header, skips unknown ones, and checks with ensureAtEnd that the object was consumed exactly.
 */
package app.flags;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationUpdateRequestCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int k = SafeParcelReader.validateObjectHeader(parcel);
    // An absent field 1 leaves requestId at 1, and an absent config or binder stays null.
    int requestId = 1;
    ResultBundle config = null;
    IBinder locationListener = null;
    IBinder fusedCallback = null;
    while (parcel.dataPosition() < k) {
      int j = parcel.readInt();
      switch (65535 & j) {
        case 1:
          requestId = SafeParcelReader.readInt(parcel, j);
          break;
        case 2:
          config = SafeParcelReader.createParcelable(parcel, j, ResultBundle.CREATOR);
          break;
        case 3:
          locationListener = SafeParcelReader.readIBinder(parcel, j);
          break;
        case 4:
          fusedCallback = SafeParcelReader.readIBinder(parcel, j);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, j);
          break;
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, k);
    return new LocationUpdateRequest(requestId, config, locationListener, fusedCallback);
  }

  @Override
  public final Object[] newArray(int i) {
    return new LocationUpdateRequest[i];
  }
}
