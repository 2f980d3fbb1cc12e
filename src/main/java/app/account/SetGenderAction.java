/*
 * Profile edit function that GenderUpdate passes to changeProfileInfo: it writes the parent's
 * gender code onto the profile and returns Unit.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ProfileInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetGenderAction extends Lambda implements Function1 {
    public SetGenderAction(app.account.GenderUpdate genderUpdate) {
        super(1);
        this.parent = genderUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileInfo it = (ProfileInfo) obj;
        if (it != null) {
            // The int code is copied as is; no range check happens here.
            it.setGender(this.parent.$gender);
            return Unit.INSTANCE;
        }
        // A null profile makes checkParameterIsNotNull throw.
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }

    public final app.account.GenderUpdate parent;
}
