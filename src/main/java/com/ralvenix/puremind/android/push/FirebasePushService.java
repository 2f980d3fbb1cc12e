/*
 * Receives Firebase messaging callbacks. An incoming message is only checked for null. Each new
 * token is passed with the application context to the shared push token registry.
 */
package com.ralvenix.puremind.android.push;

import android.content.Context;

import app.push.registration.PushRegistration;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import core.push.PushTokenRegistry;

import kotlin.jvm.internal.Intrinsics;

public final class FirebasePushService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (remoteMessage == null) {
            Intrinsics.checkNotNullParameter(remoteMessage, "message");
            throw null;
        }
    }

    @Override
    public void onNewToken(String token) {
        // A null token is ignored and not registered, so the registry only ever receives a
        // non-null token.
        if (token == null) {
            return;
        }
        new PushRegistration();
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        PushTokenRegistry.INSTANCE.register(applicationContext, token);
    }
}
