/*
 * Implements CheckoutSession over a local database, an API interface called through Retrofit, and
 * app preferences. The Single methods wrap an ActionDispatcher or CreditCardTask that gets this
 * repository and an int, so their work runs only when subscribed. requestCreditCardRegistration
 * posts a JSON card request for the stored event and parses the reply. saveCreditCard then writes
 * the card number, expiry, status name and update time into the existing credit-card row. Flags
 * and times are kept under fixed preference keys, so each getter sees what its paired setter
 * wrote, across instances.
 */
package app.tasks;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;
import java.util.HashMap;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import retrofit2.Response;

import app.config.ApiConfig;
import app.config.PageType;
import app.config.ResultType;
import app.data3.CheckoutSession;
import app.database.LastUpdateDateUpdate;
import app.database.SerializedEvent;
import app.database.StampedRecord;
import app.model.ApiResponse;
import app.model.CardInfo;
import app.model.ErrorResponse;

public final class CreditCardRepository implements CheckoutSession {

    public CreditCardRepository(OrmaDatabase database, ApiInterface api) {
        this.database = database;
        this.api = api;
    }

    @Override
    public Single<CardInfo.CardSnapshot> applyDiscount(PageType plan) {
        // applyDiscount and confirmOrder share ActionDispatcher and differ only in their argument
        // and the int passed (2 here, 1 below).
        return Single.create(new ActionDispatcher(this, plan, 2));
    }

    @Override
    public Single<ResultType> confirmOrder(String otp) {
        return Single.create(new ActionDispatcher(this, otp, 1));
    }

    @Override
    public Single<String> getCouponCode() {
        // The four methods below share CreditCardTask and differ only in the int passed: 3, 2, 0
        // and 1.
        return Single.create(new CreditCardTask(this, 3));
    }

    @Override
    public Single<String> getCurrency() {
        return Single.create(new CreditCardTask(this, 2));
    }

    @Override
    public Single<Boolean> isReserved() {
        return Single.create(new CreditCardTask(this, 0));
    }

    @Override
    public Single<ResultType> submitCheckout() {
        return Single.create(new CreditCardTask(this, 1));
    }

