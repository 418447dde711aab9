package app.flags;

import android.os.Parcel;

import app.common.StageRecord;

/**
 * Rebuilds a ServiceRequest from a field-tagged parcel: field 1 is the version code, field 2 a
 * StageRecord.
 */
public final class ServiceRequestCreator implements android.os.Parcelable.Creator {
	@Override
    public final Object createFromParcel(Parcel parcel) {
        int i = ParcelReader.readHeader(parcel);
        int versionCode = 0;
        StageRecord client = null;
        while (parcel.dataPosition() < i) {
            int field = parcel.readInt();
            // The low 16 bits of the header word carry the field id. Unknown ids are skipped, and
            // absent fields stay 0 and null.
            switch (0xFFFF & field) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, field);
                    break;
                case 2:
                    client = (StageRecord) ParcelReader.readParcelable(parcel, field, StageRecord.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, field);
                    break;
            }
        }
        ParcelReader.finishObjectHeader(parcel, i);
        return new ServiceRequest(versionCode, client);
    }

	@Override
    public final Object[] newArray(int i) {
        return new ServiceRequest[i];
    }
}
