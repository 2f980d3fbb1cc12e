/*
 * Handles errors from a tip stream by showing a short toast with the generic unknown-error text,
 * and never reads the throwable itself. Nothing is shown when the presenter has no view or the
 * view's fragment has no activity.
 */
package app.tip;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;

import io.reactivex.functions.Consumer;

import com.ralvenix.puremind.android.R;

public final class TipErrorConsumer<T> implements Consumer<Throwable> {

    public final TipsPresenter presenter;

    public TipErrorConsumer(TipsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void accept(Throwable it) {
        TipDetailView view = this.presenter.getView();
        if (view != null) {
            // Only the description of the built alert is used, as the toast text.
            AlertProperty alertProperty = this.presenter.shareTextBuilder.makeAlert(0, R.string.error_unknown, "TipPresenter.ERROR", false);
            FragmentActivity activity = ((TipFragment) view).getActivity();
            if (activity != null) {
                Toast.makeText(activity, alertProperty.getDescription(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
