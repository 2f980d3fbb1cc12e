package app.account;

import com.ralvenix.puremind.android.dal.UserConfig;

public final class RemindersEnabler extends d.c.b.k implements d.c.a.b_2 {
    public static final RemindersEnabler INSTANCE = new RemindersEnabler();

    public RemindersEnabler() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        UserConfig userConfig = (UserConfig) obj;
        if (userConfig != null) {
            userConfig.setRemindersEnabled(true);
            return d.n.a;
        }
        d.c.b.j.a("it");
        throw null;
    }
}
