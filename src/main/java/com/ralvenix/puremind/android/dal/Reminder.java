/*
 * Realm row for one reminder. The full constructor stores the content type as its int key and
 * derives the primary key from the type and id. getContentType turns the key back into a
 * ContentType. Fields are read and written only through their realmGet$/realmSet$ pairs, which a
 * managed Realm proxy overrides.
 */
package com.ralvenix.puremind.android.dal;

import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.ContentType;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

/**
 * A scheduled reminder to go on with a content item at showAt. uniqueId is built from the type and
 * id like ContentChronicle's, so there is at most one reminder per item.
 */
public class Reminder extends RealmObject {
    @PrimaryKey
    public int uniqueId;
    public int contentId;
    /**
     * The ContentType key, -1 for none.
     */
    public int _type;
    public long showAt;

    public Reminder(ContentType contentType, int contentId, long showAt) {
        // A managed proxy must have its object context before the setters below can reach the
        // database.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$_type(contentType != null ? contentType.toKey() : -1);
        realmSet$contentId(contentId);
        realmSet$showAt(showAt);
        // The key is built from the arguments, not from the stored fields, so a null type reaches
        // buildUniqueId as null rather than as -1.
        realmSet$uniqueId(ContentEntity.Companion.buildUniqueId(contentType, contentId));
    }

    public Reminder() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The no-argument form, which Realm needs in order to build rows, sets Integer.MIN_VALUE
        // as a placeholder key.
        realmSet$uniqueId(Integer.MIN_VALUE);
        realmSet$_type(-1);
    }

    public final ContentType getContentType() {
        return ContentType.Companion.fromKey(realmGet$_type());
    }

    public final int getContentId() {
        return realmGet$contentId();
    }

    public final long getShowAt() {
        return realmGet$showAt();
    }

    public int realmGet$uniqueId() {
        return this.uniqueId;
    }

    public void realmSet$uniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int realmGet$contentId() {
        return this.contentId;
    }

    public void realmSet$contentId(int contentId) {
        this.contentId = contentId;
    }

    public int realmGet$_type() {
        return this._type;
    }

    public void realmSet$_type(int type) {
        this._type = type;
    }

    public long realmGet$showAt() {
        return this.showAt;
    }

    public void realmSet$showAt(long showAt) {
        this.showAt = showAt;
    }
}
