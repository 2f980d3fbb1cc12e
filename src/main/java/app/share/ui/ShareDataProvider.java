/*
 * Function0 that returns the simple class name of the share fragment, computed through
 * ObjectUtilsKt on every invoke rather than cached.
 */
package app.share.ui;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareDataProvider extends Lambda
        implements Function0 {

    public final BaseSharePlaybackFragment controller;

    public ShareDataProvider(BaseSharePlaybackFragment baseSharePlaybackFragment) {
        super(0);
        this.controller = baseSharePlaybackFragment;
    }

    @Override
    public Object invoke() {
        return ObjectUtilsKt.simpleClassName(this.controller);
    }
}
