/*
 * Base for welcome-screen fragments. It lazily builds one presenter per fragment, attaches itself
 * to that presenter in onAttach, and takes the activity as WelcomeHost when the activity
 * implements that interface; onDetach undoes both links. The link-click handlers first check
 * connectivity through the presenter. When online, they ask the presenter's current view to open
 * the page; when offline, they have the presenter show an error.
 */
package app.onboarding.welcome;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import app.network.ConnectivityStatus;
import app.ui.BaseFragment;

import kotlin.jvm.internal.Reflection;

import java.util.HashMap;

public abstract class BaseWelcomeFragment extends BaseFragment implements WelcomeView {
    public static final kotlin.reflect.KProperty[] delegatedProperties;
    public WelcomeHost host;
    public HashMap _$_findViewCache;
    /**
     * The first getPresenter call runs PresenterFactory and keeps the result, so each later call
     * on this fragment returns the same presenter.
     */
    public final kotlin.Lazy presenter$delegate = kotlin.LazyKt.lazy(PresenterFactory.INSTANCE);

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl presenterProperty = new kotlin.jvm.internal.PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseWelcomeFragment.class), "presenter",
                "getPresenter()Lcom/ralvenix/puremind/android/screens/tutor/welcome/WelcomePresenter;");
        Reflection.property1(presenterProperty);
        properties[0] = presenterProperty;
        delegatedProperties = properties;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    public final WelcomePresenterBase getPresenter() {
        kotlin.Lazy lazy = this.presenter$delegate;
        kotlin.reflect.KProperty property = delegatedProperties[0];
        return (WelcomePresenterBase) lazy.getValue();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getPresenter().attach(this);
        FragmentActivity activity = getActivity();
        // An activity that does not implement WelcomeHost leaves host null, and every use of host
        // in this package checks for null first.
        this.host = (WelcomeHost) (!(activity instanceof WelcomeHost) ? null : activity);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clearViewCache can be overridden, and SinglePageWelcomeFragment's override clears that
        // class's own cache field rather than this one.
        clearViewCache();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing viewRef and host after detach stops the presenter and this fragment from
        // holding on to the detached view or activity.
        getPresenter().viewRef = null;
        this.host = null;
    }

    public final void onPrivacyPolicyClick() {
        WelcomePresenter presenter = (WelcomePresenter) getPresenter();
        // Offline, no page opens and showMessage shows the default error instead. When online, the
        // view is fetched from the presenter, so nothing opens if the presenter currently has no
        // view.
        if (((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
            WelcomeView view = presenter.getView();
            if (view != null) {
                view.showPrivacyPolicy();
            }
        } else {
            presenter.showMessage();
        }
    }

    public final void onTermsClick() {
        WelcomePresenter presenter = (WelcomePresenter) getPresenter();
        if (((ConnectivityStatus) presenter.networkStateProvider).isConnected()) {
            WelcomeView view = presenter.getView();
            if (view != null) {
                view.showTermsAndConditions();
            }
        } else {
            presenter.showMessage();
        }
    }
}
