/*
 * Supplies dictionary list, URL token and dictionary update operations as Single sources, each
 * built from a subscriber object that receives this repository and a mode and uses its API client
 * and database. Those subscribers call parseResponse to turn raw Retrofit string bodies into
 * ApiResponse objects. dispose and isDisposed act on a CompositeDisposable created in the
 * constructor.
 */
package app.tasks;

import app.config.ResultType;
import app.data.ListStatus;
import app.data.StatusMessage;
import app.data3.OrderService;
import app.model.ApiResponse;
import app.model.ErrorResponse;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import retrofit2.Response;

/**
 * 辞書一覧やトークンの取得を行う。
  */
public final class DataRepository implements OrderService {
  /**
   * After dispose, a CompositeDisposable disposes any later addition immediately.
   */
  public CompositeDisposable disposables;

  // 一般的なパラメータ
  public ApiInterface api;
  public OrmaDatabase database;

  public DataRepository(ApiInterface api, OrmaDatabase database) {
    this.disposables = new CompositeDisposable();

    this.api = api;
    this.database = database;
  }

  @Override // app.data3.OrderService
  public Single<ListStatus> getCart() {
    // Mode 0 of UserDataSubscriber reads every dictionary row.
    return Single.create(new UserDataSubscriber(this, 0));
  }

  @Override // app.data3.OrderService
  public Single<StatusMessage> getPaymentMethods() {
    // Any non-zero mode of UserDataSubscriber requests the URL token for the stored user.
    return Single.create(new UserDataSubscriber(this, 1));
  }

  @Override // app.data3.OrderService
  public Single<ResultType> sendVerification(String dictionaryId, boolean isMoviePrepare) {
    // Mode 0 of MultiModeSubscriber runs DictionaryUpdateTask inside a database transaction.
    return Single.create(new MultiModeSubscriber(this, dictionaryId, isMoviePrepare, 0));
  }

  @Override // app.data3.OrderService
  public void dispose() {
    this.disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return this.disposables.isDisposed();
  }

    /**
     * 応答されたAPIレスポンスをクラスにパース
     * @param response apiレスポンス
     * @param c model
     * @param <TModel> model
     * @return model
     */
    public final <TModel> ApiResponse<TModel> parseResponse(Response<String> response, Class<TModel> c) {
        ApiResponse<TModel> apiResponse = null;

        // Codes other than 200, 400 and 500 leave apiResponse null, so callers must handle a null
        // return; e.g. a 404 reply returns null.
        switch (response.code())
        {
            case 200:
                // 200はapiResponseに変換
                apiResponse = new ApiResponse<>(new Gson().fromJson(response.body(), c));
                break;
            case 400:
            case 500:
                // エラー内容はパースのみ行い、データなしのレスポンスとする
                ErrorResponse errorResponse = new Gson().fromJson(response.body(), ErrorResponse.class);
                // The parsed error body is not used; the result carries no data, so callers that
                // require data see a failure.
                apiResponse = new ApiResponse<>((TModel) null);
                break;
            default:
                break;
        }

        return apiResponse;
    }
}
