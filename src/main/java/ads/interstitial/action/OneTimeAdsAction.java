/*
 * Wraps an ads action so it runs at most once per key. The key is recorded in the repository
 * config before the action runs.
 */
package ads.interstitial.action;

import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.internal.Intrinsics;

/**
 * [Decorator Design Pattern]
 * Wrapper for the target ads action performed only once,
 * in other times its behaviour is replaced with an empty one.
 */
public final class OneTimeAdsAction extends AdsAction {

    public final String key;
    public final AdsAction actionToInvoke;

    public OneTimeAdsAction(String key, AdsAction actionToInvoke) {
        super();
        if (key == null) {
            Intrinsics.checkNotNullParameter(key, "key");
            throw null;
        }
        if (actionToInvoke == null) {
            Intrinsics.checkNotNullParameter(actionToInvoke, "actionToInvoke");
            throw null;
        }
        this.key = key;
        this.actionToInvoke = actionToInvoke;
    }

    @Override
    public boolean tryShow() {
        final Repository repository = app.shared.support.outline.ProxyCache.repository();
        // The key is saved before the wrapped action runs, so an action that fails or throws is
        // still not tried again.
        if (!repository.config().hasOneTimeAction(key)) {
            repository.config().saveOneTimeAction(key);
            repository.close();

            actionToInvoke.tryShow();
        } else {
            repository.close();
            return false;
        }
        // Returns true on the first run whatever the wrapped action returned. False means the key
        // was already used.
        return true;
    }
}
