package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusResultCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Only field 1 is read and all other ids are skipped. Without field 1, status stays null.
    int k = ParcelReader.readObjectHeader(parcel);
    Status status = null;
    while (parcel.dataPosition() < k) {
      int j = parcel.readInt();
      if ((65535 & j) != 1) {
        ParcelReader.skipUnknownField(parcel, j);
      } else {
        status = ParcelReader.readParcelable(parcel, j, Status.CREATOR);
      }
    }
    ParcelReader.finishObjectHeader(parcel, k);
    return new StatusResult(status);
  }

  @Override
  public final Object[] newArray(int i) {
    return new StatusResult[i];
  }
}
