/*
 * Lazily reads one String argument from a CongratFragment's argument Bundle, and the switch on p
 * picks the key. Case 0 reads the content id, case 1 the content type and case 2 the quote
 * resource name. Each case returns null when the fragment has no arguments or the key is missing.
 * Any other p throws a NullPointerException through throw null.
 */
package unnamed;

import android.os.Bundle;

import app.congrat.CongratFragment;

public final class ArgumentReaderLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int p;
    public final Object value;

    public ArgumentReaderLambda(int i, Object obj) {
        super(0);
        this.p = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.p) {
            case 0: {
                Bundle arguments = ((CongratFragment) this.value).getArguments();
                return arguments != null ? arguments.getString("CongratulationFragment.eventContentId") : null;
            }
            case 1: {
                Bundle arguments = ((CongratFragment) this.value).getArguments();
                return arguments != null ? arguments.getString("CongratulationFragment.eventContentType") : null;
            }
            case 2: {
                Bundle arguments = ((CongratFragment) this.value).getArguments();
                // The explicit null default gives the same result as the one-argument getString
                // used in the other cases: a missing key yields null.
                return arguments != null ? arguments.getString("CongratulationFragment.quoteResName", null) : null;
            }
            default:
                throw null;
        }
    }
}
