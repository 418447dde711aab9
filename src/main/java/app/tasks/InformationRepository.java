package app.tasks;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import app.config.ResultType;
import app.data.ProductsList;
import app.data.SelectionState;
import app.data3.ProfileService;
import app.database.AlreadyReadInformation;
import app.database.InformationEntity;
import app.database.SalesVenueData;
import app.model.ApiResponse;
import app.model.ErrorResponse;
import app.model.InformationResponse;

import jp.pritedor.tour.data.entity.OrmaDatabase;
import jp.pritedor.tour.definition.ApiInterface;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Repository for information records and their read state.
 * Uses Retrofit for requests and the Orma database for stored read marks.
 */
public final class InformationRepository implements ProfileService {

    // Local database holding the read marks.
    public OrmaDatabase database;

    // Network interface used to fetch information records.
    public ApiInterface api;

    // Subscriptions disposed together with this repository.
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Sets the read flag of each given entry by comparing its id with the stored read records.
     *
     * @param information_entities The information entries to flag.
     */
    public final void updateReadFlags(List<InformationEntity> information_entities) {

        // All read records are loaded once, so each entry is checked against an in-memory list
        // rather than one query per entry.
        List<AlreadyReadInformation> alreadyReadInformation = database
                .selectFromAlreadyReadInformation()
                .toList();
        ArrayList<String> alreadyReadInformationIds = new ArrayList<>();
        for (AlreadyReadInformation information : alreadyReadInformation) {
            alreadyReadInformationIds.add(information.informationId);
        }
        // With no stored read records every entry is flagged;
        // otherwise only entries whose id is not among the stored ones.
        if (alreadyReadInformationIds.size() == 0) {
            for (InformationEntity information : information_entities) {
                information.unread = true;
            }
        } else {
            for (InformationEntity information : information_entities) {
                // contains scans the list, so cost grows with entries times stored ids.
                information.unread = !alreadyReadInformationIds.contains(information.id);
            }
        }
    }

    /**
     * Requests the information records for the given sales venues.
     *
     * @param requestKey First argument of the information request.
     * @param salesVenues Sales venues whose ids are sent with the request.
     * @return The parsed response, or a response holding the exception on failure.
     */
    public final ApiResponse<InformationResponse> fetchInformations(String requestKey, List<SalesVenueData> salesVenues) {

        ApiResponse<InformationResponse> result;

        // Failures while collecting ids, calling or parsing are logged and returned as an
        // ApiResponse holding the exception. Nothing is thrown to the caller.
        try {
                    // An empty venue list sends an empty id list.
                    ArrayList<String> venueIds = new ArrayList<>();
            for (SalesVenueData salesVenue : salesVenues) {
                venueIds.add(salesVenue.salesVenueId);
            }
                    Call<String> informationsCall = api.getInformations(requestKey, venueIds);
            Response<String> httpResponse = informationsCall.execute();

            // Extracts plain data elements returning from the remote REST layer.
            String body = httpResponse.body();
            // This may be null for status codes other than 200, 400 and 500.
            ApiResponse<InformationResponse> response = parseResponse(httpResponse, InformationResponse.class);

            result = response;
        } catch (Exception e3) {
            e3.printStackTrace();

            result = new ApiResponse<>(e3);
        }

        return result;
    }

    public InformationRepository(OrmaDatabase database, ApiInterface api) {
        this.database = database;
        this.api = api;
    }

    @Override
    public final Single<String> getDisplayName() {
        // The integer selects the branch run by the task. getDisplayName, getMembership and
        // isProfileComplete share UserSubscribeTask with selectors 2, 1 and 0.
        return Single.create(new UserSubscribeTask(this, 2));
    }

    @Override
    public final Single<ProductsList> getProfileImage(String value) {
        return Single.create(new DataLoadTask(this, value, 1));
    }

    @Override
    public final Single<ResultType> updateProfile(String value) {
        return Single.create(new DataLoadTask(this, value, 2));
    }

    @Override
    public final Single<Boolean> validateAddress(InformationEntity entity) {
        return Single.create(new ActionDispatcher(this, entity, 8));
    }

    @Override
    public final Single<ResultType> deleteAccount(String value) {
        return Single.create(new DataLoadTask(this, value, 0));
    }

    @Override
    public final Single<Boolean> isProfileComplete() {
        return Single.create(new UserSubscribeTask(this, 0));
    }

    @Override
    public final void dispose() {
        // A disposed CompositeDisposable also disposes anything added later at once.
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    /**
     * Maps an HTTP response to a result by its status code.
     *
     * @param response Raw response holding the JSON body.
     * @param classOf  Requested model class.
     * @return The result, or null for status codes other than 200, 400 and 500.
     */
    public final <TModel> ApiResponse<TModel> parseResponse(Response<String> response, Class<TModel> classOf) {

        ApiResponse<TModel> result;

        switch (response.code()) {
            case 200:
                // The body is parsed as an InformationResponse.
                InformationResponse body = new Gson().fromJson(response.body(), InformationResponse.class);
                result = new ApiResponse<TModel>((TModel) body);
                break;

            case 400:
            case 500:
                // Error body is parsed; the result is an error response without data.
                ErrorResponse error = new Gson().fromJson(response.body(), ErrorResponse.class);
                result = new ApiResponse<TModel>(new Exception("HTTP " + response.code() + ": " + response.body()));
                break;

            // Any other code, including other 2xx codes, yields null.
            default:
                result = null;
                break;
        }
        return result;
    }

    @Override
    public final Single<SelectionState> getMembership() {
        return Single.create(new UserSubscribeTask(this, 1));
    }
}
