/*
 * Builds a new GdprRequestPresenter when the fragment's lazy presenter is first read. It combines
 * the fragment's action and repository with a new connectivity status and resource resolver.
 */
package app.gdpr.request;

import app.core.context.DrawableResolver;
import app.network.ConnectivityStatus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterProvider extends Lambda implements Function0 {

    public final GdprRequestFragment fragment;

    public PresenterProvider(GdprRequestFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The repository is fetched through the static bridge, since getRepository is reached from
        // outside the fragment.
        return new GdprRequestPresenter(this.fragment.getGdprAction(), new ConnectivityStatus(), new DrawableResolver(), GdprRequestFragment.access$getRepository(this.fragment));
    }
}
