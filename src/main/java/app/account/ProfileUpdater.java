/*
 * Consumer that writes each profile it receives into the account repository, replacing what is
 * stored; its body matches ProfileSaver's line for line.
 */
package app.account;

import com.ralvenix.puremind.android.dal.AccountRepository;
import com.ralvenix.puremind.android.dal.ProfileInfo;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileUpdater<T> implements Consumer {
    public ProfileUpdater(AuthService authService) {
        this.service = authService;
    }

    @Override
    public final void accept(Object obj) {
        ProfileInfo it = (ProfileInfo) obj;
        AccountRepository account = this.service.repository.account();
        // A null profile fails this check, so replaceProfileInfo is never called with null.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        account.replaceProfileInfo(it);
    }

    public final AuthService service;
}
