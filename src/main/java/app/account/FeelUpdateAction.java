package app.account;

import com.ralvenix.puremind.android.dal.Feel;
import com.ralvenix.puremind.android.dal.UserCondition;

public final class FeelUpdateAction extends d.c.b.k implements d.c.a.b_2 {
    public final UserController handler;
    public final Feel feel;

    /**
     * A null feel clears the feel code and schedules the next prompt one day later.
     */
    @Override
    public Object invoke(Object it) {
        UserCondition condition = (UserCondition) it;
        if (condition == null) {
            d.c.b.j.a("it");
            throw null;
        }

        UserController.updateFeel(this.handler, condition, this.feel);
        return d.n.a;
    }

    public FeelUpdateAction(UserController handler, Feel feel) {
        super(1);
        this.handler = handler;
        this.feel = feel;
    }
}
