/*
 * Request body for check-in, filled once through the constructor and serialized by Gson; the
 * coordinates travel as strings, and nothing can change the fields afterwards.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * チェックインAPIのリクエスト
 */
public final class CheckinRequest {

    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("sales_venue_id")
    private String salesVenueId;

    @SerializedName("user_id")
    private String userId;

    public CheckinRequest(String latitude, String longitude, String salesVenueId, String userId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.salesVenueId = salesVenueId;
        this.userId = userId;
    }

}
