/*
 * Function0 given to LazyKt.lazy in GoalFragment; it builds the GoalPresenter from the fragment's
 * repository, with the fragment as view.
 */
package app.goal.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoalPresenterFactory extends Lambda implements Function0 {
    public final GoalFragment fragment;

    @Override
    public final Object invoke() {
        return new GoalPresenter(GoalFragment.repositoryOf(fragment), fragment);
    }

    public GoalPresenterFactory(GoalFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
