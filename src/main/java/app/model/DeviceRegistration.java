package app.model;

import app.database.CartLine;
import g4.b_2;

/**
 * デバイス登録情報APIのリクエスト
 */
public final class DeviceRegistration {

    @b_2("user_id")
    private String userId;

    @b_2("device_token")
    private String deviceToken;

    @b_2("device_id")
    private String deviceId;

    @b_2("os_version")
    private String osVersion;

    @b_2("app_version")
    private String appVersion;

    @b_2("device_name")
    private String deviceName;

    /**
     * Each request field takes a differently named CartLine field. Values, null included, are
     * copied unchanged and not validated.
     */
    public DeviceRegistration(CartLine c) {
        userId = c.guestId;
        deviceToken = c.accountToken;
        deviceId = c.paymentId;
        osVersion = c.promotionCode;
        appVersion = c.couponCode;
        deviceName = c.couponValue;
    }

}
