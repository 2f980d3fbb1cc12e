/*
 * Action that, when run, asks the account repository to change the stored profile info, with
 * ProfileNameUpdater setting its name to newName.
 */
package app.account;

import io.reactivex.functions.Action;

public final class ChangeProfileNameAction implements Action {
    public final AccountValidator this$0;
    public final String newName;

    public ChangeProfileNameAction(AccountValidator accountValidator, String str) {
        this.this$0 = accountValidator;
        this.newName = str;
    }

    @Override
    public final void run() {
        AccountValidator.repositoryOf(this.this$0).account().changeProfileInfo(new ProfileNameUpdater(this));
    }
}