    @Override
    public CardInfo.CardSnapshot getSelectedPlan() {
        // Returns null when the lookup gives no record; otherwise it wraps that record in a
        // snapshot.
        StampedRecord record = database.selectFromCreditCard().valueOrNull();
        return record == null ? null : new CardInfo.CardSnapshot(record);
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    @Override
    public void setPayByCreditCard(boolean choice) {
        // Written under the same key that isPayByCreditCard reads, and that read defaults to
        // false.
        GoodsApplication.instance.getPassportPreferences().edit().putBoolean("is_pay_by_credit_card_key", choice).apply();
    }

    public ApiResponse<CardInfo> requestCreditCardRegistration(String accountId, PageType phase) throws Exception {
        SerializedEvent concert = database.selectFromConcertStage().valueOrNull();
        // Falls back to an empty event id when no event row or tour id is stored, so the request
        // is still sent.
        String eventId = (concert != null && concert.tourId != null) ? concert.tourId : "";
        ApiResponse cardInfoResponse = null;

        try {
            // CARDINFO API呼び出し
            CardInfo.CardRequest cardRequest = new CardInfo.CardRequest(accountId,eventId,phase);
            Gson gson = new Gson();
            String json = gson.toJson(cardRequest);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Content-Type", "application/json");
            headers.put("x-api-key", ApiConfig.API_KEY);
            // Retrofit's execute() blocks the calling thread until the reply arrives, so this must
            // not be called on the Android main thread.
            Response<String> serviceResponse = api.getCreditCardInfo(headers, ApiConfig.CARD_SERVICE_HOST, "r2-0007", json).execute();
            String responseBody = serviceResponse.body();
            // The result is null for status codes other than 200, 400 and 500, and has null data
            // for 400 and 500. Callers must check both before passing it to saveCreditCard.
            cardInfoResponse = parseApiResponse(serviceResponse, CardInfo.class);

        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown after logging, so callers still receive the original exception.
            throw e;
        }
        return cardInfoResponse;
    }

    @Override
    public int getRegistrationFailureTimes() {
        // Shares its key with setRegistrationFailureTimes. Reads 0 until a value has been stored.
        return GoodsApplication.instance.getPassportPreferences().getInt("credit_card_registration_failure_times_key", 0);
    }

    @Override
    public void setRegistrationFailureTimes(int times) {
        GoodsApplication.instance.getPassportPreferences().edit().putInt("credit_card_registration_failure_times_key", times).apply();
    }

    /**
     * With no stored card row, nothing is written. A null response or null data throws inside the
     * try and is reported as DataBaseError.
     */
    public ResultType saveCreditCard(ApiResponse<CardInfo> cardInfoApiResponse) {
        StampedRecord creditCardInfo = database.selectFromCreditCard().valueOrNull();
        if (creditCardInfo == null) {
            return ResultType.NotDataError;
        }
        try {
            // Each column is set by its own update, executed before the next update is built.
            LastUpdateDateUpdate cardNumberUpdate = database.updateCreditCard();
            String cardNumber = cardInfoApiResponse.data.getCardNumber();
            if (cardNumber == null) {
                // putNull clears the column instead of keeping the previous value.
                cardNumberUpdate.values.putNull("`cardNumber`");
            } else {
                cardNumberUpdate.values.put("`cardNumber`", cardNumber);
            }
            cardNumberUpdate.execute();
            LastUpdateDateUpdate expirationUpdate = database.updateCreditCard();
            String expirationDate = cardInfoApiResponse.data.getCardExpiry();
            if (expirationDate == null) {
                expirationUpdate.values.putNull("`expirationDate`");
            } else {
                expirationUpdate.values.put("`expirationDate`", expirationDate);
            }
            expirationUpdate.execute();
            LastUpdateDateUpdate statusUpdate = database.updateCreditCard();
            // Status codes are 1-based: code 3 maps to values()[2], which is EXPIRED. A code
            // outside 1..7 throws and ends as DataBaseError.
            String kaiinStatus = CardStatus.values()[cardInfoApiResponse.data.getCardStatus() - 1].name();
            statusUpdate.values.put("`kaiinStatus`", kaiinStatus);
            statusUpdate.execute();
            LastUpdateDateUpdate dateUpdate = database.updateCreditCard();
            // Stamps the row with the current time after the three fields have been written.
            dateUpdate.setLastUpdateDate(new Date());
            dateUpdate.execute();
        } catch (Exception e) {
            return ResultType.DataBaseError;
        }
        return ResultType.Success;
    }

    @Override
    public boolean isSoldOut() {
        // Reads the flag that clearCart sets to true. It defaults to false, and no method in this
        // class sets it back.
        return GoodsApplication.instance.getPassportPreferences().getBoolean("is_changed_pay_by_credit_card_preference_key", false);
    }

    @Override
    public boolean isPayByCreditCard() {
        return GoodsApplication.instance.getPassportPreferences().getBoolean("is_pay_by_credit_card_key", false);
    }

    @Override
    public long getCheckoutTime() {
        // 0 means no time has been stored yet; setCheckoutTime writes the same key.
        return GoodsApplication.instance.getPassportPreferences().getLong("credit_card_registration_regulation_release_time_key", 0);
    }

    @Override
    public void clearCart() {
        GoodsApplication.instance.getPassportPreferences().edit().putBoolean("is_changed_pay_by_credit_card_preference_key", true).apply();
    }

    @Override
    public void setCheckoutTime(long time) {
        GoodsApplication.instance.getPassportPreferences().edit().putLong("credit_card_registration_regulation_release_time_key", time).apply();
    }

    // Parses the response body: card info on 200, error body on 400/500, null otherwise
    public <TModel> ApiResponse<TModel> parseApiResponse(Response<String> serviceResponse, Class<TModel> modelClass) throws Exception {
        ApiResponse<TModel> apiResponse;
        try {
            switch (serviceResponse.code()) {
                case 200:
                    Gson gson = new Gson();
                    TModel modelResult;
                    modelResult = (TModel) gson.fromJson(serviceResponse.body(), CardInfo.class);
                    serviceResponse.code();
                    apiResponse = new ApiResponse<>(modelResult);
                    break;
                case 400:
                case 500:
                    Gson errorGson = new Gson();
                    ErrorResponse errorResult = errorGson.fromJson(serviceResponse.body(), ErrorResponse.class);
                    serviceResponse.code();
                    // A 400 or 500 yields an ApiResponse with null data, which differs from the
                    // plain null returned for other codes.
                    apiResponse = new ApiResponse<>((TModel) null);
                    break;
                default:
                    // Other codes, for example 404, return null instead of throwing.
                    apiResponse = null;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return apiResponse;
    }

    /**
     * Disposed through dispose(); isDisposed reports its state.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public OrmaDatabase database;
    public ApiInterface api;

    /**
     * Card states in the order of CardInfo.getCardStatus codes (1 = VALID ... 7 = REFERENCE_ERROR).
     * The name is what the kaiinStatus column stores and the screens compare against.
     */
    enum CardStatus {
        VALID, INVALID, EXPIRED, DELETED, COMMUNICATION_ERROR, SERVER_ERROR, REFERENCE_ERROR
    }
}
