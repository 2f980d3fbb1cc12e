package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

public final class RemindersDisabler extends d.c.b.k implements d.c.a.b_2 {
    public static final RemindersDisabler INSTANCE = new RemindersDisabler();

    public RemindersDisabler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        if (userConfig != null) {
            userConfig.setRemindersEnabled(false);
            return d.n.a;
        }
        d.c.b.j.a("it");
        throw null;
    }
}
