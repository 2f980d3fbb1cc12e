/*
 * Holds one HelpCenterUrls, built when the class loads, from the production config, an app info
 * provider and device info.
 */
package app.network;

import app.core.context.AppInfoProvider;
import app.core.context.DeviceInfo;

public final class DefaultHelpCenterDataSource implements HelpCenterDataSource {
    public static final HelpCenterUrls defaultHelpCenter = new HelpCenterUrls(new ProductionConfig(), new AppInfoProvider(), new DeviceInfo());
}
