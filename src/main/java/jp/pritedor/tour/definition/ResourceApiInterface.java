package jp.pritedor.tour.definition;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/**
 * Retrofit endpoint of the resource downloads. The body is streamed, not parsed.
 */
public interface ResourceApiInterface {

    /**
     * @param cookie the signed cookies that grant the download
     * @param url    the resource's URL; a relative one resolves against the Retrofit base URL
     * @return the call of the download
     */
    @GET
    Call<ResponseBody> getResource(@Header("Cookie") String cookie, @Url String url);
}
