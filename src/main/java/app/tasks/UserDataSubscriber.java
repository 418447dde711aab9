/*
 * Serves two DataRepository operations selected by mode. Mode 0 reads all dictionary rows and
 * emits them as a ListStatus. Any other mode looks up the stored user, requests a URL token for
 * that user id synchronously through the API, parses the reply with DataRepository.parseResponse
 * and emits a StatusMessage holding the status and token. Database failures go to onError only
 * while the subscriber is attached; API replies without usable data become a NetworkError status.
 */
package app.tasks;

import app.config.ResultType;
import app.data.ListStatus;
import app.data.StatusMessage;
import app.database.CartLine;
import app.database.Movie;
import app.model.ApiResponse;
import app.model.UrlTokenResponse;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public final class UserDataSubscriber implements SingleOnSubscribe {
  public final int mode;
  public final DataRepository dataSource;

  public UserDataSubscriber(DataRepository dataSource, int mode) {
    this.mode = mode;
    this.dataSource = dataSource;
  }

  /**
   * mode 0: 辞書一覧を取得する。それ以外: トークンを取得する。
   */
  @Override
  public void subscribe(SingleEmitter observer) {
    DataRepository dataRepository;
    switch (mode) {
      case 0:
        dataRepository = dataSource;

        Objects.requireNonNull(dataRepository);
        try {
          List<Movie> list = dataRepository.database.selectFromDictionary().toList();
          observer.onSuccess(new ListStatus(list));
        } catch( Exception e) {
            // 中断処理では何もしない
            if (!observer.isDisposed()) {
              observer.onError(e);
            }
          }

        break;
      default:
        dataRepository = dataSource;

        Objects.requireNonNull(dataRepository);
        try {
          // InternalError with a null url is what gets emitted when no user is stored.
          ResultType status = ResultType.InternalError;
          String url = null;
          CartLine cartLine = (CartLine) dataRepository.database.selectFromUser().valueOrNull();

          if (cartLine != null) {
            ApiResponse<UrlTokenResponse> response;

            try {
              Response<String> responseBody = dataRepository.api.getToken(cartLine.userId).execute();

              response = dataRepository.parseResponse(responseBody, UrlTokenResponse.class);
            } catch (Exception e) {
              e.printStackTrace();
              // Request and parse exceptions are wrapped rather than rethrown, so they flow into
              // the status check below instead of the outer catch.
              response = new ApiResponse<>(e);
            }

            // parseResponse returns null for codes other than 200, 400 and 500, so a null response
            // is checked before reading data; e.g. a 404 reply yields NetworkError.
            final UrlTokenResponse data = response != null ? response.data : null;
            // A 400 or 500 reply parses to an ApiResponse with null data, which also lands in
            // NetworkError.
            if (data != null && response.status == ResultType.Success) {
              status = ResultType.Success;
              url = data.getUrlToken();
            } else {
              status = ResultType.NetworkError;
            }
          }

          observer.onSuccess(new StatusMessage(status, url));
        } catch(Exception e) {
          // 中断処理では何もしない
          if (!observer.isDisposed()) {
            observer.onError(e);
          }
        }

        break;
    }
  }
}
