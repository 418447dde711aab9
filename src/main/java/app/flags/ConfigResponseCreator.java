/*
 * Rebuilds a ConfigResponse from the parcel that ConfigResponse.writeToParcel produces, reading
 * field headers until the object's end position.
 */
package app.flags;

import android.os.Parcel;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigResponseCreator implements android.os.Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int header = SafeParcelReader.validateObjectHeader(parcel);
		// Fields absent from the parcel keep these values: version 0 and null objects, unlike the
		// version 1 set by the no-argument constructor.
		int versionCode = 0;
        ConnectionResult config = null;
        ResolveAccountResponse stageRecords = null;

		while (parcel.dataPosition() < header) {
			int field = parcel.readInt();
			// The low 16 bits of each header hold the field id. Any id other than 1 to 3 is
			// skipped, so extra fields do not stop parsing.
			switch (0xFFFF & field) {
			case 1:
				versionCode = SafeParcelReader.readInt(parcel, field);
				break;
			case 2:
				config = (ConnectionResult) SafeParcelReader.createParcelable(parcel, field, ConnectionResult.CREATOR);
				break;
			case 3:
				stageRecords = (ResolveAccountResponse) SafeParcelReader.createParcelable(parcel, field, ResolveAccountResponse.CREATOR);
				break;
			default:
				SafeParcelReader.skipUnknownField(parcel, field);
				break;
			}

		}
		SafeParcelReader.ensureAtEnd(parcel, header);
		return new ConfigResponse(versionCode, config, stageRecords);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ConfigResponse[i];
	}
}
