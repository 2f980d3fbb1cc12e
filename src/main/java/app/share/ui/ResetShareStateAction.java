/*
 * Function0 callback that asks the share fragment, through its static accessor, to remove its
 * hashtag fragment, then returns Unit. It keeps no state beyond the fragment reference.
 */
package app.share.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ResetShareStateAction extends Lambda implements Function0 {

    public final BaseSharePlaybackFragment controller;

    public ResetShareStateAction(BaseSharePlaybackFragment baseSharePlaybackFragment) {
        super(0);
        this.controller = baseSharePlaybackFragment;
    }

    @Override
    @NotNull
    public Object invoke() {
        BaseSharePlaybackFragment.removeHashtagFragmentAction(this.controller);
        return Unit.INSTANCE;
    }

}
