package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A class that implements a {@link Function1} that sets the support {@link email}
 * of a {@link UserConfig}
 */
public final class SupportEmailUpdater extends Lambda<Unit> implements Function1<UserConfig, Unit> {

    public final String email;

    public SupportEmailUpdater(String email) {
        super(1);
        this.email = email;
    }

    /**
     * Overwrites the support email with the captured value, null included.
     */
    @Override
    public Unit invoke(UserConfig it) {
        it.setSupportEmail(email);
        return Unit.INSTANCE;
    }
}
