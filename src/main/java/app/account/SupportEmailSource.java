/*
 * Emits the user's support email, wrapped in a Maybe. When the support email is set in the user
 * config, it is emitted as is. Otherwise the first email from the account profile is saved through
 * updateUserEmail and emitted.
 */
package app.account;

import app.ui.common.Maybe;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import app.ui.common.Maybes;
import io.realm.RealmList;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class SupportEmailSource<T> implements SingleOnSubscribe<T> {

    public final SupportRequests repository;

    public SupportEmailSource(SupportRequests repository) {
        this.repository = repository;
    }

    @Override
    public final void subscribe(SingleEmitter<T> it) {
        String email;
        String supportEmail = this.repository.repository.user().config().getSupportEmail();
        // isEmpty is true for a null or zero-length configured email.
        boolean isEmpty = supportEmail != null && supportEmail.length() != 0 ? false : true;
        if (isEmpty) {
            RealmList<String> emails = this.repository.repository.account().profileInfo().getEmails();
            email = emails != null ? CollectionsKt.firstOrNull((List<String>) emails) : null;
            if (email != null) {
                this.repository.updateUserEmail(email);
            } else {
                // With no profile email, nothing is saved and the unset configured value is passed
                // on unchanged.
                email = supportEmail;
            }
        } else {
            email = supportEmail;
        }

        Maybe maybe = Maybes.toOptional((Object) email);

        ((SingleEmitter) it).onSuccess(maybe);
    }
}
