package app.tasks;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import retrofit2.Response;

import app.data.DownloadResult;
import app.data.ImageResult;
import app.database.TicketDisplay;
import app.data3.NotificationService;
import app.model.ApiResponse;
import app.model.ErrorResponse;
import app.model.QrResponse;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

/**
 * Repository for lottery and winning data, backed by the API and the Orma database.
 */
public final class WinningRepository implements NotificationService {

    // Local database.
    public OrmaDatabase database;

    // Client invoking the remote API endpoints.
    public ApiInterface api;

    // Subscriptions disposed together with this repository.
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Injects dependencies concerning operational execution and networking channels.
     *
     * @param database Data model persistence tracker instance.
     * @param api Retrofit interface used for requests.
     */
    public WinningRepository(OrmaDatabase database, ApiInterface api) {
        this.database = database;
        this.api = api;
    }

    @Override
    public final Single<Boolean> isPushEnabled() {
        // Selector 3 falls to LotteryTask's default branch, which clears the winning data.
        return Single.create(new LotteryTask(this, 3));
    }

    @Override
    public final Single<String> getFcmToken() {
        return Single.create(new LotteryTask(this, 2));
    }

    @Override
    public final Single<ImageResult> getSubscription(String value) {
        return Single.create(new ActionDispatcher(this, value, 9));
    }

    @Override
    public final void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    /**
     * Maps an HTTP response to a result by its status code.
     *
     * @param response REST result package containing response elements or communication faults.
     * @param TModel   Requested model class.
     * @return The result, or null for status codes other than 200, 400 and 500.
     */
    public final <TModel> ApiResponse<TModel> parseResponse(Response<String> response, Class<TModel> TModel) throws Exception {

        ApiResponse<TModel> result;

        switch (response.code()) {
            // The body is always parsed as QrResponse whatever TModel is, so callers must request
            // QrResponse.
            case 200:
                // The body is parsed as a QrResponse.
                try {
                    QrResponse body = new Gson().fromJson(response.body(), QrResponse.class);
                    result = new ApiResponse<>((TModel) body);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception is logged and rethrown, so LotteryTask's inner catch sees
                    // parse failures.
                    throw e;
                }
                break;

            case 400:
            case 500:
                // Error body is parsed; the result carries no data.
                try {
                    // The parsed error is discarded, and the caller only sees a result without
                    // data.
                    ErrorResponse error = new Gson().fromJson(response.body(), ErrorResponse.class);
                    result = new ApiResponse<>((TModel) null);
                } catch (Exception e) {
                    e.printStackTrace();
                    throw e;
                }
                break;

            default:
                // For other codes LotteryTask reaches its outer catch when reading the status, and
                // emits InternalError.
                result = null;
                break;
        }

        return result;
    }

    @Override
    public final Single<DownloadResult> getNotificationSettings() {
        return Single.create(new LotteryTask(this, 0));
    }

    @Override
    public final Single<TicketDisplay> getPromotion() {
        return Single.create(new LotteryTask(this, 1));
    }

    @Override
    public final Single<Boolean> updateNotificationSettings(QrResponse info) {
        return Single.create(new ActionDispatcher(this, info, 10));
    }
}
