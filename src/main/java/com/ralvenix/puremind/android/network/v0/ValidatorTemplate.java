/*
 * Retrofit interface with two form-encoded POSTs that send identical fields (data, an integer
 * response, device, app, build, idfa and appsflyerid) to different PHP endpoints and return the
 * raw response as a String; bundleId is sent under the key appId.
 */
package com.ralvenix.puremind.android.network.v0;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ValidatorTemplate {

    @POST("inapppurchasesvalidatorgogleplay.php")
    @FormUrlEncoded
    Observable<String> inAppValidateGoogle(
            @Field("data") String data,
            @Field("response") int response,
            @Field("deviceId") String deviceId,
            @Field("appId") String bundleId,
            @Field("buildVersion") String buildVersion,
            @Field("idfa") String idfa,
            @Field("appsflyerid") String appsflyerid
    );

    /**
     * Differs from inAppValidateGoogle only in its _silent path. The int response is sent as its
     * decimal text, so 0 becomes response=0.
     */
    @POST("inapppurchasesvalidatorgogleplay_silent.php")
    @FormUrlEncoded
    Observable<String> inAppValidateGoogleSilent(
            @Field("data") String data,
            @Field("response") int response,
            @Field("deviceId") String deviceId,
            @Field("appId") String bundleId,
            @Field("buildVersion") String buildVersion,
            @Field("idfa") String idfa,
            @Field("appsflyerid") String appsflyerid
    );
}
