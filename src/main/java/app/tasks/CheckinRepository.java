/*
 * Exposes check-in operations as RxJava Singles whose work runs in separate SingleOnSubscribe
 * handlers, each given this repository so it can reach the shared database and api fields. The one
 * network call done here, checkIn, serialises a CheckinRequest to JSON with Gson, executes the
 * Retrofit call synchronously and turns the reply into an ApiResponse through parseResponse.
 * dispose and isDisposed delegate to the disposables container.
 */
package app.tasks;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import org.json.JSONObject;

import retrofit2.Response;

import app.config.ResultType;
import app.data.CheckoutResult;
import app.data.OptionResult;
import app.data3.CheckinService;
import app.model.ApiResponse;
import app.model.CheckinRequest;
import app.model.CheckinResult;
import app.model.ErrorResponse;
import app.rx.handlers.MultiTaskHandler;

public final class CheckinRepository implements CheckinService {
  public CompositeDisposable disposables = new CompositeDisposable();
  public OrmaDatabase database;
  public ApiInterface api;

  @Override public final Single<Boolean> isCheckedIn() {
    return Single.create(new CheckInSubscriber(this, 0));
  }

  @Override public final Single<ResultType> cancelCheckin() {
    return Single.create(new CheckInSubscriber(this, 1));
  }

  @Override public final Single<CheckoutResult> checkinAtLocation(double latitude, double longitude, String salesVenueId, String userId, String date) {
    // date is passed to CheckInFlow ahead of userId, the reverse of this method's parameter order.
    return Single.create(new CheckInFlow(this, latitude, longitude, salesVenueId, date, userId));
  }

  @Override public final Single<OptionResult> getCheckinableArea(double latitude, double longitude) {
    return Single.create(new CheckinableAreaSubscriber(this, latitude, longitude));
  }

  @Override public final Single<Boolean> verifyCheckin(String salesVenueId, String userId) {
    return Single.create(new MultiTaskHandler(this, salesVenueId, userId, 6));
  }

  @Override public final Single<Boolean> checkinWithCode(String authToken) {
    return Single.create(new ActionDispatcher(this, authToken, 16));
  }

  public CheckinRepository(OrmaDatabase db, ApiInterface api) {
    this.api = api;
    this.database = db;
  }

  @Override public final void dispose() {
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }

  /**
   * execute() blocks until the server answers, so this must not run on the Android main thread.
   * Any exception is caught and returned as an ApiResponse built from it. For non-2xx replies
   * Retrofit's body() is null, so the JSONObject step throws and the exception-based result is
   * returned.
   */
  public final ApiResponse<CheckinResult> checkIn(double latitude, double longitude, String salesVenueId, String userId) {
	  ApiResponse<CheckinResult> apiResponse;
    try{
      // Coordinates are sent as their Double.toString text, e.g. 35.5 becomes "35.5".
      CheckinRequest checkInRequest = new CheckinRequest(String.valueOf(latitude), String.valueOf(longitude), salesVenueId, userId);
      String params = new Gson().toJson(checkInRequest);

      Response<String> response = api.checkIn(params).execute();
	    JSONObject json = new JSONObject(response.body());
	    String jsonStr = json.toString(4);
	    apiResponse = parseResponse(response, CheckinResult.class);
    } catch (Exception e){
      e.printStackTrace();
      apiResponse = new ApiResponse<>(e);
    }
    return apiResponse;
  }

  /**
   * Maps 200 to an ApiResponse holding the Gson-parsed body, and 400 or 500 to one holding null.
   * Any other status, such as 404, returns null itself, so callers must handle a null ApiResponse.
   */
  public final <TModel> ApiResponse<TModel> parseResponse(Response<String> response, Class<TModel> klass) {
    ApiResponse<TModel> apiResponse = null;
    int code = response.code();
    if (code == 200) {
      TModel model = new Gson().fromJson(response.body(), klass);
      apiResponse = new ApiResponse<>(model);
    } else if (code == 400 || code == 500) {
      ErrorResponse error = new Gson().fromJson(response.body(), ErrorResponse.class);
      apiResponse = new ApiResponse<>((TModel) null);
    }
    return apiResponse;
  }
}
