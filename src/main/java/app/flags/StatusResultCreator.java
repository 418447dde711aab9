/*
 * Rebuilds a StatusResult from a parcel, taking field 1 as its Status and skipping every other
 * field number until the end given by validateObjectHeader.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int k = SafeParcelReader.validateObjectHeader(parcel);
    // Stays null when field 1 is absent, which gives a StatusResult whose getStatus returns null.
    Status status = null;
    while (parcel.dataPosition() < k) {
      int j = parcel.readInt();
      if ((65535 & j) != 1) {
        SafeParcelReader.skipUnknownField(parcel, j);
      } else {
        status = SafeParcelReader.createParcelable(parcel, j, Status.CREATOR);
      }
    }
    SafeParcelReader.ensureAtEnd(parcel, k);
    return new StatusResult(status);
  }

  @Override
  public final Object[] newArray(int i) {
    return new StatusResult[i];
  }
}
