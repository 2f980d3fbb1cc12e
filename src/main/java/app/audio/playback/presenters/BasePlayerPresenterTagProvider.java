/*
 * Supplies a log tag for a presenter when invoked.
 */
package app.audio.playback.presenters;

import app.ui.util.ObjectUtilsKt;

public final class BasePlayerPresenterTagProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BasePlayerPresenter presenter;

    public BasePlayerPresenterTagProvider(BasePlayerPresenter basePlayerPresenter) {
        super(0);
        this.presenter = basePlayerPresenter;
    }

    @Override
    public Object invoke() {
        // The tag is the presenter's simple class name with a fixed prefix, computed afresh on
        // every call.
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.presenter, "  [\u25cc]  ");
    }
}
