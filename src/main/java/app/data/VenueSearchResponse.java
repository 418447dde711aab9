/*
 * Gson-mapped search reply holding the venue list under result_venues and an error object; either
 * getter returns null when its key is absent.
 */
package app.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class VenueSearchResponse {

    @SerializedName("result_venues")
    private List<Venue> resultVenues;
    @SerializedName("error")
    private ErrorResponse error;

    public final ErrorResponse getError() {
        return this.error;
    }

    public final List<Venue> getResultVenues() {
        return this.resultVenues;
    }
}
