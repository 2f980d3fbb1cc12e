package app.account;

import com.ralvenix.puremind.android.dal.ProfileInfo;

public final class ProfileNameUpdater extends d.c.b.k implements d.c.a.b_2 {
    public final ChangeProfileNameAction action;

    public ProfileNameUpdater(ChangeProfileNameAction changeProfileNameAction) {
        super(1);
        this.action = changeProfileNameAction;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ProfileInfo) obj);
        return d.n.a;
    }

    public final void invoke(ProfileInfo profileInfo) {
        if (profileInfo != null) {
            profileInfo.setName(action.newName);
        } else {
            d.c.b.j.a("it");
            throw null;
        }
    }
}
