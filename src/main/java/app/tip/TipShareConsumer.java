/*
 * Receives the share URL emitted for a tip and passes it to Extensions.shareUrl along with the
 * hosting activity.
 */
package app.tip;

import androidx.fragment.app.FragmentActivity;

import app.extensions.Extensions;

import io.reactivex.functions.Consumer;

public final class TipShareConsumer<T> implements Consumer<String> {

    public final TipsPresenter presenter;

    public TipShareConsumer(TipsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(String it) {
        TipDetailView view = this.presenter.getView();
        // If the presenter has lost its view or the fragment is detached, the URL is dropped
        // without any message.
        if (view != null) {
            FragmentActivity activity = ((TipFragment) view).getActivity();
            if (activity != null) {
                Extensions.shareUrl(activity, it);
            }
        }
    }
}
