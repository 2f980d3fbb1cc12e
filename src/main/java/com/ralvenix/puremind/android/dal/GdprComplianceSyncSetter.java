/*
 * Changer used by replaceGdprCompliance that sets only the synced flag. The untyped invoke casts
 * its argument to GdprCompliance and returns Unit, so any other type throws ClassCastException.
 */
package com.ralvenix.puremind.android.dal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GdprComplianceSyncSetter extends Lambda implements Function1 {
    public final boolean $synced;

    public final void invoke(GdprCompliance it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.setSynced(this.$synced);
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((GdprCompliance) arg);
        return Unit.INSTANCE;
    }

    public GdprComplianceSyncSetter(boolean synced) {
        super(1);
        this.$synced = synced;
    }
}
