/*
 * Profile edit function that BirthdayUpdate passes to changeProfileInfo: it sets the profile's
 * birthday from the parent's milliseconds since the epoch and returns Unit.
 */
package app.account;

import com.ralvenix.puremind.android.dal.ProfileInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Date;

public final class SetBirthdayAction extends Lambda implements Function1 {
    public SetBirthdayAction(app.account.BirthdayUpdate birthdayUpdate) {
        super(1);
        this.parent = birthdayUpdate;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfileInfo it = (ProfileInfo) obj;
        if (it != null) {
            // Each call builds a new Date; for example, 86400000 gives one day after the epoch
            // start.
            it.setBirthday(new Date(this.parent.$birthdayMillis));
            return Unit.INSTANCE;
        }
        // A null profile goes to checkParameterIsNotNull, which throws.
        Intrinsics.checkParameterIsNotNull(it, "it");
        throw null;
    }

    public final app.account.BirthdayUpdate parent;
}
