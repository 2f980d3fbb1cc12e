/*
 * Lambda run by the fragment's lazy presenter property; it builds a HelpCenterPresenter from the
 * fragment's repository, support action and action-bar flag, so those must be available on first
 * access.
 */
package app.support.config;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public final HelpCenterFragment owner;

    public PresenterFactory(HelpCenterFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return new HelpCenterPresenter(HelpCenterFragment.access$getRepository$p(this.owner),
                HelpCenterFragment.companion.getSupportAction(this.owner),
                HelpCenterFragment.Companion.access$shouldShowActionBar(HelpCenterFragment.companion, this.owner));
    }

}
