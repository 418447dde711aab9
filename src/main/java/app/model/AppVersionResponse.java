package app.model;

import g4.b_2;

/**
 * 最新バージョン取得APIのレスポンス
 */
public final class AppVersionResponse {

    @b_2("has_new_version")
    private boolean hasNewVersion;

    @b_2("is_force")
    private boolean isForce;

    @b_2("message")
    private String message;

    @b_2("store_url")
    private String storeUrl;

    public final String getMessage() {
        return message;
    }

    public final String getStoreUrl() {
        return storeUrl;
    }

    /**
     * Both flags are false unless assigned. isForce is read apart from hasNewVersion, so callers
     * decide how the two combine.
     */
    public final boolean isForce() {
        return isForce;
    }

    public final boolean hasNewVersion() {
        return hasNewVersion;
    }

}
