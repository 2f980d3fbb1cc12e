/*
 * Binds the Slot type to ServerConfig and declares no members of its own.
 */
package app.core.context;

import app.ui.common.Slot;

public interface ConfigProvider2 extends Slot<ServerConfig> {
}
