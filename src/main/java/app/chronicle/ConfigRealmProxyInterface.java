package app.chronicle;

import com.ralvenix.puremind.android.dal.content.HtmlConfig;
import com.ralvenix.puremind.android.dal.tips.TipsConfig;

/**
 * Field accessors of Config, overridden by its proxy. tipsConfig and htmlConfig are links to other
 * objects.
 */
public interface ConfigRealmProxyInterface {
    String realmGet$language();
    void realmSet$language(String value);
    String realmGet$contentConfigJson();
    void realmSet$contentConfigJson(String value);
    String realmGet$adsConfigJson();
    void realmSet$adsConfigJson(String value);
    TipsConfig realmGet$tipsConfig();
    void realmSet$tipsConfig(TipsConfig value);
    HtmlConfig realmGet$htmlConfig();
    void realmSet$htmlConfig(HtmlConfig value);
}
