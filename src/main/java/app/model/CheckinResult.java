package app.model;

import g4.b_2;

/**
 * チェックインAPIのレスポンス
 */
public final class CheckinResult {

    @b_2("sales_schedule_id")
    private String salesScheduleId;

    @b_2("serial_number")
    private String serialNumber;

    @b_2("result")
    private String result;

    public final String getSalesScheduleId() {
        return salesScheduleId;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Only an exact, case-sensitive "OK" counts; a null or other result is failure.
     */
    public final boolean isSuccess() {
        return "OK".equals(result);
    }

}
