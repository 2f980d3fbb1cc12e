/*
 * Presenter for welcome fragments. It chooses between opening a link and showing the default
 * error, and it records GDPR compliance through a repository-backed manager before notifying the
 * host.
 */
package app.onboarding.welcome;

import app.account.GdprComplianceManager;
import app.dialog.AlertProperty;
import app.dialog.AlertPropertyMaker;
import app.ui.BaseFragment;
import app.ui.common.Flag;
import app.ui.common.Provider;

import com.ralvenix.puremind.android.dal.Repository;

public final class WelcomePresenter extends WelcomePresenterBase {

    public final Flag networkStateProvider;

    public final AlertPropertyMaker resourceMessageProvider;

    public WelcomePresenter(Flag flag, Provider provider) {
        super();
        // The fragment's click handlers read networkStateProvider as a ConnectivityStatus.
        this.networkStateProvider = flag;
        this.resourceMessageProvider = new AlertPropertyMaker(provider);
    }

    @Override
    public void checkGdprCompliance() {
        Repository repository = app.shared.support.outline.ProxyCache.repository();
        GdprComplianceManager manager = new GdprComplianceManager(repository);
        // Writes compliance as true together with the account's current value and closes the
        // repository when the stream ends; the shared consumers discard both results and errors.
        manager.setGdprCompliance2(true, manager.repository.account().currentGdprCompliance()).doFinally(new RepositoryCloser(repository)).subscribe(IgnoreResultConsumer.INSTANCE, ErrorLogConsumer.INSTANCE);
        // The host is notified right after subscribing, without waiting for the write to finish.
        WelcomeView view = getView();
        if (view != null) {
            WelcomeHost welcomeHost = ((BaseWelcomeFragment) view).host;
            if (welcomeHost != null) {
                welcomeHost.onComplianceChecked();
            }
        }
    }

    public final void showMessage() {
        WelcomeView view = getView();
        if (view != null) {
            AlertProperty property = this.resourceMessageProvider.makeDefaultError(false);
            ((BaseFragment) view).showProperty(property);
        }
    }
}
