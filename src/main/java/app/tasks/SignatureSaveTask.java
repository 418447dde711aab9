/*
 * Produces a SignedUrlConfig for signatureId. Type 0 reuses the JSON stored under
 * SIGNATURE_SAVE_KEY in the passport preferences, and calls ApiRepository.parseSignature only when
 * that entry is missing or empty. Any other type always calls parseSignature. In both paths, a
 * Success response with data is serialized with Gson, stored under the same key and emitted as
 * (true, data). Any other response emits (false, null) and leaves the stored entry as it was.
 * Exceptions go to onError unless the subscriber has already disposed.
 */
package app.tasks;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.GoodsApplication;

import app.config.DisplayUtils;
import app.config.ResultType;
import app.data.SignedUrlConfig;
import app.model.ApiResponse;
import app.model.SignedCookies;

/**
 * Loads the signed cookies, either from preferences or from the API,
 * and stores fetched ones in preferences.
 */
public final class SignatureSaveTask implements SingleOnSubscribe {

    // Repository that requests the signature.
    public final ApiRepository repository;

    // Selects the branch executed in subscribe().
    public final int type;

    // Id passed to the signature request.
    public final String signatureId;

    @Override
    public final void subscribe(SingleEmitter emitter) {
        ResultType success = ResultType.Success;
        switch (type) {
            case 0:
                // Uses the stored signature when present, otherwise fetches and stores it.
                ApiRepository loadRepository = repository;
                String loadId = signatureId;
                try {
                    SignedUrlConfig result;
                    SharedPreferences preferences = GoodsApplication.instance.getPassportPreferences();
                    Gson gson = new Gson();
                    // The default "" makes a missing entry take the same fetch path as an empty
                    // one.
                    String key = preferences.getString("SIGNATURE_SAVE_KEY", "");
                    if (DisplayUtils.isNullOrEmpty(key)) {
                        ApiResponse<SignedCookies> response = loadRepository.parseSignature(loadId);
                        // Both a non-Success status and Success with null data count as failure
                        // here.
                        if ((response.status == success) && (response.data != null)) {
                            String json = gson.toJson(response.data);
                            preferences.edit().putString("SIGNATURE_SAVE_KEY", json).apply();
                            result = new SignedUrlConfig(true, response.data);
                        } else {
                            result = new SignedUrlConfig(false, null);
                        }
                    } else {
                        // The stored JSON is used without a network call; if Gson cannot parse it,
                        // the exception reaches onError.
                        result = new SignedUrlConfig(true, gson.fromJson(key, SignedCookies.class));
                    }
                    emitter.onSuccess(result);
                } catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
                break;

            default:
                // Always fetches the signature and stores it.
                ApiRepository refreshRepository = repository;
                String refreshId = signatureId;
                try {
                    SignedUrlConfig result;
                    SharedPreferences preferences = GoodsApplication.instance.getPassportPreferences();
                    Gson gson = new Gson();
                    // Fetches even when a stored signature exists.
                    ApiResponse<SignedCookies> response = refreshRepository.parseSignature(refreshId);
                    if ((response.status == success) && (response.data != null)) {
                        String signature = gson.toJson(response.data);
                        // Overwrites any previously stored signature with the fresh one.
                        preferences.edit().putString("SIGNATURE_SAVE_KEY", signature).apply();
                        result = new SignedUrlConfig(true, response.data);
                    } else {
                        // On failure the old stored signature remains, so a later type 0
                        // subscription still uses it.
                        result = new SignedUrlConfig(false, null);
                    }
                    emitter.onSuccess(result);
                } catch (Exception e) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
                break;
        }
    }

    public SignatureSaveTask(ApiRepository repository, String signatureId, int type) {
        this.type = type;
        this.repository = repository;
        this.signatureId = signatureId;
    }
}
