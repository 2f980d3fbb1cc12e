/*
 * Marker type for ad actions; Gson reads values of this type through the AdsActionDeserializer
 * adapter.
 */
package com.ralvenix.puremind.android.dal.ads;

import com.google.gson.annotations.JsonAdapter;

import com.ralvenix.puremind.android.network.AdsActionDeserializer;

@JsonAdapter(AdsActionDeserializer.class)
public interface Action {

}
