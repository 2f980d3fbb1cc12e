/*
 * Supplies, on each call, a tag built from the simple class name of the held activity, packaged as
 * a no-argument Kotlin function.
 */
package app.disturb.gdpr;

import app.ui.util.ObjectUtilsKt;

import com.ralvenix.puremind.android.screens.disturb.BaseDisturbingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BaseDisturbingActivityTagProvider extends Lambda implements Function0 {

    public final BaseDisturbingActivity activity;

    @Override
    public Object invoke() {
        return ObjectUtilsKt.simpleClassNameTag(this.activity);
    }

    public BaseDisturbingActivityTagProvider(BaseDisturbingActivity activity) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }
}
