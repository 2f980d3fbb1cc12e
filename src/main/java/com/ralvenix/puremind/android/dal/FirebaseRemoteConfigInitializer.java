/*
 * Holds an init step for a Firebase remote config that throws if the config passed in is null.
 */
package com.ralvenix.puremind.android.dal;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseRemoteConfigInitializer {
    public final void init(FirebaseRemoteConfig firebaseRemoteConfig) {
        Intrinsics.checkParameterIsNotNull(firebaseRemoteConfig, "firebaseRemoteConfig");
    }
}
