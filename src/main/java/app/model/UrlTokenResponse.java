/*
 * Holds the single url_token string, null when the key is absent.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * ID認証APIのレスポンス
 */
public final class UrlTokenResponse {

    @SerializedName("url_token")
    private String urlToken;

    public final String getUrlToken() {
        return urlToken;
    }

}
