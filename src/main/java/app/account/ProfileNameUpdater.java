/*
 * Mutation callback passed to the account repository's changeProfileInfo: it receives the
 * ProfileInfo to edit and sets its name to the action's newName.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ProfileInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileNameUpdater extends Lambda implements Function1 {
    public final ChangeProfileNameAction action;

    public ProfileNameUpdater(ChangeProfileNameAction changeProfileNameAction) {
        super(1);
        this.action = changeProfileNameAction;
    }

    @Override
    public Object invoke(Object obj) {
        // The generic Function1 entry casts to ProfileInfo and returns Unit, as Kotlin callers
        // expect.
        invoke((ProfileInfo) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(ProfileInfo profileInfo) {
        if (profileInfo != null) {
            profileInfo.setName(action.newName);
        } else {
            Intrinsics.checkParameterIsNotNull(profileInfo, "it");
            throw null;
        }
    }
}
