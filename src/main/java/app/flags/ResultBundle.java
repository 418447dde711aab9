/*
 * Parcelable holding a RequestConfig, a list of ClientIdentity entries and a token, written as
 * fields 1 to 3 and read back by ResultBundleCreator. EMPTY_ENTRIES and DEFAULT_CONFIG are the
 * values the creator leaves in place when a field is absent, so such instances share those
 * objects.
 */
package app.flags;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.Collections;
import java.util.List;

public final class ResultBundle extends AbstractSafeParcelable {
  public static final List<ClientIdentity> EMPTY_ENTRIES = Collections.emptyList();
  public static final RequestConfig DEFAULT_CONFIG = new RequestConfig();
  
  @Override
  public final void writeToParcel(Parcel parcel, int paramInt) {
	    int i = ParcelWriter.beginObjectHeader(parcel, 20293);
	    ParcelWriter.writeParcelable(parcel, 1, this.config, paramInt);
	    ParcelWriter.writeParcelableList(parcel, 2, this.entries);
	    ParcelWriter.writeString(parcel, 3, this.token);
	    ParcelWriter.endObjectHeader(parcel, i);
	  }

	  public static final Parcelable.Creator<ResultBundle> CREATOR = new ResultBundleCreator();

	  public RequestConfig config;
	  public List<ClientIdentity> entries;
	  public String token;

	  public ResultBundle(RequestConfig config, List<ClientIdentity> entries, String token) {
	    this.config = config;
	    this.entries = entries;
	    this.token = token;
	  }

	  @Override
	  public final boolean equals(Object obj) {
	    if (!(obj instanceof ResultBundle)) {
	      return false;
	    }
	    ResultBundle other = (ResultBundle) obj;
	    if (!Objects.equal(this.config, other.config)) {
	      return false;
	    }
	    if (!Objects.equal(this.entries, other.entries)) {
	      return false;
	    }
	    if (!Objects.equal(this.token, other.token)) {
	      return false;
	    }

	    return true;
	  }

	  @Override
	  public final int hashCode() {
	    // Uses config alone, which still gives equal objects equal hashes because equals also
	    // requires equal configs; bundles that differ only in entries or token share a hash.
	    return config.hashCode();
	  }
}
