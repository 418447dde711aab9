/*
 * Wraps one API call outcome: a Success status with the decoded body in data, or an error status
 * picked from the exception type, with data left null.
 */
package app.model;

import app.config.ResultType;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class ApiResponse<TModel> {

    public ResultType status;
    public TModel data;

    /**
     * 失敗時のコンストラクタ
     * @param e 例外
     */
    public ApiResponse(Exception e) {
        // Timeout is checked first, then unknown host; any other exception, such as a plain
        // IOException, becomes InternalError.
        status = e instanceof SocketTimeoutException ? ResultType.TimeoutError : e instanceof
                UnknownHostException ? ResultType.NoInternetError : ResultType.InternalError;
    }

    /**
     * 成功時のコンストラクタ
     * @param data レスポンスデータ
     */
    public ApiResponse(Object data) {
        status = ResultType.Success;
        this.data = (TModel) data;
    }

}
