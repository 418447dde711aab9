/*
 * Manages the single local user and the server update check. fetchTicketHistory runs CheckinTask,
 * which reads the user row and calls createUser or fetchDeviceToken here. createUser waits for the
 * static syncDone flag, set by clearTicketCache, before reading the Firebase token.
 * fetchUpdateInformation posts the user's device registration, records whether the server clock
 * disagrees with the device, and parses the reply as SyncStatus. buildUpdateStatus compares that
 * reply with the stored app information to decide what must be refreshed, and deleteCachedFile
 * removes cached files for DictionarySyncTask.
 */
package app.tasks;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.UUID;

import javax.net.ssl.SSLHandshakeException;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import retrofit2.Response;

import app.config.ApiConfig;
import app.config.ResultType;
import app.data.FetchState;
import app.data.ServiceResult;
import app.data2.ResourceLoader;
import app.data3.TicketRepository;
import app.database.CartLine;
import app.database.ConcertEntity;
import app.model.ApiResponse;
import app.model.DeviceRegistration;
import app.model.ErrorResponse;
import app.model.SyncStatus;
import util.ContentUrls;

public final class UserRepository implements TicketRepository {
  /**
   * Static, so every instance shares it. It starts false, and this class sets it to true only in
   * clearTicketCache.
   */
  public static boolean syncDone;

  public CompositeDisposable disposables = new CompositeDisposable();
  public OrmaDatabase database;
  public ApiInterface api;

  @Override public final Single<Boolean> isTicketValid() {
    return Single.create(new DispatchHandler(this, 3));
  }

  @Override public final Single<FetchState> findTicket(CartLine filterItem) {
    return Single.create(new ActionDispatcher(this, filterItem, 17));
  }

  @Override public final void clearTicketCache() {
    syncDone = true;
  }

  @Override public final Single<ServiceResult> fetchTicketHistory(boolean resources) {
    return Single.create(new CheckinTask(this, resources));
  }

