/*
 * Holds the three values of a signed cookie set: key pair ID, policy and signature. It is the only
 * model here with setters, so the same object can be filled by Gson or built and changed by hand.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * 署名付きCookieの情報
 */
public final class SignedCookies {

    /**
     * キーペアID
     */
    @SerializedName("key_pair_id")
    private String keyPairId;

    /**
     * ポリシー
     */
    @SerializedName("policy")
    private String policy;

    /**
     * 署名
     */
    @SerializedName("signature")
    private String signature;

    // ---------- プロパティ ----------

    public final String getKeyPairId() {
        return keyPairId;
    }
    public final String getPolicy() {
        return policy;
    }
    public final String getSignature() {
        return signature;
    }
    /**
     * Each setter stores the value as given, null included, with no validation.
     */
    public final void setKeyPairId(String value) {
        this.keyPairId = value;
    }
    public final void setPolicy(String value) {
        this.policy = value;
    }
    public final void setSignature(String value) {
        this.signature = value;
    }

}
