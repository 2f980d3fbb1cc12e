/*
 * Holds one throwable that RemoteLog.logWithThrowable queues before Crashlytics is ready; a flush
 * invokes it to report it via Crashlytics.logException, without tag or message.
 */
package app.fit;

import com.crashlytics.android.Crashlytics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LogThrowableAction extends Lambda<Unit> implements Function0<Unit> {
    public final Throwable cause;

    public LogThrowableAction(Throwable cause) {
        super(0);
        this.cause = cause;
    }

    public final Unit invoke() {
        Crashlytics.logException(this.cause);
        return Unit.INSTANCE;
    }
}
