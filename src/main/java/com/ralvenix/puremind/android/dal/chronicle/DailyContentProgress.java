/*
 * A Realm record pairing a date value with a duration in milliseconds; the date can be given at
 * construction, while durationMillis starts at 0 and changes only through its setter.
 */
package com.ralvenix.puremind.android.dal.chronicle;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class DailyContentProgress extends RealmObject {
    public long date;
    public long durationMillis;

    /**
     * Sets only the date; durationMillis keeps Java's default of 0.
     */
    public DailyContentProgress(long date) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$date(date);
    }

    public final long getDate() {
        return realmGet$date();
    }

    public final void setDate(long date) {
        realmSet$date(date);
    }

    public final long getDurationMillis() {
        return realmGet$durationMillis();
    }

    public final void setDurationMillis(long durationMillis) {
        realmSet$durationMillis(durationMillis);
    }

    /**
     * No-arg constructor for Realm, leaving both fields at 0.
     */
    public DailyContentProgress() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain field accessors used by the getters and setters, so a proxy subclass overriding them
     * supplies the stored values.
     */
    public long realmGet$date() {
        return this.date;
    }

    public void realmSet$date(long date) {
        this.date = date;
    }

    public long realmGet$durationMillis() {
        return this.durationMillis;
    }

    public void realmSet$durationMillis(long durationMillis) {
        this.durationMillis = durationMillis;
    }
}
