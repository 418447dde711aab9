package app.model;

import g4.b_2;

/**
 * Api呼び出し後のエラーレスポンス
 */
public final class ErrorResponse {

    /**
     * メッセージ番号
     */
    @b_2("code")
    private String code;

    /**
     * メッセージ内容
     */
    @b_2("message")
    private String message;

}
