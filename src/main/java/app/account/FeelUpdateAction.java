/*
 * A change callback that applies a captured Feel to a UserCondition through
 * UserController.updateFeel. That method stores the feel code and sets when the next feel update
 * is due.
 */
package app.account;

import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.dal.UserCondition;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeelUpdateAction extends Lambda implements Function1 {
    public final UserController handler;
    public final Feel feel;

    @Override
    public Object invoke(Object it) {
        UserCondition condition = (UserCondition) it;
        if (condition == null) {
            Intrinsics.checkParameterIsNotNull(condition, "it");
            throw null;
        }

        // Passes the feel unchanged. A null feel clears the feel code and schedules the next
        // update one day ahead.
        UserController.updateFeel(this.handler, condition, this.feel);
        return Unit.INSTANCE;
    }

    public FeelUpdateAction(UserController handler, Feel feel) {
        super(1);
        this.handler = handler;
        this.feel = feel;
    }
}
