package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads field ids 1-3 as written by ResultBundle.writeToParcel.
 */
public final class ResultBundleCreator implements Parcelable.Creator {
@Override
public final Object createFromParcel(Parcel parcel) {
  int k = ParcelReader.readObjectHeader(parcel);
  // Fields missing from the parcel keep these shared defaults.
  u2.RequestConfig config = ResultBundle.DEFAULT_CONFIG;
  List<ConnectionEntry> entries = ResultBundle.EMPTY_ENTRIES;
  String token = null;
  while (parcel.dataPosition() < k) {
    int j = parcel.readInt();
    // The low 16 bits of the header hold the field id. Unknown ids are skipped, so extra fields do
    // not break reading.
    switch (65535 & j) {
      case 1:
        config = ParcelReader.readParcelable(parcel, j, u2.RequestConfig.CREATOR);
        break;
      case 2:
        entries = ParcelReader.readParcelableList(parcel, j, ConnectionEntry.CREATOR);
        break;
      case 3:
        token = ParcelReader.readString(parcel, j);
        break;
      default:
        ParcelReader.skipUnknownField(parcel, j);
        break;
    }
  }
  ParcelReader.finishObjectHeader(parcel, k);
  return new ResultBundle(config, entries, token);
}

@Override
public final Object[] newArray(int i) {
  return new ResultBundle[i];
}
}
