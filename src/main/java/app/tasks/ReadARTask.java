/*
 * Bundles unrelated RxJava callbacks whose four untyped fields mean something different for each
 * kind. As a Single source it forwards a check-in log post, decides a multi-step detail status, or
 * requests a cart QR code image. As a consumer it finishes an update check or hands a download
 * status to ReadARActivity, and as an Action it reports copied dictionaries. Nested requests turn
 * errors into InternalError, so the next step gets a value instead of an error.
 */
package app.tasks;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;

import app.config.ResultType;
import app.data.DetailResult;
import app.data.FetchState;
import app.data.ImageResult;
import app.data.MultiStepState;
import app.data.ProductListHolder;
import app.data.ScreenState;
import app.data.StatusInfo;
import app.data2.ChainStep;
import app.data2.SessionController;
import app.database.CartLine;
import app.database.NamedItem;
import app.rx.handlers.MultiTaskHandler;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.SingleResultConsumer;

public final class ReadARTask implements SingleOnSubscribe, Consumer, Action {
  public final int kind;

  /**
   * first to fourth are cast per kind in the order they were passed. A kind paired with the wrong
   * objects fails with ClassCastException.
   */
  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public ReadARTask(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override
  public final void accept(Object p0) {
    ScreenState screenState;
    SingleEmitter<ScreenState> singleEmitter;
    SessionController sessionController1;
    FetchState fetchState1;
    DetailResult detailResult;
    switch (kind) {
      case 1:
        sessionController1 = (SessionController) this.first;
        screenState = (ScreenState) this.second;
        singleEmitter = (SingleEmitter) this.third;
        fetchState1 = (FetchState) this.fourth;
        detailResult = (DetailResult) p0;
        Objects.requireNonNull(sessionController1);
        // A successful check that found no new version saves the app version date on a new
        // thread. Errors are mapped to InternalError so MultiTaskHandler still completes the
        // emitter.
        if (detailResult.status == ResultType.Success && !detailResult.detail.hasNewVersion()) {
          sessionController1.disposables.add(sessionController1.ticketService
                  .activateTicket(fetchState1.payload
                          .getAppVersionUpdateDate())
                  .subscribeOn(Schedulers.newThread())
                  .onErrorReturnItem(ResultType.InternalError)
                  .subscribe(new MultiTaskHandler(screenState, detailResult, singleEmitter, 8)));
          break;
        }
        // A failed check, or one that found a new version, skips the save and emits the screen
        // state with the detail result attached.
        screenState.detailResult = detailResult;
        singleEmitter.onSuccess(screenState);
        break;
      default:
        // For any kind other than 1, the four fields are the arrays collectDownloadedFile takes,
        // and p0 is passed on as a StatusInfo.
        ReadARActivity.collectDownloadedFile(
          (boolean[]) first,
          (String[]) second,
          (int[]) third,
          (String[])fourth,
          (StatusInfo) p0);
        break;
    }
  }

  @Override
  public final void subscribe(SingleEmitter p0) {
    MultiStepState multiStepState2;
    SessionController sessionController1;
    FetchState fetchState1;
    CartLine cartLine;
    ResultType resultType1 = ResultType.InternalError;
    ResultType resultType2 = ResultType.Success;
    switch (kind) {
      // Forwards the check-in log post's value or error to this emitter.
      case 0:
        ((QRCodeRepository) first).postCheckInGoodsListLog((String) second, (String) third, (String) fourth).subscribe(p0::onSuccess, p0::onError);
        break;
      case 2:
        sessionController1 = (SessionController) this.first;
        multiStepState2 = (MultiStepState) this.second;
        fetchState1 = (FetchState) this.third;
        cartLine = (CartLine) this.fourth;
        Objects.requireNonNull(sessionController1);
        multiStepState2.detailStatus = resultType2;
        // Three cases give InternalError at once: no fetch state, a fetch state that is not
        // Success, or a ready state where not every step succeeded. A state that is not yet ready
        // passes this check.
        if (fetchState1 == null || fetchState1.status != resultType2 || (multiStepState2.ready && !multiStepState2.isAllSucceeded())) {
          multiStepState2.detailStatus = resultType1;
          p0.onSuccess(multiStepState2);
          break;
        }
        // Only a refreshing fetch updates the profile for the cart line's user. ChainStep kind 1
        // receives the result, and a failure reaches it as InternalError.
        if (fetchState1.refreshing) {
          sessionController1.disposables.add(sessionController1.profileService
                  .updateProfile(cartLine.userId)
                  .subscribeOn(Schedulers.newThread())
                  .onErrorReturnItem(resultType1)
                  .subscribe(new ChainStep(sessionController1, fetchState1, multiStepState2, p0, 1)));
          break;
        }
        multiStepState2.detailStatus = resultType2;
        p0.onSuccess(multiStepState2);
        break;
      default:
        CartPresenter cartPresenter = (CartPresenter) this.first;
        ResultType resultType = (ResultType) this.second;
        NamedItem qrGoodsInfo1 = (NamedItem) this.third;
        List list = (List) this.fourth;
        Objects.requireNonNull(cartPresenter);
        // A non-Success resultType emits an ImageResult carrying InternalError without calling the
        // repository.
        if (resultType == resultType2) {
          ProductListHolder productListHolder = new ProductListHolder(qrGoodsInfo1, list);
          CompositeDisposable compositeDisposable = cartPresenter.disposables;
          Single single1 = cartPresenter.qrSource.paymentRepo.createQRCodeImage(productListHolder);
          Objects.requireNonNull(p0);
          // The subscription joins the presenter's disposables, so disposing the presenter cancels
          // a pending image request. SingleResultConsumer kinds 1 and 2 take the success and the
          // error, each with this emitter.
          compositeDisposable.add(single1.subscribe(new SingleResultConsumer(p0, 1), new SingleResultConsumer(p0, 2)));
          break;
        }
        p0.onSuccess(new ImageResult(resultType1));
        break;
    }
  }

  /**
   * Ignores kind: first is the activity, and the other three fields are the arrays handed to
   * onDictionariesCopied.
   */
  @Override
  public final void run() {
    ((ReadARActivity) this.first).onDictionariesCopied(
      (boolean[]) this.second,
      (String[]) this.third,
      (String[]) this.fourth);
  }
}
