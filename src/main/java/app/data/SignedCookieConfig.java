/*
 * Holds cookie scope settings and a signer, and turns the signer's values into a CloudFront cookie
 * header string.
 */
package app.data;

import app.model.SignedCookies;

public final class SignedCookieConfig {

    public String domain;
    public String path;
    public SignedCookies signer;
    public boolean secureOnly;

    public SignedCookieConfig(String domain, String path, SignedCookies signer, boolean secureOnly) {
        this.domain = domain;
        this.path = path;
        this.signer = signer;
        this.secureOnly = secureOnly;
    }

    /**
     * Joins policy, signature and key-pair id as name=value pairs, each ending in a semicolon; a
     * null signer gives an empty string, and domain, path and secureOnly are left out.
     */
    public final String buildCookieHeader() {
        return signer != null
                ? "CloudFront-Policy=" + signer.getPolicy() + ";" +
                "CloudFront-Signature" + "=" + signer.getSignature() + ";" +
                "CloudFront-Key-Pair-Id" + "=" + signer.getKeyPairId() + ";" : "";

    }
}
