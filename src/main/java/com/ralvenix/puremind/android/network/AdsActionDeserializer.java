/*
 * Gson deserializer that turns one JSON ad action into the matching Action subclass. It unwraps an
 * optional "action" member and reads the string "type". It then passes the same object back to the
 * Gson context with the concrete class chosen by that string, so the subclass's own fields are
 * read by whatever adapter the context has for that class. A type string matching none of the
 * seven cases yields null instead of an exception.
 */
package com.ralvenix.puremind.android.network;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.ralvenix.puremind.android.dal.ads.Action;
import com.ralvenix.puremind.android.dal.ads.Embedded2ButtonsInterstitialAction;
import com.ralvenix.puremind.android.dal.ads.Embedded3ButtonsInterstitialAction;
import com.ralvenix.puremind.android.dal.ads.EventAction;
import com.ralvenix.puremind.android.dal.ads.FirstSuccessfulAction;
import com.ralvenix.puremind.android.dal.ads.MopubInterstitialAction;
import com.ralvenix.puremind.android.dal.ads.OneTimeAction;
import com.ralvenix.puremind.android.dal.ads.PaywallAction;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Type;

public final class AdsActionDeserializer implements JsonDeserializer<Action> {
    @Override
    public Action deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // These Kotlin checks throw as soon as Gson passes a null argument, before any parsing
        // starts.
        Intrinsics.checkParameterIsNotNull(json, "json");

        Intrinsics.checkParameterIsNotNull(typeOfT, "typeOfT");

        Intrinsics.checkParameterIsNotNull(context, "context");

        // Throws if the element is not a JSON object, for example an array or a bare string.
        JsonObject jsonObject = json.getAsJsonObject();

        // The action may come wrapped in an "action" object
        JsonObject actionObject = jsonObject.getAsJsonObject("action");
        // When wrapped, only the inner object is read: in {"type":"x","action":{"type":"oneTime"}}
        // the outer type is ignored and a OneTimeAction is built from the inner object.
        if (actionObject != null) {
            jsonObject = actionObject;
        }

        final JsonElement type = jsonObject.get("type");
        // A missing "type" member makes get return null and this check throw, so an action without
        // a type fails instead of returning null.
        Intrinsics.checkExpressionValueIsNotNull(type, "type");
        String t = type.getAsString();

        if (t != null) {
            switch (t) {
                case "paywallHTML": {
                    return context.deserialize(jsonObject, PaywallAction.class);
                }
                case "oneTime": {
                    return context.deserialize(jsonObject, OneTimeAction.class);
                }
                case "sendEvent": {
                    return context.deserialize(jsonObject, EventAction.class);
                }
                case "firstSuccessful": {
                    return context.deserialize(jsonObject, FirstSuccessfulAction.class);
                }
                case "mopubInterstitial": {
                    return context.deserialize(jsonObject, MopubInterstitialAction.class);
                }
                case "embeddedInterstitialWith2Buttons": {
                    return context.deserialize(jsonObject, Embedded2ButtonsInterstitialAction.class);
                }
                case "embeddedInterstitialWith3Buttons": {
                    return context.deserialize(jsonObject, Embedded3ButtonsInterstitialAction.class);
                }
                // Unknown types such as "banner" fall through to return null, so callers must
                // handle a null Action.
                default:
                    break;
            }
        }
        return null;
    }
}
