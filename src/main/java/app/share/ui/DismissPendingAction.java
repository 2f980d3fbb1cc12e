/*
 * Callback that runs the pending hashtag action stored on the share fragment, if any, giving it
 * the fragment, and then always clears the field. The Unit result satisfies Function0.
 */
package app.share.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DismissPendingAction extends Lambda
        implements Function0 {

    public final BaseSharePlaybackFragment controller;

    public DismissPendingAction(BaseSharePlaybackFragment baseSharePlaybackFragment) {
        super(0);
        this.controller = baseSharePlaybackFragment;
    }

    @Override
    @NotNull
    public Object invoke() {
        BaseSharePlaybackFragment.ShareAction action;
        if ((action = BaseSharePlaybackFragment.getPendingHashtagAction(this.controller)) != null) {
            action.run(this.controller);
        }

        // Reset after the run, or even when nothing was pending, so a second invoke does nothing.
        BaseSharePlaybackFragment.setPendingHashtagAction(this.controller, (BaseSharePlaybackFragment.ShareAction) null);
        return Unit.INSTANCE;
    }
}
