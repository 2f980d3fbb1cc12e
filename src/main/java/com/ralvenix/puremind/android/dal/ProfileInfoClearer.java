/*
 * Transaction block, shared as the single INSTANCE, that deletes every stored ProfileInfo. logout
 * runs it through executeTransaction, which supplies the write transaction that Realm's delete
 * needs.
 */
package com.ralvenix.puremind.android.dal;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileInfoClearer extends Lambda implements Function1 {
    public static final ProfileInfoClearer INSTANCE;

    public void invoke(Realm it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        it.delete(ProfileInfo.class);
    }

    @Override
    public Object invoke(Object arg) {
        this.invoke((Realm) arg);
        return Unit.INSTANCE;
    }

    public ProfileInfoClearer() {
        super(1);
    }

    static {
        INSTANCE = new ProfileInfoClearer();
    }
}
