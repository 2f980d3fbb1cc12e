/*
 * Persists per-language configuration as a Realm object: two strings named for ads and content
 * JSON, plus linked HtmlConfig and TipsConfig objects. Every public getter and setter delegates to
 * a matching realmGet$ or realmSet$ method instead of touching the field. Those methods are
 * therefore the single path for reading and writing each field, and a subclass that overrides them
 * takes over all access.
 */
package com.ralvenix.puremind.android.dal.content;

import app.chronicle.ConfigRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import com.ralvenix.puremind.android.dal.tips.TipsConfig;

public class Config extends RealmObject implements ConfigRealmProxyInterface {
    /**
     * Realm primary key, so at most one stored Config can hold a given language value.
     */
    @PrimaryKey
    public String language;
    /**
     * Both JSON fields are kept as plain strings; nothing in this class parses them.
     */
    public String adsConfigJson;
    public String contentConfigJson;
    /**
     * Links to other Realm objects; the getters return whatever is linked, which is null when
     * nothing was set.
     */
    public HtmlConfig htmlConfig;
    public TipsConfig tipsConfig;

    public Config() {
    }

    public final String getAdsConfigJson() {
        return realmGet$adsConfigJson();
    }

    public final String getContentConfigJson() {
        return realmGet$contentConfigJson();
    }

    public final String getLanguage() {
        return realmGet$language();
    }

    public final HtmlConfig getHtmlConfig() {
        return realmGet$htmlConfig();
    }

    public String realmGet$adsConfigJson() {
        return this.adsConfigJson;
    }

    public String realmGet$contentConfigJson() {
        return this.contentConfigJson;
    }

    public HtmlConfig realmGet$htmlConfig() {
        return this.htmlConfig;
    }

    public String realmGet$language() {
        return this.language;
    }

    public void realmSet$adsConfigJson(String str) {
        this.adsConfigJson = str;
    }

    public void realmSet$contentConfigJson(String str) {
        this.contentConfigJson = str;
    }

    public void realmSet$htmlConfig(HtmlConfig htmlConfig) {
        this.htmlConfig = htmlConfig;
    }

    public void realmSet$language(String str) {
        this.language = str;
    }

    public final void setAdsConfigJson(String str) {
        realmSet$adsConfigJson(str);
    }

    public final void setContentConfigJson(String str) {
        realmSet$contentConfigJson(str);
    }

    public final void setHtmlConfig(HtmlConfig htmlConfig) {
        realmSet$htmlConfig(htmlConfig);
    }

    public final void setLanguage(String str) {
        realmSet$language(str);
    }

    public final TipsConfig getTipsConfig() {
        return realmGet$tipsConfig();
    }

    public final void setTipsConfig(TipsConfig tipsConfig) {
        realmSet$tipsConfig(tipsConfig);
    }

    public TipsConfig realmGet$tipsConfig() {
        return this.tipsConfig;
    }

    public void realmSet$tipsConfig(TipsConfig tipsConfig) {
        this.tipsConfig = tipsConfig;
    }
}
