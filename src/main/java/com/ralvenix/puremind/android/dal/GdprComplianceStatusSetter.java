/*
 * Changer used by setGdprCompliance. It marks the compliance unsynced, sets the given status
 * (which may be null) and stamps it with the current time in epoch milliseconds, all inside the
 * caller's transaction.
 */
package com.ralvenix.puremind.android.dal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GdprComplianceStatusSetter extends Lambda implements Function1 {
    public final Boolean $status;

    public final void invoke(GdprCompliance it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.setSynced(false);
        it.setStatus(this.$status);
        it.setTimestamp(System.currentTimeMillis());
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((GdprCompliance) arg);
        return Unit.INSTANCE;
    }

    public GdprComplianceStatusSetter(Boolean status) {
        super(1);
        this.$status = status;
    }
}
