/*
 * Serves two roles chosen by what source is. As a SingleOnSubscribe it expects a UserRepository
 * and emits the stored user, creating it or refreshing its token first. As a Consumer it expects a
 * GoodsListActivity and opens the QR-code detail screen. flagValue forces a token refresh in the
 * first role and is passed to the detail screen in the second; a source of the wrong type throws
 * ClassCastException.
 */
package app.tasks;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;

import app.config.ResultType;
import app.data.ImageResult;
import app.data.ServiceResult;
import app.database.CartLine;
import app.database.ShowFilterBuilder;

public final class CheckinTask implements SingleOnSubscribe, Consumer {
  public final Object source;
  public final boolean flagValue;

  @Override public final void subscribe(SingleEmitter sub) {
    ServiceResult serviceResult;
    boolean dateTime = flagValue;
    SingleEmitter subscriber = sub;
    UserRepository repository = (UserRepository) source;
    Objects.requireNonNull(repository);
    ResultType status = ResultType.Success;
    CartLine cartLine;
    try {
      // valueOrNull yields no user on first launch, which leads to createUser.
      cartLine = (CartLine) repository.database.selectFromUser().valueOrNull();
      if(cartLine == null){
        // createUser may return NoInternetError with a null user; the status check below then
        // emits a ServiceResult with no user instead of touching cartLine.
        UserRepository.UserResult fetchResult = repository.createUser();
        status = fetchResult.status;
        cartLine = fetchResult.user;
      }else if(dateTime || cartLine.deviceToken == null || cartLine.deviceToken.isEmpty()){
        String token = repository.fetchDeviceToken();
        if (token != null){
          ShowFilterBuilder updateQuery = repository.database.updateUser();
          updateQuery.whereEquals(cartLine.userId);
          // The database row and the cartLine handed to the subscriber both get the new token.
          updateQuery.values.put("`deviceToken`", token);
          updateQuery.execute();
          cartLine.deviceToken = token;
        }
      }
      if(status == ResultType.Success){
        // These device details are set only on the emitted object; this method does not write them
        // to the user row.
        cartLine.appVersion = "1.0.01";
        cartLine.osVersion = "Android" + Build.VERSION.RELEASE;
        cartLine.model = Build.MODEL;
        cartLine.androidId = Settings.Secure.getString(GoodsApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
        serviceResult = new ServiceResult(status, cartLine);
      } else {
        serviceResult = new ServiceResult(status, null);
      }
      subscriber.onSuccess(serviceResult);
    }catch (Exception e){
      // onError on a disposed emitter would go to the global RxJava error handler, so the error is
      // dropped in that case.
      if(!subscriber.isDisposed()) {
        subscriber.onError(e);
      }
    }
  }

  @Override public final void accept(Object obj) {
    boolean flag = flagValue;
    ImageResult result = (ImageResult) obj;
    GoodsListActivity activity = (GoodsListActivity) source;
    Intent intent;
    // The ImageResult value is not read. The screen opens with the loaded salesVenue's id and the
    // separate salesVenueId field, and the goods log is sent afterwards.
    activity.hideProgress();
    intent = QRCodeDetailActivity.newIntent(activity, activity.salesVenue.id, flag, activity.salesVenueId);
    activity.startActivity(intent);
    activity.sendGoodsLog();
  }

  public CheckinTask(Object source, boolean flag) {
    this.source = source;
    this.flagValue = flag;
  }
}
