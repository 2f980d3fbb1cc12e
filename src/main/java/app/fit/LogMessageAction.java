/*
 * Holds one text entry that RemoteLog.log queues before Crashlytics is ready; a flush invokes it
 * to send the text, with any debug suffix, to Crashlytics.log.
 */
package app.fit;

import com.crashlytics.android.Crashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogMessageAction extends Lambda<Unit> implements Function0<Unit> {
    public final String message;

    public LogMessageAction(String message) {
        super(0);
        this.message = message;
    }

    public final Unit invoke() {
        Crashlytics.log(this.message);
        return Unit.INSTANCE;
    }
}
