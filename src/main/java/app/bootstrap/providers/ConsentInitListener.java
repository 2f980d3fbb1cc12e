package app.bootstrap.providers;

import app.bootstrap.SdkBootstrap;
import app.core.context.BooleanStore;

import com.mopub.common.SdkInitializationListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared MoPub initialization listener. MoPub finishes initializing after initializeSdk returns,
 * and ConsentManager drops an update made before that, so the stored consent is applied here.
 */
public final class ConsentInitListener implements SdkInitializationListener {
    public static final ConsentInitListener instance = new ConsentInitListener();

    @Override
    public final void onInitializationFinished() {
        SdkBootstrap.sdkState.state.updateConsent(Intrinsics.areEqual(BooleanStore.getValue(), Boolean.valueOf(true)));
    }
}
