/*
 * Parcelable sign-in result with a version, a status code and an optional Intent, written as
 * fields 1 to 3 and read back by SignInResultCreator; getStatus turns the code into a Status.
 */
package app.flags;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class SignInResult extends AbstractSafeParcelable implements Result {
  public int version;
  public int statusCode;
  public Intent data;

  /**
   * The no-argument form uses version 2, while SignInResultCreator falls back to version 0 when a
   * parcel lacks field 1.
   */
  public SignInResult() {
    this.version = 2;
    this.statusCode = 0;
    this.data = null;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int paramInt) {
    int position = ParcelWriter.beginObjectHeader(parcel, 20293);
    int versionCode = this.version;
    ParcelWriter.writeHeader(parcel, 1, 4);
    parcel.writeInt(versionCode);
    int resultCode = this.statusCode;
    ParcelWriter.writeHeader(parcel, 2, 4);
    parcel.writeInt(resultCode);
    // A null Intent is passed to writeParcelable as is, and the creator leaves data null when
    // field 3 is missing.
    ParcelWriter.writeParcelable(parcel, 3, this.data, paramInt);
    ParcelWriter.endObjectHeader(parcel, position);
  }

  public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();

  public SignInResult(int version, int statusCode, Intent data) {
    this.version = version;
    this.statusCode = statusCode;
    this.data = data;
  }

  @Override
  public final Status getStatus() {
    // A status code of 0 gives Status.RESULT_SUCCESS, and any other code, negatives included,
    // gives Status.RESULT_CANCELED.
    if (this.statusCode == 0) {
      return Status.RESULT_SUCCESS;
    }
    return Status.RESULT_CANCELED;
  }
}
