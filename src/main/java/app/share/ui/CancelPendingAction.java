/*
 * Callback that runs the share fragment's pending hashtag action, if one is set, passing the
 * fragment to it. It then clears the pending action so the action cannot run twice, and returns
 * Unit as Function0 callers expect.
 */
package app.share.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CancelPendingAction extends Lambda implements Function0 {

    public final BaseSharePlaybackFragment controller;

    public CancelPendingAction(BaseSharePlaybackFragment baseSharePlaybackFragment) {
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

        // Cleared even when nothing ran, so a repeated call does nothing.
        BaseSharePlaybackFragment.setPendingHashtagAction(this.controller, (BaseSharePlaybackFragment.ShareAction) null);
        return Unit.INSTANCE;
    }

}
