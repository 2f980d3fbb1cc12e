/*
 * Consumer that AuthService.login hooks in with doOnNext: each profile the login stream emits
 * replaces the stored profile in the account repository.
 */
package app.account;

import com.ralvenix.puremind.android.dal.AccountRepository;
import com.ralvenix.puremind.android.dal.ProfileInfo;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileSaver<T> implements Consumer {
    public ProfileSaver(AuthService authService) {
        this.service = authService;
    }

    @Override
    public final void accept(Object obj) {
        ProfileInfo it = (ProfileInfo) obj;
        AccountRepository account = this.service.repository.account();
        // A null item fails this check and throws before replaceProfileInfo is reached.
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        account.replaceProfileInfo(it);
    }

    public final AuthService service;
}
