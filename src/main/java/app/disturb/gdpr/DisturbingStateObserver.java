/*
 * Forwards each observed value to the activity's static state handler. The value must be an
 * Integer, or the cast throws ClassCastException.
 */
package app.disturb.gdpr;

import androidx.lifecycle.Observer;

import com.ralvenix.puremind.android.screens.disturb.BaseDisturbingActivity;

public final class DisturbingStateObserver<T> implements Observer {

    public final BaseDisturbingActivity activity;

    @Override
    public void onChanged(Object it) {
        BaseDisturbingActivity.handleStateChange(this.activity, (Integer) it);
    }

    public DisturbingStateObserver(BaseDisturbingActivity activity) {
        this.activity = activity;
    }
}
