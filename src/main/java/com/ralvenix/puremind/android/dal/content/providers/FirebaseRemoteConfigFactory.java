/*
 * Function0 that returns the shared FirebaseRemoteConfig instance. INSTANCE is passed to
 * LazyKt.lazy, so getInstance runs only when a FirebaseConfigProvider first needs Remote Config.
 */
package com.ralvenix.puremind.android.dal.content.providers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FirebaseRemoteConfigFactory extends Lambda<FirebaseRemoteConfig> implements Function0<FirebaseRemoteConfig> {

    public FirebaseRemoteConfigFactory() {
        super(0);
    }

    @Override
    public final FirebaseRemoteConfig invoke() {
        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        return firebaseRemoteConfig;
    }

    public static final FirebaseRemoteConfigFactory INSTANCE = new FirebaseRemoteConfigFactory();
}
