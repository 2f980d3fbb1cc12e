package unnamed;

import app.onboarding.welcome.WelcomeFragment;

/**
 * p picks terms (0) or privacy policy (1) on the WelcomeFragment in value; any other p throws
 * NullPointerException.
 */
public final class PlayerControlLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int p;
    public final Object value;

    public PlayerControlLambda(int i, Object obj) {
        super(0);
        this.p = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.p) {
            case 0:
                ((WelcomeFragment) this.value).onTermsClick();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((WelcomeFragment) this.value).onPrivacyPolicyClick();
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
