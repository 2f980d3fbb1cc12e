/*
 * Action that, when run, edits the stored profile through the account repository, passing a
 * SetGenderAction that writes the captured gender code.
 */
package app.account;

import io.reactivex.functions.Action;

public final class GenderUpdate implements Action {
    public GenderUpdate(AccountValidator accountValidator, int gender) {
        this.client = accountValidator;
        this.$gender = gender;
    }

    @Override
    public final void run() {
        AccountValidator.getRepository(this.client).account().changeProfileInfo(new SetGenderAction(this));
    }

    public final AccountValidator client;
    public final int $gender;
}
