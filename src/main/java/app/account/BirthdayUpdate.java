/*
 * Action that, when run, gets the account repository through AccountValidator and edits the stored
 * profile with a SetBirthdayAction that reads this update's millisecond value.
 */
package app.account;

import io.reactivex.functions.Action;

public final class BirthdayUpdate implements Action {
    public BirthdayUpdate(AccountValidator accountValidator, long birthdayMillis) {
        this.client = accountValidator;
        this.$birthdayMillis = birthdayMillis;
    }

    @Override
    public final void run() {
        AccountValidator.getRepository(this.client).account().changeProfileInfo(new SetBirthdayAction(this));
    }

    public final AccountValidator client;
    public final long $birthdayMillis;
}
