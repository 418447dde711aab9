/*
 * Builds a Single source whose work is chosen by mode, with owner and arg cast to the types that
 * mode needs. Mode 0 runs DictionaryUpdateTask in a database transaction, mode 1 forwards the QR
 * goods log text built from a list of strings, and other modes fetch ticket history on a new
 * thread and hand it to ResultAssigner with the given screen state.
 */
package app.tasks;

import app.config.ResultType;
import app.data.ScreenState;
import app.data.ServiceResult;
import app.data2.ResultAssigner;
import app.data2.SessionController;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

public final class MultiModeSubscriber implements SingleOnSubscribe {
  public final int mode;
  public final Object owner;
  public final boolean flag;
  public final Object arg;

  public MultiModeSubscriber(Object owner, Object arg, boolean flag, int mode) {
    this.mode = mode;
    this.owner = owner;
    this.flag = flag;
    this.arg = arg;
  }

  /**
   * Fixes mode at 2, the ticket history branch, so owner and arg already have the types that
   * branch casts to.
   */
  public MultiModeSubscriber(SessionController owner, boolean flag, ScreenState arg) {
    this.mode = 2;
    this.owner = owner;
    this.flag = flag;
    this.arg = arg;
  }

  @Override public void subscribe(SingleEmitter observer) {
    switch (mode) {
      case 0:
        DataRepository dataSource = (DataRepository) owner;
        String dictionaryid = (String) arg;
        boolean flag1 = flag;
        // The emitter is passed into the task, which emits Success itself after the update.
        dataSource.database.transactionSync(new DictionaryUpdateTask(dataSource, dictionaryid, flag1, observer));
        break;
      case 1:
        ((QRCodeRepository) owner).getQRGoodsLogText((List<String>) arg, flag).subscribe(observer::onSuccess, observer::onError);
        break;
      default:
        SessionController obj = (SessionController) owner;
        final ScreenState screenState = (ScreenState) arg;

        // A failed fetch becomes an InternalError ServiceResult, so ResultAssigner receives a
        // value instead of an error; the subscription is tracked in the controller's disposables.
        obj.disposables.add(obj.ticketRepository.fetchTicketHistory(flag).subscribeOn(Schedulers.newThread()).onErrorReturnItem(new ServiceResult(ResultType.InternalError, null))
                .subscribe(new ResultAssigner(screenState, observer, 1)));
        break;
    }
  }
}
