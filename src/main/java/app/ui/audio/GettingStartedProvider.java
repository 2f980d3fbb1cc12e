package app.ui.audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Function with no arguments that, on each invoke, fetches the getting-started config through the
 * presenter's config repository via getAndCommitGettingStartedConfig, with no caching of its own.
 */
public final class GettingStartedProvider extends Lambda implements Function0 {
    public final ForYouPresenter presenter;

    public GettingStartedProvider(ForYouPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public Object invoke() {
        return this.presenter.configRepository.repository.config().getAndCommitGettingStartedConfig();
    }
}
