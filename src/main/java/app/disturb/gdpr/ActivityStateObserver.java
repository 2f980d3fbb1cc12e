/*
 * Reacts to each change of an observed value by showing the app start on the presenter, without
 * reading the value itself.
 */
package app.disturb.gdpr;

import androidx.lifecycle.Observer;

public final class ActivityStateObserver<T> implements Observer {

    public final MainPresenter viewModel;

    @Override
    public void onChanged(Object adState) {
        MainPresenter viewModel = this.viewModel;
        // The start is shown only while one is pending and the presenter is not subscribed; any
        // other change is dropped.
        if (viewModel.startPending && !viewModel.isSubscribed()) {
            viewModel.showAppStart();
        }
    }

    public ActivityStateObserver(MainPresenter viewModel) {
        this.viewModel = viewModel;
    }
}
