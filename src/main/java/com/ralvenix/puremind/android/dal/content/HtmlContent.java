/*
 * Realm object pairing an int id with a string of content, reached only through the realmGet$ and
 * realmSet$ accessors behind the public getters and setters.
 */
package com.ralvenix.puremind.android.dal.content;

import app.chronicle.HtmlContentInterface;
import io.realm.RealmObject;

public class HtmlContent extends RealmObject implements HtmlContentInterface {
    public String content;
    /**
     * No primary key is declared, so Realm does not stop two entries from sharing an id; an unset
     * id reads as 0.
     */
    public int id;

    public HtmlContent() {
    }

    public final String getContent() {
        return realmGet$content();
    }

    public final int getId() {
        return realmGet$id();
    }

    public String realmGet$content() {
        return this.content;
    }

    public int realmGet$id() {
        return this.id;
    }

    public void realmSet$content(String str) {
        this.content = str;
    }

    public void realmSet$id(int i) {
        this.id = i;
    }

    public final void setContent(String str) {
        realmSet$content(str);
    }

    public final void setId(int i) {
        realmSet$id(i);
    }
}
