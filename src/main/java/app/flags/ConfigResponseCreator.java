package app.flags;

import android.os.Parcel;

import app.common.ResponseExtras;
import app.core.ConfigData;

public final class ConfigResponseCreator implements android.os.Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel parcel) {
		int header = ParcelReader.readHeader(parcel);
		int versionCode = 0;
        ConfigData config = null;
        ResponseExtras stageRecords = null;

		// Reads fields until the end position returned by readHeader. Ids 1 to 3 match
		// ConfigResponse.writeToParcel, and absent fields stay 0 or null.
		while (parcel.dataPosition() < header) {
			int field = parcel.readInt();
			switch (0xFFFF & field) {
			case 1:
				versionCode = ParcelReader.readInt(parcel, field);
				break;
			case 2:
				config = (ConfigData) ParcelReader.readParcelable(parcel, field, ConfigData.CREATOR);
				break;
			case 3:
				stageRecords = (ResponseExtras) ParcelReader.readParcelable(parcel, field, ResponseExtras.CREATOR);
				break;
			default:
				ParcelReader.skipUnknownField(parcel, field);
				break;
			}

		}
		ParcelReader.finishObjectHeader(parcel, header);
		return new ConfigResponse(versionCode, config, stageRecords);
	}

	@Override
	public final Object[] newArray(int i) {
		return new ConfigResponse[i];
	}
}
