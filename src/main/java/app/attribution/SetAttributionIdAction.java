/*
 * Runs on the task executor after the deferred link is fetched. It checks again whether
 * attribution is needed, stores the possibly null id on the user if so, and then closes the
 * callback's repository. The Uri argument is accepted but not kept.
 */
package app.attribution;

import android.net.Uri;

import app.account.AttributionStatusChecker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SetAttributionIdAction extends Lambda<Unit> implements Function0<Unit> {

    @Override
    public Unit invoke() {
        AttributionCallback attributionCallback = task;
        Function0<String> taskName = attributionCallback.task.taskName;
        AttributionStatusChecker session = attributionCallback.session;
        String attr = attributionId;

        // When the check fails the id is dropped, but the repository is still closed below.
        if (session.needsAttribution()) {
            session.repository.user().setAttributionId(attr);
        }
        task.repository.close();

        return Unit.INSTANCE;
    }

    public SetAttributionIdAction(AttributionCallback task, Uri uri, String attributionId) {
        super(0);
        this.task = task;
        this.attributionId = attributionId;
    }

    public final AttributionCallback task;
    public final String attributionId;
}
