package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * Api呼び出し後のエラーレスポンス
 */
public final class ErrorResponse {

    /**
     * メッセージ番号
     */
    @SerializedName("code")
    private String code;

    /**
     * メッセージ内容
     */
    @SerializedName("message")
    private String message;

}
