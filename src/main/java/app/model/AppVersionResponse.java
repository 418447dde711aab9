/*
 * Holds the app-version reply as Gson maps it from JSON: whether a newer version exists, whether
 * updating is forced, a message and a store URL; absent boolean keys read as false.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 最新バージョン取得APIのレスポンス
 */
public final class AppVersionResponse {

    @SerializedName("has_new_version")
    private boolean hasNewVersion;

    @SerializedName("is_force")
    private boolean isForce;

    @SerializedName("message")
    private String message;

    @SerializedName("store_url")
    private String storeUrl;

    public final String getMessage() {
        return message;
    }

    public final String getStoreUrl() {
        return storeUrl;
    }

    public final boolean isForce() {
        return isForce;
    }

    public final boolean hasNewVersion() {
        return hasNewVersion;
    }

}
