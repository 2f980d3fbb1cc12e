/*
 * A consumer that stores each received ProfileInfo in the account repository through
 * replaceProfileInfo.
 */
package app.account;

import com.ralvenix.puremind.android.dal.AccountRepository;
import com.ralvenix.puremind.android.dal.ProfileInfo;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileInfoSaver<T> implements Consumer {
    public final AuthService manager;

    @Override
    public void accept(Object it) {
        ProfileInfo info = (ProfileInfo) it;
        AccountRepository accountRepository = this.manager.repository.account();
        // A null emission fails here, before replaceProfileInfo is called.
        Intrinsics.checkExpressionValueIsNotNull(info, "it");
        accountRepository.replaceProfileInfo(info);
    }

    public ProfileInfoSaver(AuthService manager) {
        this.manager = manager;
    }
}
