package app.dialog;

import androidx.fragment.app.Fragment;

import com.ralvenix.puremind.android.screens.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Finds the listener as the fragment registered under tag in the activity's support fragment
 * manager.
 */
public class FragmentListenerResolver<T extends Target> implements Resolver<T> {
    public final String tag;

    public FragmentListenerResolver(String str) {
        if (str == null) {
            Intrinsics.checkParameterIsNotNull(str, "tag");
            throw null;
        }
        this.tag = str;
    }

    @Override
    public T resolve(BaseActivity baseActivity) {
        if (baseActivity == null) {
            Intrinsics.checkParameterIsNotNull(baseActivity, "activity");
            throw null;
        }
        Fragment findFragmentByTag = baseActivity.getSupportFragmentManager().findFragmentByTag(this.tag);
        // Returns null when no fragment has this tag or it is not a Target. The cast to T is
        // unchecked.
        if (!(findFragmentByTag instanceof Target)) {
            findFragmentByTag = null;
        }
        return (T) (Target) findFragmentByTag;
    }
}
