/*
 * Couples an enabled switch with a set of signed cookie values, stored as passed.
 */
package app.data;

import app.model.SignedCookies;

public final class SignedUrlConfig {

    public boolean enabled;
    public SignedCookies config;

    public SignedUrlConfig(boolean enabled, SignedCookies config) {
        this.enabled = enabled;
        this.config = config;
    }
}
