/*
 * A callable that returns true only when the current compliance status equals true. A null or
 * false status gives false.
 */
package app.account;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Intrinsics;

public final class GdprStatusCallable<V> implements Callable {
    public final GdprComplianceManager manager;

    @Override
    public Object call() {
        return Intrinsics.areEqual(this.manager.getGdprCompliance().getStatus(), Boolean.valueOf(true));
    }

    public GdprStatusCallable(GdprComplianceManager manager) {
        this.manager = manager;
    }
}
