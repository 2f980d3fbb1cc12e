package unnamed;

import app.onboarding.welcome.SinglePageWelcomeFragment;

/**
 * link picks the action, and fragment must be a SinglePageWelcomeFragment; any other link throws
 * NullPointerException via throw null.
 */
public final class SinglePageWelcomeLinkLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int link;
    public final Object fragment;

    public SinglePageWelcomeLinkLambda(int i, Object obj) {
        super(0);
        this.link = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.link) {
            case 0:
                ((SinglePageWelcomeFragment) this.fragment).onTermsClick();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((SinglePageWelcomeFragment) this.fragment).onPrivacyPolicyClick();
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
