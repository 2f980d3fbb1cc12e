package app.disturb.gdpr;

import app.core.context.BooleanStore;

import com.ralvenix.puremind.android.screens.disturb.BaseGdprWatcherActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Registers the activity's GDPR observer only if the activity is not yet destroyed. Returns Unit to
 * satisfy Function0.
 */
public final class ClearGdprCacheAction extends Lambda implements Function0 {

    public final BaseGdprWatcherActivity activity;

    @Override
    public Object invoke() {
        if (!this.activity.isDestroyed()) {
            BooleanStore.observe(BaseGdprWatcherActivity.access$getGdprObserver$p(this.activity));
        }
        return Unit.INSTANCE;
    }

    public ClearGdprCacheAction(BaseGdprWatcherActivity activity) {
        super(0);
        this.activity = activity;
    }
}
