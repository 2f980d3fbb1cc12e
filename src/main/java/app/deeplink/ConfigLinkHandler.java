/*
 * Base for handlers whose link scheme comes from the app configuration.
 */
package app.deeplink;

import app.core.context.ConfigProviderImpl;

public abstract class ConfigLinkHandler extends LinkHandler {
    public ConfigLinkHandler() {
        super(new ConfigProviderImpl().config.scheme);
    }
}
