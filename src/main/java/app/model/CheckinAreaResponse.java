/*
 * Carries the check-in area reply: a result string plus a list of areas, each pairing a sales
 * schedule ID with a sales venue ID.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * チェックインエリア判定APIのレスポンス
 */
public final class CheckinAreaResponse {

    @SerializedName("result")
    private String result;

    /**
     * Starts as an empty list, so a reply without checkin_area still gives a non-null list.
     */
    @SerializedName("checkin_area")
    private List<CheckinArea> checkinArea = new ArrayList<>();

    public final List<CheckinArea> getCheckinArea() {
        return checkinArea;
    }

    /**
     * Only the exact string "OK" counts as success; a missing result gives false without a
     * NullPointerException because the literal is the receiver.
     */
    public final boolean isSuccess() {
        return "OK".equals(result);
    }

    public static final class CheckinArea {

        @SerializedName("sales_schedule_id")
        private String salesScheduleId;

        @SerializedName("sales_venue_id")
        private String salesVenueId;

        public final String getSalesScheduleId() {
            return salesScheduleId;
        }

        public final String getSalesVenueId() {
            return salesVenueId;
        }

    }

}
