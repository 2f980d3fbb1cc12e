/*
 * Declares nothing of its own; it only fixes Slot's type argument to AuthApi.
 */
package app.network;

import app.ui.common.Slot;

public interface ApiProvider extends Slot<AuthApi> {
}
