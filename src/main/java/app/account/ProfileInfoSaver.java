package app.account;

import com.ralvenix.puremind.android.dal.AccountRepository;
import com.ralvenix.puremind.android.dal.ProfileInfo;

/**
 * Each emitted profile replaces the stored one; the latest emission wins.
 */
public final class ProfileInfoSaver<T> implements c.b.d.b_2 {
    public final AuthService manager;

    @Override
    public void accept(Object it) {
        ProfileInfo info = (ProfileInfo) it;
        AccountRepository accountRepository = this.manager.repository.account();
        d.c.b.j.a(info, "it");
        accountRepository.replaceProfileInfo(info);
    }

    public ProfileInfoSaver(AuthService manager) {
        this.manager = manager;
    }
}
