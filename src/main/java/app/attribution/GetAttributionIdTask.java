/*
 * Opens a repository and asks whether attribution is still needed. If so, it requests deferred
 * app-link data from the Facebook SDK with an AttributionCallback that holds the repository.
 * Otherwise it closes the repository at once. In the first case the open repository passes to the
 * callback, and SetAttributionIdAction closes it later.
 */
package app.attribution;

import android.content.Context;

import app.account.AttributionStatusChecker;
import com.facebook.applinks.AppLinkData;
import app.ui.common.Task;

import com.ralvenix.puremind.android.dal.RealmProvider;
import com.ralvenix.puremind.android.dal.Repository;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class GetAttributionIdTask implements Task {

    @Override
    public void execute() {
        Repository repository = new Repository(new RealmProvider().provide());
        AttributionStatusChecker session = new AttributionStatusChecker(repository);

        if (session.needsAttribution()) {
            AppLinkData.fetchDeferredAppLinkData(this.context, new AttributionCallback(this, session, repository));
        } else {
            repository.close();
        }

    }

    public GetAttributionIdTask(@NotNull Context context) {
        super();
        this.context = context;
        this.taskName = AttributionTaskName.INSTANCE;
    }

    public final Function0<String> taskName;
    @NotNull
    public final Context context;
}
