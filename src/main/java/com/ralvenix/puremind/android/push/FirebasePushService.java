package com.ralvenix.puremind.android.push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import com.appsflyer.AppsFlyerLib;

import kotlin.jvm.internal.Intrinsics;

public final class FirebasePushService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            Intrinsics.checkNotNullParameter(remoteMessage, "message");
            throw null;
        }
    }

    /**
     * A null token is ignored. Otherwise the token is registered with the application context, not
     * with this service instance.
     */
    @Override
    public void onNewToken(String token) {
        if (token == null) {
            return;
        }
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, token);
    }
}
