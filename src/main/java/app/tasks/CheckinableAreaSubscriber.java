/*
 * Fetches the check-in area for a coordinate and emits it as an OptionResult. The API call runs
 * synchronously on the subscribing thread, the repository parses its body, and any outcome other
 * than a parsed successful response with data becomes NetworkError with null data.
 */
package app.tasks;

import app.config.ResultType;
import app.data.OptionResult;
import app.model.ApiResponse;
import app.model.CheckinAreaResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import retrofit2.Response;

public final class CheckinableAreaSubscriber implements SingleOnSubscribe {
  public final CheckinRepository repository;
  public final double latitude;
  public final double longitude;

  public CheckinableAreaSubscriber(CheckinRepository repository, double latitude, double longitude) {
    this.repository = repository;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  /**
   * チェックイン可能なエリアを取得する
   */
  @Override // io.reactivex.SingleOnSubscribe
  public void subscribe(SingleEmitter observer) {
    CheckinRepository dataSource;

    dataSource = this.repository;

    try {
      ResultType status;
      CheckinAreaResponse data = null;
      ApiResponse response;

      try {
        // execute performs the request synchronously, blocking the thread that subscribed.
        Response<String> responseBody = dataSource.api.getCheckinableArea(this.latitude, this.longitude).execute();

        response = dataSource.parseResponse(responseBody, CheckinAreaResponse.class);
      } catch (Exception e) {
        e.printStackTrace();
        // Request and parse failures are wrapped in an ApiResponse so they flow into the status
        // check below instead of the outer catch.
        response = new ApiResponse<>(e);
      }

      // A null response, non-success status or missing data all produce NetworkError.
      if (response != null && response.status == ResultType.Success && response.data != null) {
        status = ResultType.Success;
        data = (CheckinAreaResponse) response.data;
      } else {
        status = ResultType.NetworkError;
      }

      // A result value is emitted in every case that reaches here; onError is kept for failures of
      // the emission itself.
      observer.onSuccess(new OptionResult(status, data));
    } catch (Exception e2) {
      // 中断処理では何もしない
      if (!observer.isDisposed()) {
        observer.onError(e2);
      }
    }
  }
}
