/*
 * Decides where to go after a goal is saved, based on the subscription status. Without a current
 * subscription, the view shows the "after_tutor" placement. With one, the host may intercept;
 * otherwise MainActivity is started in TUTOR mode and the current activity is finished.
 */
package app.goal.view;

import android.app.Activity;
import android.content.Intent;

import com.ralvenix.puremind.android.dal.SubscriptionStatus;
import com.ralvenix.puremind.android.screens.main.MainActivity;

import io.reactivex.functions.Consumer;

import app.extensions.Extensions;

public final class SubscriptionStatusHandler<T> implements Consumer<SubscriptionStatus> {
    public final SubscriptionStatusLoader loader;

    @Override
    public final void accept(SubscriptionStatus subscriptionStatus) {
        if (subscriptionStatus.getCurrentSubscription() == null) {
            this.loader.presenter.view.showPlacement("after_tutor");
        } else {
            GoalFragment fragment = (GoalFragment) this.loader.presenter.view;
            GoalHost goalHost = fragment.host;
            // Only this subscribed branch asks the host, so it always passes true; a detached
            // fragment has no activity, so nothing is launched.
            if (goalHost == null || !goalHost.interceptLoading(true)) {
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Intent intent = MainActivity.newIntent(activity, MainActivity.LaunchMode.TUTOR);
                    Extensions.prepareForLaunch(intent);
                    fragment.startActivity(intent);
                    // finish follows startActivity, so the goal screen closes once the main screen
                    // has been launched.
                    activity.finish();
                }
            }
        }

    }

    public SubscriptionStatusHandler(SubscriptionStatusLoader loader) {
        this.loader = loader;
    }
}
