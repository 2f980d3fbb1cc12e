/*
 * Zero-argument Kotlin function used as the fragment's lazy presenter initializer. Each invoke
 * builds a new MeditationsPresenter from the fragment's repository.
 */
package app.audio.cards;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PresenterFactory extends Lambda implements Function0 {
    public final MeditationsFragment fragment;

    public PresenterFactory(MeditationsFragment meditationsFragment) {
        super(0);
        this.fragment = meditationsFragment;
    }

    @Override
    public final Object invoke() {
        return new MeditationsPresenter(MeditationsFragment.repositoryOf(this.fragment));
    }
}
