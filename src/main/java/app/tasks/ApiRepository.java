/*
 * Serves app data as RxJava Singles: each getter wraps a task or a CaseDispatcher constant in
 * Single.create. Nothing runs until a subscriber arrives, and the work runs again for each
 * subscriber. The tasks receive this repository and can reach its api and disposables fields.
 * parseSignature calls the API synchronously and turns the HTTP reply into an ApiResponse through
 * parseResponse.
 */
package app.tasks;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import jp.pritedor.tour.definition.ApiInterface;

import retrofit2.Response;

import app.data.DetailResult;
import app.data.LoadFlag;
import app.data.SignedUrlConfig;
import app.data3.SettingsRepository;
import app.model.ApiResponse;
import app.model.ErrorResponse;
import app.model.SignedCookies;

public final class ApiRepository implements SettingsRepository {
  public ApiInterface api;

  public CompositeDisposable disposables;

  public ApiRepository(ApiInterface api) {
    this.disposables = new CompositeDisposable();
    this.api = api;
  }

  public final ApiResponse<SignedCookies> parseSignature(String id) {
    try {
      // execute() blocks the calling thread until the reply arrives. Network or parse failures end
      // up in the catch and come back wrapped in an ApiResponse instead of being thrown.
      Response<String> response = this.api.getSignature(id).execute();
      return parseResponse(response, SignedCookies.class);
    } catch (Exception exception) {
      exception.printStackTrace();
      return new ApiResponse<>(exception);
    }
  }

  public final <TModel> ApiResponse<TModel> parseResponse(Response<String> response, Class<TModel> modelClass) {
    ApiResponse<TModel> apiResponse = null;
    // A 200 body is parsed with Gson into modelClass. A 400 or 500 body is parsed as
    // ErrorResponse, but the returned ApiResponse carries null. Any other code returns null
    // itself, so callers must handle a null ApiResponse.
    switch (response.code()) {
      case 200:
        apiResponse = new ApiResponse<TModel>(new Gson().fromJson(response.body(), modelClass));
        response.code();
        return apiResponse;
      case 400:
      case 500:
        new Gson().fromJson(response.body(), ErrorResponse.class);
        response.code();
        return new ApiResponse<TModel>((Object) null);
    }
    return apiResponse;
  }

  @Override
  public final Single<DetailResult> getStoreInfo() {
    return Single.create(new DispatchHandler(this, 0));
  }

  @Override
  public final Single<SignedUrlConfig> getCertificate(String paramString) {
    return Single.create(new SignatureSaveTask(this, paramString, 1));
  }

  @Override
  public final Single getCouponList() {
    return Single.create(new FirstWakeUpTask());
  }

  @Override
  public final Single<SignedUrlConfig> getSignature(String paramString) {
    return Single.create(new SignatureSaveTask(this, paramString, 0));
  }

  @Override
  public final Single<LoadFlag> getUserProfile() {
    return Single.create(CaseDispatcher.FIRST_WAKE_UP_FLAG);
  }

  @Override
  public final Single<Boolean> isLocationEnabled() {
    // Kind 0 stores false under the walkthrough key and then emits true, so this Single succeeds
    // with true.
    return Single.create(CaseDispatcher.RESET_WALKTHROUGH_FLAG);
  }

  @Override
  public final Single<Boolean> isNotificationEnabled() {
    return Single.create(CaseDispatcher.WALKTHROUGH_FLAG);
  }

  @Override
  public final Single<Boolean> updateFavorites(List<String> ids) {
    return Single.create(new DeletionTask(ids, 0));
  }

  @Override
  public final void dispose() {
    this.disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return this.disposables.isDisposed();
  }
}
