/*
 * The action behind the Completable from setGoogleFitConnected. It sends a
 * GoogleFitConnectedSetter to changeUserConfig.
 */
package app.account;

import io.reactivex.functions.Action;

public final class GoogleFitConnectAction implements Action {
    public final UserController controller;
    public final boolean connected;

    @Override
    public final void run() {
        // getRepository is the static accessor for the controller's repository.
        UserController.getRepository(this.controller).user().changeUserConfig(new GoogleFitConnectedSetter(this));
    }

    public GoogleFitConnectAction(UserController controller, boolean connected) {
        this.controller = controller;
        this.connected = connected;
    }
}
