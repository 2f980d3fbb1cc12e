/*
 * Applies a new attribution id to a UserConfig and sets its fetch status to 1 in the same call;
 * UserRepository.setAttributionId passes it to changeUserConfig.
 */
package com.ralvenix.puremind.android.dal;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UserRepository$setAttributionId$1 extends Lambda implements Function1 {
    /**
     * Captured at construction and copied into each config the function is applied to.
     */
    public final String $attributionId;

    public UserRepository$setAttributionId$1(String attributionId) {
        super(1);
        this.$attributionId = attributionId;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((UserConfig) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(UserConfig userConfig) {
        if (userConfig == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
        userConfig.setAttributionId(this.$attributionId);
        userConfig.setAttributionIdFetchStatus(1);
    }
}
