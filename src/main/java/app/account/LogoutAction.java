/*
 * Action behind AuthService.logout: each run calls logout on the service's account repository.
 */
package app.account;

import io.reactivex.functions.Action;

public final class LogoutAction implements Action {
    public LogoutAction(AuthService authService) {
        this.service = authService;
    }

    @Override
    public final void run() {
        this.service.repository.account().logout();
    }

    public final AuthService service;
}
