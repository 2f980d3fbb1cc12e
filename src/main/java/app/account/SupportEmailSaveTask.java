/*
 * RxJava Action that, each time it runs, passes the email captured at construction to the store's
 * updateUserEmail.
 */
package app.account;

import io.reactivex.functions.Action;

public final class SupportEmailSaveTask implements Action {
    public final SupportRequests store;
    public final String email;

    public SupportEmailSaveTask(SupportRequests store, String email) {
        this.store = store;
        this.email = email;
    }

    @Override
    public final void run() {
        store.updateUserEmail(email);
    }
}
