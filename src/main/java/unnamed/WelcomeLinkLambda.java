/*
 * Runs one of two WelcomeFragment link handlers as a no-argument Kotlin function and returns Unit.
 */
package unnamed;

import app.onboarding.welcome.WelcomeFragment;

/**
 * link picks terms (0) or privacy policy (1) on the WelcomeFragment in fragment; any other link
 * throws NullPointerException.
 */
public final class WelcomeLinkLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int link;
    /**
     * Typed Object, so a value that is not a WelcomeFragment fails only when invoke casts it, with
     * ClassCastException.
     */
    public final Object fragment;

    public WelcomeLinkLambda(int i, Object obj) {
        super(0);
        this.link = i;
        this.fragment = obj;
    }

    @Override
    public final Object invoke() {
        // The link is fixed at construction, so every invoke of one instance runs the same
        // handler.
        switch (this.link) {
            case 0:
                ((WelcomeFragment) this.fragment).onTermsClick();
                return kotlin.Unit.INSTANCE;
            case 1:
                ((WelcomeFragment) this.fragment).onPrivacyPolicyClick();
                return kotlin.Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
