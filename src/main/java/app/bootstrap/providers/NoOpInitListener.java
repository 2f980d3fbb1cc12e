package app.bootstrap.providers;

import com.mopub.common.SdkInitializationListener;

/**
 * Shared MoPub initialization listener that ignores completion.
 */
public final class NoOpInitListener implements SdkInitializationListener {
    public static final NoOpInitListener instance = new NoOpInitListener();

    @Override
    public final void onInitializationFinished() {
    }
}
