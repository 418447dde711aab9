package app.flags;

import android.os.Parcel;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

/**
 * Builds a LocationRequestInternal. Ids 2 to 4 are not read and are skipped as unknown.
 */
public final class RequestCreator implements android.os.Parcelable.Creator {
	@Override
    public final Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        LocationRequest locationRequest = null;
        String str = null;
        String locationSettingsRequest = null;
        boolean isAlwaysShow = false;
        boolean isNoBle = false;
        boolean isExemptFromThrottle = false;
        // The entries stay DEFAULT_ENTRIES when field 5 is absent; the booleans default to false
        // and the strings to null.
        List locationSettingsRequest2 = LocationRequestInternal.DEFAULT_ENTRIES;
        while (parcel.dataPosition() < i) {
            int field = parcel.readInt();
            switch (0xFFFF & field) {
                case 1:
                    locationRequest = (LocationRequest) ParcelReader.readParcelable(parcel, field, LocationRequest.CREATOR);
                    break;
                case 5:
                    locationSettingsRequest2 = (List)ParcelReader.readParcelableList(parcel, field, ConnectionEntry.CREATOR);
                    break;
                case 6:
                    // Field 6 becomes the third constructor argument and field 10 the last one.
                    // Keep this mapping in line with the writer.
                    locationSettingsRequest = ParcelReader.readString(parcel, field);
                    break;
                case 7:
                    isAlwaysShow = ParcelReader.readBoolean(parcel, field);
                    break;
                case 8:
                    isNoBle = ParcelReader.readBoolean(parcel, field);
                    break;
                case 9:
                    isExemptFromThrottle = ParcelReader.readBoolean(parcel, field);
                    break;
                case 10:
                    str = ParcelReader.readString(parcel, field);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, i);
        // The argument order must match the LocationRequestInternal constructor.
        return new LocationRequestInternal(locationRequest, locationSettingsRequest2, locationSettingsRequest, isAlwaysShow, isNoBle, isExemptFromThrottle, str);
    }

	@Override
    public final Object[] newArray(int i) {
        return new LocationRequestInternal[i];
    }
	
}
