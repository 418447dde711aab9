/*
 * Rebuilds a SignInResult from a parcel: it reads field headers until the end given by
 * validateObjectHeader, dispatches on the low 16 bits, skips unknown fields and checks the end
 * with ensureAtEnd.
 */
package app.flags;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
@Override
public final Object createFromParcel(Parcel parcel) {
  int k = SafeParcelReader.validateObjectHeader(parcel);
  // Absent fields give version 0, a status code of 0, which getStatus reports as success, and a
  // null Intent.
  int version = 0;
  int statusCode = 0;
  Intent data = null;
  while (parcel.dataPosition() < k) {
    int j = parcel.readInt();
    switch (65535 & j) {
      case 1:
        version = SafeParcelReader.readInt(parcel, j);
        break;
      case 2:
        statusCode = SafeParcelReader.readInt(parcel, j);
        break;
      case 3:
        data = ((Intent) SafeParcelReader.createParcelable(parcel, j, Intent.CREATOR));
        break;
      default:
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
    }
  }
  SafeParcelReader.ensureAtEnd(parcel, k);
  return new SignInResult(version, statusCode, data);
}

@Override
public final Object[] newArray(int i) {
  return new SignInResult[i];
}
}
