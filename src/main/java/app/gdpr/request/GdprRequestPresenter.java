/*
 * Holds the state a GDPR request screen works with: the requested action, a connectivity flag, an
 * alert factory, and two helpers built over the repository. Stream callbacks such as
 * SendRequestFunction, EmailFillConsumer and InvalidEmailConsumer read these fields and reach the
 * view through access$getView.
 */
package app.gdpr.request;

import app.account.AccountValidator;
import app.account.ContentState;
import app.account.SupportRequests;
import app.dialog.AlertPropertyMaker;
import app.ui.common.Flag;
import app.ui.common.Provider;

import com.ralvenix.puremind.android.dal.Repository;

public final class GdprRequestPresenter extends GdprRequestBasePresenter {

    /**
     * Passed to observeSupportRequest each time a request is sent.
     */
    public final ContentState action;

    public final Flag networkStateProvider;

    public final AlertPropertyMaker alertMaker;

    public final AccountValidator accountValidator;

    public final SupportRequests dataSource;

    public GdprRequestPresenter(ContentState action, Flag networkStateProvider, Provider resourcesProvider, Repository repository) {
        super();

        this.action = action;
        this.networkStateProvider = networkStateProvider;
        // The alert factory wraps the resources provider and is used by InvalidEmailConsumer.
        this.alertMaker = new AlertPropertyMaker(resourcesProvider);

        this.accountValidator = new AccountValidator(repository);

        this.dataSource = new SupportRequests(repository);
    }

    /**
     * Static bridge that lets the callback classes get the current view. Every caller here checks
     * the result for null.
     */
    public static final GdprRequestView access$getView(GdprRequestPresenter presenter) {
        return presenter.getView();
    }
}
