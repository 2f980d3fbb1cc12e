/*
 * Retrofit interface that posts deviceId, appBundle, buildVersion and purchaseId as form fields to
 * inapppurchasesprocessor.php and returns the raw response as a String; the subscriptionMark
 * argument is sent under the key purchaseId.
 */
package com.ralvenix.puremind.android.network.v0;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AliasTemplate {

    @POST("inapppurchasesprocessor.php")
    @FormUrlEncoded
    Observable<String> getSkuForAlias(
            @Field("deviceId") String deviceId,
            @Field("appBundle") String bundleId,
            @Field("buildVersion") String buildVersion,
            @Field("purchaseId") String subscriptionMark
    );
}