  public UserRepository(OrmaDatabase ormaDatabase, ApiInterface api) {
    this.database = ormaDatabase;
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
   * A 200 body is always parsed as SyncStatus and cast to TModel, whatever klass is given. 400 and
   * 500 give an ApiResponse holding null, and any other code returns null.
   */
  public final <TModel> ApiResponse<TModel> parseResponse(Response<String> response, Class<TModel> klass) {
    ApiResponse<TModel> apiResponse = null;
    int code = response.code();
    if (code == 200) {
      TModel model = (TModel) new Gson().fromJson(response.body(), SyncStatus.class);
      apiResponse = new ApiResponse<>(model);
    } else if (code == 400 || code == 500) {
      ErrorResponse error = new Gson().fromJson(response.body(), ErrorResponse.class);
      apiResponse = new ApiResponse<>((TModel) null);
    }
    return apiResponse;
  }

  public final UserResult createUser() {
    ResultType resultType = ResultType.Success;
    // ここでデバイストークンの生成を行う
    long stopTime = 5000;
    long dateTime = System.currentTimeMillis();
    long offset = dateTime;
    while (!syncDone && offset - dateTime <= stopTime) {
      offset = System.currentTimeMillis();
    }
    // A null token becomes NoInternetError, and then no user is created or stored.
    String token = this.fetchDeviceToken();
    if (token == null) {
      resultType = ResultType.NoInternetError;
    }
    CartLine userEntity = null;
    if(resultType == ResultType.Success){
      userEntity = new CartLine();
      // The id is a random UUID plus a dash and a zero-padded three-digit number, e.g. nextInt
      // giving 7 adds "-007".
      userEntity.userId = UUID.randomUUID().toString() + "-" + String.format("%03d", new Random().nextInt(1000));
      userEntity.deviceToken = token;
      userEntity.isCheckIn = false;
      userEntity.checkInSalesVenueId = null;
      userEntity.checkInSaleScheduleId = null;
      // The row is inserted before returning, so later reads by CheckinTask find this user instead
      // of creating another.
      database.insertIntoUser(userEntity);
    }
    return new UserResult(resultType, userEntity);
  }

  public final String fetchDeviceToken() {
    // getToken can return null while no token is available yet; callers treat null as no token.
    return FirebaseInstanceId.getInstance().getToken();
  }

  public final ApiResponse<SyncStatus> fetchUpdateInformation(CartLine entity) {
    ApiResponse<SyncStatus> apiResponse;
    try {
      DeviceRegistration request = new DeviceRegistration(entity);
      String parameters = new Gson().toJson(request);

      Response<String> response = api.getUpdateInformation(parameters).execute();
      // The skew flag is stored before the status code is checked, so it is written for any reply
      // that arrives.
      GoodsApplication.instance.getPassportPreferences().edit().putBoolean("occurrence_time_lag_key", this.isClockSkewed(response)).apply();

      String result = response.body();
      apiResponse = parseResponse(response, SyncStatus.class);
    } catch (Exception e){
      e.printStackTrace();
      apiResponse = new ApiResponse<>(e);
      // When an exception is caught, an SSL handshake failure sets the flag to true and any other
      // exception sets it to false.
      if (e instanceof SSLHandshakeException){
        GoodsApplication.instance.getPassportPreferences().edit().putBoolean("occurrence_time_lag_key", true).apply();
      } else {
        GoodsApplication.instance.getPassportPreferences().edit().putBoolean("occurrence_time_lag_key", false).apply();
      }
    }
    return apiResponse;
  }

  /**
   * Each flag is true when the stored date is older than the server's; e.g. a stored
   * goodsUpdateDate of 10 against a server value of 12 sets loaded. With no app information row
   * every flag is true, so all content counts as out of date.
   */
  public final FetchState buildUpdateStatus(SyncStatus status) {
    FetchState requestStatus = new FetchState(ResultType.Success, status);
    ConcertEntity entity = (ConcertEntity) database.selectFromAppInformation().valueOrNull();
    if (entity != null) {
      String qaPath = ResourceLoader.buildPath(ApiConfig.FAQ_FILE_NAME);
      File qaFile = new File(qaPath);
      // A missing FAQ file forces failed to true whatever the dates are; cached below treats a
      // missing manual file the same way.
      if (qaFile.exists()){
        requestStatus.failed = entity.qaUpdateDate < status.getQaUpdateDate();
      }else{
        requestStatus.failed = true;
      }
      // loaded is true if any one of the six dates is behind the server's.
      requestStatus.loaded = entity.categoryUpdateDate < status.getCategoryUpdateDate()
              || entity.concertUpdateDate < status.getConcertUpdateDate()
              || entity.goodsUpdateDate < status.getGoodsUpdateDate()
              || entity.salesUpdateDate < status.getSalesScheduleUpdateDate()
              || entity.salesVenueUpdateDate < status.getSalesVenueUpdateDate()
              || entity.latestCheckInTime < status.getLatestCheckinTime();

      requestStatus.refreshing = entity.informationUpdateDate < status.getInformationUpdateDate();

      String manualPath = ResourceLoader.buildPath(ApiConfig.MANUAL_FILE_NAME);
      File manualFile = new File(manualPath);
      requestStatus.cached = !manualFile.exists() || entity.manualUpdateDate < status.getManualUpdateDate();
    } else {
      requestStatus.failed = true;
      requestStatus.loaded = true;
      requestStatus.refreshing = true;
      requestStatus.cached = true;
    }
    return requestStatus;
  }

  // true when the server's Date header differs from the local clock by more than five minutes
  public final boolean isClockSkewed(Response<String> response) {
    boolean occurred = false;
    // The header lookup is case-insensitive, so "date" matches a Date header.
    String date = response.headers().get("date");
    if (date != null && !date.isEmpty()) {
      // US English day and month names are needed to parse HTTP dates. A header that fails to
      // parse counts as no skew.
      SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
      dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
      long dateTime = System.currentTimeMillis();

      Date originDate = null;
      try {
        originDate = dateFormat.parse(date);
      } catch (Exception e){
        e.printStackTrace();
        return false;
      }

      // The two comparisons test the absolute difference. E.g. a server time 301000 ms ahead of
      // the device counts as skewed, while exactly 300000 ms does not.
      if (originDate != null && dateTime - originDate.getTime() > 300000L || originDate!= null && originDate.getTime() - dateTime > 300000L){
        occurred = true;
      }
    }
    return occurred;
  }

  public final void deleteCachedFile(String fileName) {
    try {
      // The argument goes through toFileName, so callers may pass a url. Any failure, including a
      // missing file, is silently ignored.
      // An empty name (a dictionary without a movie) would name the cache folder itself.
      if (ContentUrls.keyOf(fileName).isEmpty()) {
        return;
      }
      File file = new File(ResourceLoader.buildPath(ContentUrls.keyOf(fileName)));
      ContentUrls.deleteFile(file);
    }catch (Exception e){
    }
  }

  /**
   * Pairs the creation status with the new user, which createUser leaves null whenever the status
   * is not Success.
   */
  public static final class UserResult {
    public ResultType status;
    public CartLine user;

    public UserResult(ResultType status, CartLine user) {
      this.status = status;
      this.user = user;
    }
  }
}
