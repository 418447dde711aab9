package app.tasks;

import com.google.gson.Gson;

import io.reactivex.SingleEmitter;

import java.util.List;

import app.config.ResultType;
import app.data.ProductListResult;
import app.data.Venue;
import app.data.VenueSearchResponse;
import app.data.VenueTargets;
import app.database.AlreadyReadInformation;
import app.database.AlreadyReadInformationQuery;
import app.database.AppInformationQueryFilter;
import app.database.ConcertEntity;
import app.database.RecordQueryBuilder;
import app.model.ApiResponse;
import app.model.ConcertConfig;
import app.model.SyncStatus;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;
import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Background task that performs one of several database or API operations, selected by type,
 * and reports the result to a SingleEmitter.
 */
public final class EmitterTask implements Runnable {

    // Integer type flag indicating which specific branch of logic within the run() method to execute.
    public final int type;

    // Repository the selected branch works on.
    public final Object first;

    // Argument of the selected branch (entity, list or id).
    public final Object second;

    // Emitter receiving the result of the task.
    public final SingleEmitter emitter;

    /**
     * Executes the functional block corresponding to the task type,
     * using the Orma database or Retrofit APIs, and passes the result to the SingleEmitter.
     */
    @Override
    public final void run() {
        // Result emitted when a branch completes successfully.
        final ResultType success = ResultType.Success;

        // Any type other than 0 to 3 runs the QRCodeRepository branch. first and second must have
        // the types that branch casts them to, or a ClassCastException is thrown.
        switch (type) {
            case 0:
                // Stores the update dates in the app information record, inserting the record when absent.
                ImageCacheRepository cacheRepository = (ImageCacheRepository) first;
                SyncStatus status = (SyncStatus) second;
                SingleEmitter m1 = emitter;
                // Only the first app information row is read, and the update targets it by id.
                // Repeated calls therefore keep a single record instead of adding rows.
                ConcertEntity appInfo = cacheRepository.database
                        .selectFromAppInformation()
                        .valueOrNull();
                if (appInfo != null) {
                    AppInformationQueryFilter updateQuery = cacheRepository.database
                            .updateAppInformation();
                    updateQuery.whereId(appInfo.id);
                    // Keys are backquoted column names, and each date is boxed as a Long.
                    updateQuery.values.put("`concertUpdateDate`", Long.valueOf(status.getConcertUpdateDate()));
                    updateQuery.values.put("`goodsUpdateDate`", Long.valueOf(status.getGoodsUpdateDate()));
                    updateQuery.values.put("`categoryUpdateDate`", Long.valueOf(status.getCategoryUpdateDate()));
                    updateQuery.values.put("`salesUpdateDate`", Long.valueOf(status.getSalesScheduleUpdateDate()));
                    updateQuery.values.put("`salesVenueUpdateDate`", Long.valueOf(status.getSalesVenueUpdateDate()));
                    updateQuery.values.put("`latestCheckInTime`", Long.valueOf(status.getLatestCheckinTime()));
                    updateQuery.execute();
                } else {
                    ConcertEntity insertAppInfo = new ConcertEntity();
                    insertAppInfo.concertUpdateDate = status.getConcertUpdateDate();
                    insertAppInfo.goodsUpdateDate = status.getGoodsUpdateDate();
                    insertAppInfo.categoryUpdateDate = status.getCategoryUpdateDate();
                    insertAppInfo.salesUpdateDate = status.getSalesScheduleUpdateDate();
                    insertAppInfo.salesVenueUpdateDate = status.getSalesVenueUpdateDate();
                    insertAppInfo.latestCheckInTime = status.getLatestCheckinTime();
                    cacheRepository.database.insertIntoAppInformation(insertAppInfo);
                }
                // Success is emitted after either the update or the insert.
                m1.onSuccess(success);
                break;

            // The emitter is passed on, so this branch emits nothing itself.
            case 1:
                // Handled by GoodsRepository.
                ((GoodsRepository) first).saveGoodsInfoAsync(
                        (ConcertConfig) second,
                        emitter
                );
                break;

            case 2:
                // Sends the notification settings and stores each returned notice_receive flag.
                ConcertRepository API_DOMAIN = (ConcertRepository) first;
                List selection = (List) second;
                SingleEmitter m3 = emitter;
                ApiResponse<VenueSearchResponse> updateResults;
                // Any exception from serializing, the call or parsing becomes an ApiResponse
                // holding it, so control always reaches the status check.
                try {
                    // Assemble network parameters based on the selected venues arrays.
                    VenueTargets updateParams = new VenueTargets(selection);
                    String message = new Gson().toJson(updateParams);
                    Call<String> notificationCall = API_DOMAIN.api.notification(message);
                    Response<String> response = notificationCall.execute();
                    // Translates the HTTP body into a result object.
                    String body = response.body();
                    updateResults = API_DOMAIN.parseResponse(response, VenueSearchResponse.class);
                } catch (Exception e4) {
                    updateResults = new ApiResponse<>(e4);
                }
                if ((updateResults.status == success) && (updateResults.data != null)) {
                    // Stores the returned flags in the local database.
                    for (Venue venue : updateResults.data.getResultVenues()) {
                        // Venues without a receive value leave their stored flag unchanged.
                        if (venue.getReceive() != null) {
                            RecordQueryBuilder updateQuery = API_DOMAIN.database
                                    .updateGoodsSalesVenue();
                            String cart = venue.getSalesVenueId(); // مقدار رشته‌ای
                            // The update is limited to rows with this venue's sales venue id.
                            updateQuery.where(updateQuery.table.salesVenueIdColumn, cart);
                            Boolean receive = venue.getReceive(); // مقدار بولین
                            updateQuery.values.put("`notice_receive`", receive);
                            updateQuery.execute();
                        }
                    }
                    // Pushes the server data object down the reactive chain.
                    m3.onSuccess(updateResults.data);
                } else {
                    // Reports a generic error when the request failed.
                    m3.onError(new Exception());
                }
                break;

            case 3:
                // Records the information id as read unless it is already stored.
                InformationRepository navigation = (InformationRepository) first;
                String infoId = (String) second;
                SingleEmitter m2 = emitter;
                AlreadyReadInformationQuery alreadyRead = navigation.database
                        .selectFromAlreadyReadInformation();
                // The lookup by id means a second call with the same id inserts nothing.
                alreadyRead.where(alreadyRead.table.informationIdColumn, infoId);

                AlreadyReadInformation readInformation = alreadyRead.valueOrNull();

                if (readInformation == null) {
                    AlreadyReadInformation read = new AlreadyReadInformation();
                    read.informationId = infoId;
                    navigation.database.insertIntoAlreadyReadInformation(read);
                }
                // Success is emitted whether or not a record was inserted.
                m2.onSuccess(success);
                break;

            default:
                // Handled by QRCodeRepository.
                QRCodeRepository repository = (QRCodeRepository) first;
                ProductListResult result = (ProductListResult) second;
                SingleEmitter m4 = emitter;
                // The emitter is handed over, so this branch does not emit here.
                repository.createQRCode(result).subscribe(m4::onSuccess, m4::onError);
                break;
        }
    }

    /**
     * Unlike the field order, the type selector is the last argument.
     */
    public EmitterTask(Object first, Object second, SingleEmitter emitter, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.emitter = emitter;
    }
}
