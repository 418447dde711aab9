/*
 * Gson-mapped error body with code and message fields; only the message is exposed through a
 * getter.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public final class ErrorResponse {

    @SerializedName("code")
    private String code;
    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }
}
