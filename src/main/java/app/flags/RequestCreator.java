/*
 * Rebuilds a LocationRequestInternal from a field-tagged parcel, reading headers until the
 * object's end position and switching on the low 16 bits of each. Field ids 1 and 5 to 10 are
 * read, and any other id is skipped. An absent field keeps the value set before the loop: null for
 * the request and strings, false for the flags, and LocationRequestInternal.DEFAULT_ENTRIES for
 * the client identity list.
 */
package app.flags;

import android.os.Parcel;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class RequestCreator implements android.os.Parcelable.Creator {
	@Override
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        LocationRequest locationRequest = null;
        String str = null;
        String locationSettingsRequest = null;
        boolean isAlwaysShow = false;
        boolean isNoBle = false;
        boolean isExemptFromThrottle = false;
        // A present field 5 replaces this default with a newly read list of ClientIdentity.
        List locationSettingsRequest2 = LocationRequestInternal.DEFAULT_ENTRIES;
        while (parcel.dataPosition() < i) {
            int field = parcel.readInt();
            switch (0xFFFF & field) {
                case 1:
                    locationRequest = (LocationRequest) SafeParcelReader.createParcelable(parcel, field, LocationRequest.CREATOR);
                    break;
                case 5:
                    locationSettingsRequest2 = (List)SafeParcelReader.createTypedList(parcel, field, ClientIdentity.CREATOR);
                    break;
                case 6:
                    locationSettingsRequest = SafeParcelReader.createString(parcel, field);
                    break;
                case 7:
                    isAlwaysShow = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case 8:
                    isNoBle = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case 9:
                    isExemptFromThrottle = SafeParcelReader.readBoolean(parcel, field);
                    break;
                case 10:
                    str = SafeParcelReader.createString(parcel, field);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, i);
        // Constructor order differs from field order: the request, then field 5's list, field 6's
        // string, the field 7, 8 and 9 booleans, and field 10's string last.
        return new LocationRequestInternal(locationRequest, locationSettingsRequest2, locationSettingsRequest, isAlwaysShow, isNoBle, isExemptFromThrottle, str);
    }

	@Override
    public final Object[] newArray(int i) {
        return new LocationRequestInternal[i];
    }
	
}
