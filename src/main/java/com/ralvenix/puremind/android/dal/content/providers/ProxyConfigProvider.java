/*
 * Adapts a function into a ConfigProvider. get returns whatever the function gives for the type,
 * null included, and update does nothing, so any refreshing is left to the function.
 */
package com.ralvenix.puremind.android.dal.content.providers;

import kotlin.jvm.functions.Function1;

public final class ProxyConfigProvider implements ConfigProvider {

    public final Function1<ConfigType, String> accessor;

    public ProxyConfigProvider(Function1<? super ConfigType, String> accessor) {
        this.accessor = (Function1<ConfigType, String>) accessor;
    }

    @Override
    public String get(ConfigType configType) {
        return accessor.invoke(configType);
    }

    @Override
    public void update() {
    }
}
