package onboarding.pager;

import app.ui.util.ObjectUtilsKt;

import d.c.a.a_2;
import d.c.b.k;

/**
 * Supplies the presenter's simple class name as a tag, computed again on each invoke.
 */
public final class StepViewProvider extends k implements a_2<String> {

    public StepViewProvider(OnboardingPresenter onboardingPresenter) {
        super(0);
        this.presenter = onboardingPresenter;
    }

    @Override
    public String invoke() {
        return ObjectUtilsKt.simpleClassNameTag(this.presenter);
    }

    public final OnboardingPresenter presenter;
}
