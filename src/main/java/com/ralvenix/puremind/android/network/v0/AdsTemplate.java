/*
 * Retrofit interface for the form-encoded registerads.php endpoint: it posts device, app, build,
 * idfa and appsflyerid identifiers plus config version and language as form fields and returns a
 * RegisterAdsResponse.
 */
package com.ralvenix.puremind.android.network.v0;

import io.reactivex.Observable;

import com.ralvenix.puremind.android.dal.RegisterAdsResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AdsTemplate {

    @POST("registerads.php")
    @FormUrlEncoded
    Observable<RegisterAdsResponse> registerAds(
            @Field("deviceId") String deviceId,
            @Field("devId") String devId,
            @Field("appId") String appId,
            @Field("buildVersion") String buildVersion,
            @Field("idfa") String idfa,
            @Field("appsflyerid") String appsflyerid,
            @Field("configVersion") String configVersion,
            @Field("lang") String lang
    );


    /**
     * Same endpoint and fields as registerAds, plus a current_tag field. Its snake_case key sits
     * beside the camelCase ones and reaches the server exactly as written.
     */
    @POST("registerads.php")
    @FormUrlEncoded
    Observable<RegisterAdsResponse> registerAdsTag(
            @Field("deviceId") String deviceId,
            @Field("devId") String devId,
            @Field("appId") String appId,
            @Field("buildVersion") String buildVersion,
            @Field("idfa") String idfa,
            @Field("appsflyerid") String appsflyerid,
            @Field("configVersion") String configVersion,
            @Field("lang") String lang,
            @Field("current_tag") String tag
    );
}
