/*
 * Realm object that wraps a RealmList of HtmlContent entries. getContent and setContent pass
 * through realmGet$content and realmSet$content, which are the only places the field is read or
 * written.
 */
package com.ralvenix.puremind.android.dal.content;

import app.chronicle.HtmlConfigInterface;
import io.realm.RealmList;
import io.realm.RealmObject;

public class HtmlConfig extends RealmObject implements HtmlConfigInterface {
    public RealmList<HtmlContent> content;

    public HtmlConfig() {
    }

    public final RealmList<HtmlContent> getContent() {
        return realmGet$content();
    }

    public RealmList realmGet$content() {
        return this.content;
    }

    public void realmSet$content(RealmList<HtmlContent> realmList) {
        this.content = realmList;
    }

    public final void setContent(RealmList<HtmlContent> realmList) {
        realmSet$content(realmList);
    }
}
