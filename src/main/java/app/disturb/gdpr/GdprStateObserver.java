/*
 * Passes each observed consent value, cast to Boolean, to the activity's presenter. That presenter
 * must implement GdprWatcher, or the cast fails.
 */
package app.disturb.gdpr;

import androidx.lifecycle.Observer;

import com.ralvenix.puremind.android.screens.disturb.BaseGdprWatcherActivity;

public final class GdprStateObserver<T> implements Observer {

    public final BaseGdprWatcherActivity activity;

    @Override
    public void onChanged(Object it) {
        ((GdprWatcher) BaseGdprWatcherActivity.access$getPresenter$p(this.activity)).onGdprConsentChanged((Boolean) it);
    }

    public GdprStateObserver(BaseGdprWatcherActivity activity) {
        this.activity = activity;
    }
}
