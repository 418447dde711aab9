package app.model;

import app.database.CartLine;
import com.google.gson.annotations.SerializedName;

/**
 * デバイス登録情報APIのリクエスト
 */
public final class DeviceRegistration {

    @SerializedName("user_id")
    private String userId;

    @SerializedName("device_token")
    private String deviceToken;

    @SerializedName("device_id")
    private String deviceId;

    @SerializedName("os_version")
    private String osVersion;

    @SerializedName("app_version")
    private String appVersion;

    @SerializedName("device_name")
    private String deviceName;

    /**
     * Each request field takes the User row's field of the same meaning (the device fields are
     * set on the row by CheckinTask). Values, null included, are copied unchanged.
     */
    public DeviceRegistration(CartLine c) {
        userId = c.userId;
        deviceToken = c.deviceToken;
        deviceId = c.androidId;
        osVersion = c.osVersion;
        appVersion = c.appVersion;
        deviceName = c.model;
    }

}
