package app.model;

import g4.b_2;

/**
 * ID認証APIのレスポンス
 */
public final class UrlTokenResponse {

    @b_2("url_token")
    private String urlToken;

    /**
     * Null until assigned; this class has no constructor or setter.
     */
    public final String getUrlToken() {
        return urlToken;
    }

}
