/*
 * Exposes reservation queries as RxJava Singles. The latest-reservation and summary calls both run
 * SalesDateTask against the local database, in mode 0 and mode 1, while the other two go to shared
 * handlers. Each handler receives this repository to reach database and api, and dispose and
 * isDisposed delegate to the disposables container.
 */
package app.tasks;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import retrofit2.Response;

import app.data.ProductBundle;
import app.data.ProductGroupResult;
import app.data.StatusItemList;
import app.data.VenueSearchResponse;
import app.data.VenueTargets;
import app.data3.ReservationRepository;
import app.model.ApiResponse;
import app.model.ErrorResponse;
import app.rx.handlers.MultiTaskHandler;

public final class ConcertRepository implements ReservationRepository {
  public CompositeDisposable disposables = new CompositeDisposable();
  public OrmaDatabase database;
  public ApiInterface api;

  @Override public final Single<StatusItemList> getLatestReservation() {
    // Mode 0 emits a StatusItemList of the stage's venues in sorted order, each with its sales
    // dates formatted as ranges.
    return Single.create(new SalesDateTask(this, 0));
  }

  @Override public final Single<ProductBundle> findReservation(String authToken, String company) {
    return Single.create(new MultiTaskHandler(this, authToken, company, 5));
  }

  @Override public final Single<VenueSearchResponse> submitReservation(List<VenueTargets.TargetVenue> bundles) {
    return Single.create(new ActionDispatcher(this, bundles, 6));
  }

  @Override public final Single<ProductGroupResult> getReservationSummary() {
    // Mode 1 emits each venue paired with its own sales date rows.
    return Single.create(new SalesDateTask(this, 1));
  }

  public ConcertRepository(OrmaDatabase db, ApiInterface api) {
    this.database = db;
    this.api = api;
  }

  @Override public final void dispose() {
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }

  /**
   * A 200 body is always parsed as VenueSearchResponse and cast to TModel, whatever klass is
   * given, so callers should pass VenueSearchResponse.class. 400 and 500 give an ApiResponse
   * holding null, and any other code returns null.
   */
  public final <TModel> ApiResponse<TModel> parseResponse(Response<String> response, Class<TModel> klass) {
    ApiResponse<TModel> apiResponse = null;
    int code = response.code();
    if (code == 200) {
      TModel model = (TModel) new Gson().fromJson(response.body(), VenueSearchResponse.class);
      apiResponse = new ApiResponse<>(model);
    } else if (code == 400 || code == 500) {
      ErrorResponse error = new Gson().fromJson(response.body(), ErrorResponse.class);
      apiResponse = new ApiResponse<>((TModel) null);
    }
    return apiResponse;
  }
}
