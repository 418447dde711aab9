package app.model;

import g4.b_2;

/**
 * チェックインAPIのリクエスト
 */
public final class CheckinRequest {

    @b_2("latitude")
    private String latitude;

    @b_2("longitude")
    private String longitude;

    @b_2("sales_venue_id")
    private String salesVenueId;

    @b_2("user_id")
    private String userId;

    /**
     * Coordinates arrive as strings; nothing here parses them or checks their range.
     */
    public CheckinRequest(String latitude, String longitude, String salesVenueId, String userId) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.salesVenueId = salesVenueId;
        this.userId = userId;
    }

}
