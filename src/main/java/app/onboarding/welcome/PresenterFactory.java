/*
 * A zero-argument function handed to the lazy presenter delegate. Each invoke builds a new
 * WelcomePresenter with a fresh ConnectivityStatus and DrawableResolver, so every fragment gets
 * its own presenter.
 */
package app.onboarding.welcome;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;

public final class PresenterFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PresenterFactory INSTANCE = new PresenterFactory();

    public PresenterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new WelcomePresenter(new ConnectivityStatus(), new DrawableResolver());
    }
}
