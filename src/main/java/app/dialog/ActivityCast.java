/*
 * Resolves a Target from a BaseActivity. A null activity throws through the Kotlin null check, and
 * an activity that does not implement Target yields null instead of a cast failure.
 */
package app.dialog;

import com.ralvenix.puremind.android.screens.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

public class ActivityCast<T extends Target> implements Resolver<T> {
    @Override
    public T resolve(BaseActivity activity) {
        if (activity == null) {
            Intrinsics.checkParameterIsNotNull(activity, "activity");
            throw null;
        }
        return activity instanceof Target ? (T) activity : null;
    }
}
