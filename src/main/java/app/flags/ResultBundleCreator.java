/*
 * Reads a ResultBundle from a parcel field by field until the end position from
 * validateObjectHeader. It picks each field by the low 16 bits of its header, skips unknown field
 * numbers, and checks with ensureAtEnd that nothing is left over.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class ResultBundleCreator implements Parcelable.Creator {
@Override
public final Object createFromParcel(Parcel parcel) {
  int k = SafeParcelReader.validateObjectHeader(parcel);
  // Missing fields fall back to the shared ResultBundle defaults, and a missing token stays null.
  RequestConfig config = ResultBundle.DEFAULT_CONFIG;
  List<ClientIdentity> entries = ResultBundle.EMPTY_ENTRIES;
  String token = null;
  while (parcel.dataPosition() < k) {
    int j = parcel.readInt();
    switch (65535 & j) {
      case 1:
        config = SafeParcelReader.createParcelable(parcel, j, RequestConfig.CREATOR);
        break;
      case 2:
        entries = SafeParcelReader.createTypedList(parcel, j, ClientIdentity.CREATOR);
        break;
      case 3:
        token = SafeParcelReader.createString(parcel, j);
        break;
      default:
        SafeParcelReader.skipUnknownField(parcel, j);
        break;
    }
  }
  SafeParcelReader.ensureAtEnd(parcel, k);
  return new ResultBundle(config, entries, token);
}

@Override
public final Object[] newArray(int i) {
  return new ResultBundle[i];
}
}
