/*
 * Zero-argument function that returns a tag built from the presenter's simple class name;
 * OnboardingPresenter creates one for itself in its constructor.
 */
package onboarding.pager;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnboardingPresenterTagProvider extends Lambda<String> implements Function0<String> {

    public OnboardingPresenterTagProvider(OnboardingPresenter onboardingPresenter) {
        super(0);
        this.presenter = onboardingPresenter;
    }

    @Override
    public String invoke() {
        return ObjectUtilsKt.simpleClassNameTag(this.presenter);
    }

    public final OnboardingPresenter presenter;
}
