/*
 * Parcelable result that carries a version number, a ConnectionResult and an optional
 * ResolveAccountResponse as a field-tagged parcel, which ConfigResponseCreator reads back. A null
 * config or extras is left out of the parcel, so the reader sees null for that field.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.ResolveAccountResponse;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class ConfigResponse extends AbstractSafeParcelable {

	/**
	 * Defaults are version 1, ConnectionResult(8, null) and no extras.
	 */
	public ConfigResponse() {
		this.version = 1;
		this.config = new ConnectionResult(8, null);
		this.extras = null;
	}
	public int version;
	
	public final ConnectionResult config;
	
	public final ResolveAccountResponse extras;
		
    public ConfigResponse(int version, ConnectionResult config, ResolveAccountResponse extras) {
        this.version = version;
        this.config = config;
        this.extras = extras;
    }

public static final Parcelable.Creator<ConfigResponse> CREATOR = new ConfigResponseCreator();

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The 4-byte length is packed into the header's upper 16 bits, here (4 << 16) | 1, so no
        // size placeholder follows and the int is written directly after it.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 2, this.config, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.extras, flags);
        // Back-fills the object's total size so a reader knows where the object ends.
        ParcelWriter.endObjectHeader(parcel, objHeader);
    }

}
