/*
 * Contract for config sources: get returns a value or null, and update refreshes it.
 */
package com.ralvenix.puremind.android.dal.content.providers;

public interface ConfigProvider {
    String get(ConfigType configType);

    void update();
}
