/*
 * Reads and clears stored credit card data, and reads the stored concert stage's tour id, through
 * the owner repository's database. Each subscription emits one value, chosen by kind. Missing rows
 * never raise an error; they turn into false, InternalError or an empty string.
 */
package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import app.config.ResultType;
import app.database.LastUpdateDateUpdate;
import app.database.SerializedEvent;
import app.database.StampedRecord;

public final class CreditCardTask implements SingleOnSubscribe {
  /**
   * Kind 0 emits whether a card with a name exists, 1 clears card fields, 2 emits the card name,
   * and any other value emits the concert stage tour id.
   */
  public final int kind;

  public final CreditCardRepository owner;

  public CreditCardTask(CreditCardRepository owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void subscribe(SingleEmitter singleEmitter) {
    ResultType resultType;
    Boolean bool;
    StampedRecord stampedRecord1;
    SerializedEvent serializedEvent;
    String str = "";
    switch (kind) {
      case 0:
        // No card row gives false, and a row whose name is null also gives false.
        if ((stampedRecord1 = (StampedRecord)this.owner.database.selectFromCreditCard()
                .valueOrNull()) == null) {
          singleEmitter.onSuccess(false);
          break;
        }
        if (stampedRecord1.name != null) {
          bool = true;
        } else {
          bool = false;
        }
        singleEmitter.onSuccess(bool);
        break;
      case 1:
        if ((stampedRecord1 = (StampedRecord)this.owner.database.selectFromCreditCard()
                .valueOrNull()) != null) {
          // Each column is nulled by its own update, built and executed in turn, and then the last
          // update date is cleared. The row itself is kept. Success is emitted only when a card
          // row was found first.
          LastUpdateDateUpdate cardUpdate = this.owner.database.updateCreditCard();
          cardUpdate.values.putNull("`kaiinId`");
          cardUpdate.execute();
          cardUpdate = this.owner.database.updateCreditCard();
          cardUpdate.values.putNull("`cardNumber`");
          cardUpdate.execute();
          cardUpdate = this.owner.database.updateCreditCard();
          cardUpdate.values.putNull("`expirationDate`");
          cardUpdate.execute();
          cardUpdate = this.owner.database.updateCreditCard();
          cardUpdate.values.putNull("`kaiinStatus`");
          cardUpdate.execute();
          LastUpdateDateUpdate lastUpdateDateUpdate = this.owner.database.updateCreditCard();
          lastUpdateDateUpdate.setLastUpdateDate(null);
          lastUpdateDateUpdate.execute();
          resultType = ResultType.Success;
        } else {
          resultType = ResultType.InternalError;
        }
        singleEmitter.onSuccess(resultType);
        break;
      // An empty string stands for both a missing row and a null name, so callers cannot tell them
      // apart.
      case 2:
        if ((stampedRecord1 = (StampedRecord)this.owner.database.selectFromCreditCard()
                .valueOrNull()) != null) {
          String str3;
          if ((str3 = stampedRecord1.name) != null)
            str = str3;
        }
        singleEmitter.onSuccess(str);
        break;
      default:
        if ((serializedEvent = (SerializedEvent)this.owner.database.selectFromConcertStage()
                .valueOrNull()) != null) {
          String str2;
          if ((str2 = serializedEvent.tourId) != null)
            str = str2;
        }
        singleEmitter.onSuccess(str);
        break;
    }
  }
}
