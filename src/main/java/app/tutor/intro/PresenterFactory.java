/*
 * Kotlin no-argument function that builds the intro presenter from a new ConnectivityStatus, a new
 * DrawableResolver and the fragment's repository. IntroFragment wraps it in lazy, so it runs once
 * per fragment.
 */
package app.tutor.intro;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public final IntroFragment fragment;

    @Override
    public Object invoke() {
        return new IntroPresenter(new ConnectivityStatus(), new DrawableResolver(), IntroFragment.getRepository(this.fragment));
    }

    public PresenterFactory(IntroFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
