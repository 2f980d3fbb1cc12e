/*
 * Supplies a log tag for a HelpCenterPresenter, built anew on every invoke with no marker prefix,
 * from the presenter held since construction.
 */
package app.support.config;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class HelpCenterPresenterTagProvider extends Lambda implements Function0 {

    public final HelpCenterPresenter presenter;

    public HelpCenterPresenterTagProvider(HelpCenterPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        // Returns a tag derived from the presenter's class name.
        return ObjectUtilsKt.simpleClassNameTag(this.presenter);
    }

}
