/*
 * Chains config providers so that a lookup returns the first non-null answer in constructor order,
 * while update refreshes every provider.
 */
package com.ralvenix.puremind.android.dal.content.providers;

public final class CompositeConfigProvider implements ConfigProvider {

    public final ConfigProvider[] configProviders;

    public CompositeConfigProvider(ConfigProvider... configProviders) {
        this.configProviders = configProviders;
    }

    @Override
    public String get(ConfigType configType) {
        // Order sets priority. With Firebase first and defaults second, an empty remote value
        // gives null and the defaults' JSON is returned. With no providers, get returns null.
        for (ConfigProvider configProvider : configProviders) {
            String str = configProvider.get(configType);
            if (str != null) {
                return str;
            }
        }
        return null;
    }

    @Override
    public void update() {
        for (ConfigProvider configProvider : configProviders) {
            configProvider.update();
        }
    }
}
