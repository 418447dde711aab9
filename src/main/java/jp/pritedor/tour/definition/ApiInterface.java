/*
 * Declares the Retrofit endpoints the app calls. The methods returning Call<String> hand the raw
 * response body to the caller to parse, while the logging calls return Void and take their full
 * URL through @Url. Relative paths resolve against the Retrofit base URL; getCreditCardInfo
 * instead uses an absolute URL whose host comes from its endpoint argument.
 */
package jp.pritedor.tour.definition;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ApiInterface
{
  @GET("app/version")
  Call<String> getVersionUp(@Query("app_version") final String appVersion, @Query("os") final int os);

  @GET("app/signature")
  Call<String> getSignature(@Query("resource_path") final String resourcePath);

  /**
   * With encoded = true, endpoint and context_name are placed into the URL exactly as given, so
   * callers must pass them already encoded. All request headers come from headerMap.
   */
  @POST("https://{endpoint}/v1/{context_name}/reference")
  Call<String> getCreditCardInfo(@HeaderMap final Map<String, String> headerMap, @Path(encoded = true, value = "endpoint") final String endpoint, @Path(encoded = true, value = "context_name") final String companyName, @Body final String body);

  @GET("app/ticket")
  Call<String> getLotteryInfo(@Query("admission") final boolean withoutAdmission, @Query("status") final String status);

  @GET("app/token")
  Call<String> getToken(@Query("user_id") final String userId);

  @GET
  Call<Void> locationPermissionLog(@Url final String url, @Query("location_error_code") final String locationErrorCode);

  @GET("app/check-in")
  Call<String> getCheckinableArea(@Query("latitude") final double latitude, @Query("longitude") final double longitude);

  /**
   * g_string is sent without further encoding, so a goods string containing reserved characters
   * must be encoded beforehand; qr_string and g_series below work the same way.
   */
  @GET
  Call<Void> goodsListLog(@Url final String url, @Query("concert_stage_id") final String concertStageId, @Query("sales_venue_id") final String salesView, @Query("sales_schedule_id") final String salesSchedule, @Query(encoded = true, value = "g_string") final String goodsNumber, @Query("created_time") final String timestamp);

  @GET
  Call<Void> qrLog(@Url final String url, @Query("concert_stage_id") final String concertStageId, @Query("sales_venue_id") final String salesView, @Query("sales_schedule_id") final String salesSchedule, @Query(encoded = true, value = "qr_string") final String qrNumber, @Query("created_time") final String timestamp);

  @GET("app/goods")
  Call<String> getGoodsInfo();

  @Headers("Content-Type: application/json")
  @POST("app/notification")
  Call<String> notification(@Body final String registerIdJson);

  /**
   * Retrofit adds sales_venue_id once per list element, so the list [a, b] gives
   * sales_venue_id=a&sales_venue_id=b, and the values are not re-encoded.
   */
  @GET("app/information")
  Call<String> getInformations(@Query("user_id") final String userID, @Query(encoded = true, value = "sales_venue_id") final List<String> segmentationIDs);

  @Headers("Content-Type: application/json")
  @POST("app/check-in")
  Call<String> checkIn(@Body final String checkInBody);

  @Headers("Content-Type: application/json")
  @POST("app/user")
  Call<String> getUpdateInformation(@Body final String userBody);

  @GET
  Call<Void> checkInGoodsListLog(@Url final String url, @Query("concert_stage_id") final String concertStageId, @Query(encoded = true, value = "g_series") final String goodsNumber, @Query("created_time") final String timestamp);
}
