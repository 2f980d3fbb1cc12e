package app.network;

import app.ui.common.Slot;

/**
 * Slot of HelpCenterUrls; the default one is a shared static instance.
 */
public interface HelpCenterDataSource extends Slot<HelpCenterUrls> {
}
