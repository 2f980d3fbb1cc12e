/*
 * Retrofit interface declaring the REST endpoints for ads configuration, GDPR timestamps, login
 * and sign-up (plain, Google or Facebook), subscription status, profile data and password reset.
 * Relative paths resolve against the base URL the Retrofit instance is built with. Each call
 * returns an RxJava Observable that performs the request when subscribed.
 */
package com.ralvenix.puremind.android.network;

import io.reactivex.Observable;

import com.ralvenix.puremind.android.dal.GdprCompliance;
import com.ralvenix.puremind.android.dal.ProfileInfo;
import com.ralvenix.puremind.android.dal.SubscriptionStatus;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RestService {

    /**
     * Three adsConfig overloads share one URL. This one adds attributionId as a query parameter,
     * the next leaves it out, and the POST form sends its data in a request body instead of
     * queries.
     */
    @GET("config/ads/apps/{app_name}")
    Observable<String> adsConfig(
            @Path("app_name") String appName,
            @Query("device_id") String deviceId,
            @Query("config_version") String configVersion,
            @Query("current_tag") String currentTag,
            @Query("attributionId") String attributionId,
            @Query("language") String language,
            @Query("country_code") String countryCode
    );

    @GET("config/ads/apps/{app_name}")
    Observable<String> adsConfig(
            @Path("app_name") String appName,
            @Query("device_id") String deviceId,
            @Query("config_version") String configVersion,
            @Query("current_tag") String currentTag,
            @Query("language") String language,
            @Query("country_code") String countryCode
    );

    @POST("config/ads/apps/{app_name}")
    Observable<String> adsConfig(
            @Path("app_name") String appName,
            @Body RequestBody body
    );

    /**
     * GET and POST share this path, and bundle_id is filled from the appName argument.
     */
    @GET("apps/common/data/gdpr/timestamp")
    Observable<GdprCompliance> getGdprCompliance(
            @Query("bundle_id") String appName,
            @Query("device_id") String deviceId
    );

    @POST("apps/common/data/gdpr/timestamp")
    Observable<ResponseBody> postGdprCompliance(
            @Query("bundle_id") String appName,
            @Query("device_id") String deviceId,
            @Body RequestBody body
    );

    /**
     * This login posts to the device's profile path. The Google and Facebook logins below post to
     * auth/ext, and the matching sign-ups to profile/ext. All of them return the raw ResponseBody
     * for the caller to parse.
     */
    @POST("profile/{device_id}/auth")
    Observable<ResponseBody> login(
            @Path("device_id") String deviceId,
            @Body RequestBody body
    );

    @POST("auth/ext/google")
    Observable<ResponseBody> loginGoogle(
            @Body RequestBody body
    );

    @POST("auth/ext/facebook")
    Observable<ResponseBody> loginFacebook(
            @Body RequestBody body
    );


    @POST("profile")
    Observable<ResponseBody> signUp(
            @Body RequestBody body
    );


    @POST("profile/ext/google")
    Observable<ResponseBody> signUpGoogle(
            @Body RequestBody body
    );

    @POST("profile/ext/facebook")
    Observable<ResponseBody> signUpFacebook(
            @Body RequestBody body
    );


    @GET("profile/{device_id}/subscriptions/{app_name}")
    Observable<SubscriptionStatus> subscriptionStatus(
            @Path("device_id") String deviceId,
            @Path("app_name") String appName
    );

    @GET("profile/{device_id}")
    Observable<ProfileInfo> profileInfo(@Path("device_id") String deviceId);

    @POST("auth/email/password/reset")
    Observable<ResponseBody> resetPassword(@Body RequestBody body);
}
