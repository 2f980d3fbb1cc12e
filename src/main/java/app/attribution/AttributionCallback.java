/*
 * Reads the deferred app-link result, takes the "attr" query parameter from its target URI, and
 * passes the storing step to the task executor as a SetAttributionIdAction. It keeps the task, the
 * attribution checker and the repository so that action can reach them and close the repository.
 */
package app.attribution;

import android.net.Uri;

import app.account.AttributionStatusChecker;
import com.facebook.applinks.AppLinkData;
import app.fit.executor.TaskExecutor;

import com.ralvenix.puremind.android.dal.Repository;

public final class AttributionCallback implements AppLinkData.CompletionHandler {

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData deepLinkResult) {
        String attributionId;
        Uri data;
        // A null result, or a result without a target URI, gives a null id. That null is still
        // handed on, so the action still runs and closes the repository.
        if (deepLinkResult != null) {
            data = deepLinkResult.getTargetUri();
        } else {
            data = null;
        }
        if (data != null) {
            attributionId = data.getQueryParameter("attr");
        } else {
            attributionId = null;
        }

        TaskExecutor.execute(new SetAttributionIdAction(this, data, attributionId));
    }

    public AttributionCallback(GetAttributionIdTask task, AttributionStatusChecker session, Repository repository) {
        super();
        this.task = task;
        this.session = session;
        this.repository = repository;
    }

    public final GetAttributionIdTask task;
    public final AttributionStatusChecker session;
    public final Repository repository;
}
