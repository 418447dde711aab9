package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Play services location's internal wrapper of a LocationRequest (not public in
 * play-services-location 17.0.0). Field ids are the ones RequestCreator reads.
 */
public final class LocationRequestInternal extends AbstractSafeParcelable {

    /** Entries used when a parcel has no field 5. */
    public static final List<ClientIdentity> DEFAULT_ENTRIES = Collections.emptyList();

    /** Reads the fields written by {@link #writeToParcel}. */
    public static final Parcelable.Creator<LocationRequestInternal> CREATOR = new RequestCreator();

    /** The wrapped request (field 1). */
    public final LocationRequest request;
    /** Clients the request is made for (field 5). */
    public final List<ClientIdentity> entries;
    /** Tag of the request (field 6). */
    public final String tag;
    /** Flags of fields 7, 8 and 9. */
    public final boolean alwaysShow;
    public final boolean noBle;
    public final boolean exemptFromThrottle;
    /** Module that made the request (field 10). */
    public final String moduleId;

    /** Arguments in RequestCreator's order: fields 1, 5, 6, 7, 8, 9 and 10. */
    public LocationRequestInternal(LocationRequest request, List<ClientIdentity> entries, String tag,
            boolean alwaysShow, boolean noBle, boolean exemptFromThrottle, String moduleId) {
        this.request = request;
        this.entries = entries;
        this.tag = tag;
        this.alwaysShow = alwaysShow;
        this.noBle = noBle;
        this.exemptFromThrottle = exemptFromThrottle;
        this.moduleId = moduleId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int position = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, request, flags);
        ParcelWriter.writeParcelableList(parcel, 5, entries);
        ParcelWriter.writeString(parcel, 6, tag);
        writeBoolean(parcel, 7, alwaysShow);
        writeBoolean(parcel, 8, noBle);
        writeBoolean(parcel, 9, exemptFromThrottle);
        ParcelWriter.writeString(parcel, 10, moduleId);
        ParcelWriter.endObjectHeader(parcel, position);
    }

    private static void writeBoolean(Parcel parcel, int field, boolean value) {
        ParcelWriter.writeHeader(parcel, field, 4);
        parcel.writeInt(value ? 1 : 0);
    }
}
