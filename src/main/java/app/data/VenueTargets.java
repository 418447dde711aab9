/*
 * Gson-mapped body listing target venues under target_venues; the outer list has no getter, so it
 * is filled through the constructor or by Gson.
 */
package app.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class VenueTargets {

    @SerializedName("target_venues")
    private List<TargetVenue> targetVenues;

    public VenueTargets(List<TargetVenue> targetVenues) {
        this.targetVenues = targetVenues;
    }

    /**
     * One target, a sales venue id and a receive flag, mapped to the same JSON keys that Venue
     * reads.
     */
    public static final class TargetVenue {

        @SerializedName("sales_venue_id")
        private String salesVenueId;
        @SerializedName("receive")
        private Boolean receive;

        /**
         * Receive is boxed, so null is accepted, and Gson leaves null fields out when serializing
         * by default.
         */
        public TargetVenue(String salesVenueId, Boolean receive) {
            this.salesVenueId = salesVenueId;
            this.receive = receive;
        }

        public final String getSalesVenueId() {
            return this.salesVenueId;
        }

        public final Boolean getReceive() {
            return this.receive;
        }
    }
}
