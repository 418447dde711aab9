/*
 * Check-in reply with a schedule ID, a serial number and a result string; isSuccess is true only
 * when result equals "OK", so a missing result reads as failure.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * チェックインAPIのレスポンス
 */
public final class CheckinResult {

    @SerializedName("sales_schedule_id")
    private String salesScheduleId;

    @SerializedName("serial_number")
    private String serialNumber;

    @SerializedName("result")
    private String result;

    public final String getSalesScheduleId() {
        return salesScheduleId;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    public final boolean isSuccess() {
        return "OK".equals(result);
    }

}
