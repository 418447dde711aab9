/*
 * Loads the stored concert stage's theme colors into ThemeColors and reports the outcome as a
 * ResultType. dispose clears the composite of subscriptions.
 */
package app.tasks;

import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import app.config.ResultType;
import app.data2.ThemeColors;
import app.data3.SessionManager;
import app.database.SerializedEvent;
import app.database.SettingsSnapshot;
import app.database.VenueQueryBuilder2;

public final class StageDataRepository implements SessionManager {
  public ApiInterface api;

  public CompositeDisposable disposables;

  public OrmaDatabase database;

  public StageDataRepository(ApiInterface api, OrmaDatabase database) {
    this.disposables = new CompositeDisposable();
    this.api = api;
    this.database = database;
  }

  @Override
  public final ResultType getResult() {
    // InternalError covers both a missing stage row and a stage with no color row. Only an applied
    // color set yields Success.
    ResultType resultType = ResultType.InternalError;
    try {
      SerializedEvent serializedEvent;
      if ((serializedEvent = (SerializedEvent)this.database.selectFromConcertStage()
              .valueOrNull()) != null) {
        VenueQueryBuilder2 venueQueryBuilder2 = this.database.selectFromColorCode();
        String str = serializedEvent.id;
        // The color row must belong to this stage: its concertStageId column must equal the stage
        // id.
        venueQueryBuilder2.where(venueQueryBuilder2.table.concertStageIdColumn, str);
        SettingsSnapshot color = (SettingsSnapshot)venueQueryBuilder2.valueOrNull();
        if (color != null) {
          ThemeColors.Holder.INSTANCE.applyColors(color);
          resultType = ResultType.Success;
        }
      }
    } catch (Exception exception) {
      // Any exception from the queries or from applyColors becomes DataBaseError instead of
      // propagating.
      resultType = ResultType.DataBaseError;
    }
    return resultType;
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
