package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.ResponseExtras;
import app.core.ConfigData;

public final class ConfigResponse extends ParcelableBase {

	/**
	 * Defaults are version 1, ConfigData(8, null) and no extras.
	 */
	public ConfigResponse() {
		this.version = 1;
		this.config = new ConfigData(8, null);
		this.extras = null;
	}
	public int version;
	
	public final ConfigData config;
	
	public final ResponseExtras extras;
		
    public ConfigResponse(int version, ConfigData config, ResponseExtras extras) {
        this.version = version;
        this.config = config;
        this.extras = extras;
    }

public static final Parcelable.Creator<ConfigResponse> CREATOR = new ConfigResponseCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The whole object sits in a sized header so a reader can jump to its end. Field 1 is a
        // 4-byte int with an inline size; fields 2 and 3 are left out when null.
        int objHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 2, this.config, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.extras, flags);
        ParcelWriter.endObjectHeader(parcel, objHeader);
    }

}
