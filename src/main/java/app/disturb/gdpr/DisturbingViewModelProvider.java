package app.disturb.gdpr;

import com.ralvenix.puremind.android.screens.disturb.BaseDisturbingActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the presenter the activity creates, made at each call rather than at construction.
 */
public final class DisturbingViewModelProvider extends Lambda implements Function0 {

    public final BaseDisturbingActivity activity;

    @Override
    public Object invoke() {
        return this.activity.createPresenter();
    }

    public DisturbingViewModelProvider(BaseDisturbingActivity activity) {
        super(0);
        this.activity = activity;
    }
}
