/*
 * Kotlin Function0 whose invoke builds an OnboardingVariant from the GoalActivity's repository,
 * read through its static accessor on each call.
 */
package app.goal.view;

import com.ralvenix.puremind.android.screens.goal.GoalActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import onboarding.pager.OnboardingVariant;

public final class GoalActivityFactory extends Lambda implements Function0 {
    public final GoalActivity activity;

    @Override
    public final Object invoke() {
        return new OnboardingVariant(GoalActivity.accessGetRepository(activity));
    }

    public GoalActivityFactory(GoalActivity activity) {
        super(0);
        this.activity = activity;
    }

}
