package unnamed;

import app.onboarding.welcome.WelcomeFragment2;

/**
 * distinct picks the action, and getter must be a WelcomeFragment2; any other distinct throws
 * NullPointerException via throw null.
 */
public final class ControllerToggleLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int distinct;
    public final Object getter;

    public ControllerToggleLambda(int i, Object obj) {
        super(0);
        this.distinct = i;
        this.getter = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.distinct) {
            case 0:
                ((WelcomeFragment2) this.getter).onTermsClick();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((WelcomeFragment2) this.getter).onPrivacyPolicyClick();
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
