/*
 * Function0 that creates a new ShareStateObserver bound to this factory on each invoke. The
 * observer reads the fragment through the factory's controller field whenever a value changes.
 */
package app.share.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ShareStateObserverFactory extends Lambda
        implements Function0 {

    public final BaseSharePlaybackFragment controller;

    public ShareStateObserverFactory(BaseSharePlaybackFragment baseSharePlaybackFragment) {
        super(0);
        this.controller = baseSharePlaybackFragment;
    }

    @Override
    @NotNull
    public Object invoke() {
        return new ShareStateObserver<>(this);
    }
}
