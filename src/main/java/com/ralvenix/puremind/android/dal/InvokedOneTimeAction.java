package com.ralvenix.puremind.android.dal;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Marks a one-time action (an ads action shown once) as done, by its key.
 */
public class InvokedOneTimeAction extends RealmObject {
    @PrimaryKey
    public String key;

    public InvokedOneTimeAction() {
    }

    public InvokedOneTimeAction(String key) {
        realmSet$key(key);
    }

    public final String getKey() {
        return realmGet$key();
    }

    public String realmGet$key() {
        return this.key;
    }

    public void realmSet$key(String key) {
        this.key = key;
    }
}
