package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Stand-in for Play services location's internal device-orientation request (not public in
 * play-services-location 17.0.0). The app sets none of its options, so it carries none: it is
 * written as an empty object, and reading skips whatever fields a parcel holds.
 */
public final class RequestConfig extends AbstractSafeParcelable {

    /** Reads a request, skipping every field. */
    public static final Parcelable.Creator<RequestConfig> CREATOR =
            new Parcelable.Creator<RequestConfig>() {
                @Override
                public RequestConfig createFromParcel(Parcel parcel) {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    while (parcel.dataPosition() < end) {
                        SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
                    }
                    SafeParcelReader.ensureAtEnd(parcel, end);
                    return new RequestConfig();
                }

                @Override
                public RequestConfig[] newArray(int size) {
                    return new RequestConfig[size];
                }
            };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.endObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }

    /** With no options, every request equals every other. */
    @Override
    public boolean equals(Object obj) {
        return obj instanceof RequestConfig;
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
