/*
 * Gson-mapped venue entry that is read through getters; receive is a boxed Boolean, so it is null
 * when its key is absent from the JSON.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public final class Venue {

    @SerializedName("sales_venue_id")
    private String salesVenueId;
    @SerializedName("receive")
    private Boolean receive;

    public final Boolean getReceive() {
        return this.receive;
    }

    public final String getSalesVenueId() {
        return this.salesVenueId;
    }
}
