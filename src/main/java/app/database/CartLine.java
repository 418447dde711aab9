package app.database;

/**
 * The row of the User table: this device's user and its check-in state.
 */
public final class CartLine {

    /**
     * The user's id, the primary key.
     */
    public String userId;

    /**
     * The push notification token registered for this device.
     */
    public String deviceToken;

    /**
     * Whether the user is checked in at a sales venue.
     */
    public boolean isCheckIn;

    /**
     * The sales venue of the check-in, or null.
     */
    public String checkInSalesVenueId;

    /**
     * The sales schedule of the check-in, or null.
     */
    public String checkInSaleScheduleId;

    /**
     * This app's version; set by CheckinTask for the device registration, not stored.
     */
    public String appVersion;

    /**
     * The OS version; set by CheckinTask for the device registration, not stored.
     */
    public String osVersion;

    /**
     * The device model; set by CheckinTask for the device registration, not stored.
     */
    public String model;

    /**
     * The device's Android id; set by CheckinTask for the device registration, not stored.
     */
    public String androidId;
}
