/*
 * Parsing stops at the end position returned by validateObjectHeader, and unknown field ids are
 * skipped rather than rejected.
 */
package app.flags;

import android.os.Parcel;

import com.google.android.gms.common.internal.ResolveAccountRequest;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ServiceRequest from a field-tagged parcel: field 1 is the version code, field 2 a
 * ResolveAccountRequest.
 */
public final class ServiceRequestCreator implements android.os.Parcelable.Creator {
	@Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        // A missing field 1 leaves version 0, and a missing field 2 leaves a null
        // ResolveAccountRequest.
        int versionCode = 0;
        ResolveAccountRequest client = null;
        while (parcel.dataPosition() < i) {
            int field = parcel.readInt();
            // The field id is the low 16 bits of the header. SafeParcelReader uses the upper bits,
            // which hold an inline size or the 0xffff marker for a size that follows the header.
            switch (0xFFFF & field) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    client = (ResolveAccountRequest) SafeParcelReader.createParcelable(parcel, field, ResolveAccountRequest.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        // Confirms that the loop finished exactly at the object's end position.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new ServiceRequest(versionCode, client);
    }

	@Override
    public final Object[] newArray(int i) {
        return new ServiceRequest[i];
    }
}
