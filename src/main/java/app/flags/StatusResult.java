/*
 * Parcelable Result that wraps one Status, written as field 1 and rebuilt by StatusResultCreator.
 * getStatus returns the wrapped value unchanged, null included.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StatusResult extends AbstractSafeParcelable implements Result {
  public final Status status;

  public StatusResult(Status status) {
    this.status = status;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int paramInt) {
    int position = ParcelWriter.beginObjectHeader(parcel, 20293);
    // A null status is handed to writeParcelable as is, and it reads back as null because the
    // creator's default is null.
    ParcelWriter.writeParcelable(parcel, 1, this.status, paramInt);
    ParcelWriter.endObjectHeader(parcel, position);
  }

  public static final Parcelable.Creator<StatusResult> CREATOR = new StatusResultCreator();

  @Override
  public final Status getStatus() {
    return this.status;
  }

  static {
    new StatusResult(Status.RESULT_SUCCESS);
  }
}
