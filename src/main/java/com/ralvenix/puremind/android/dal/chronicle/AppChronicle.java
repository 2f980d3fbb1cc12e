/*
 * A Realm model that records an app version's name and code, together with a timestamp and a
 * beenInForeground int. The public getters and setters go through the realmGet$/realmSet$
 * accessors rather than the fields, so a Realm proxy subclass that overrides those accessors
 * supplies and stores the values. Both constructors inject the proxy context first and then apply
 * defaults, so a fresh object has timestamp Long.MIN_VALUE and an empty, non-null versionName.
 */
package com.ralvenix.puremind.android.dal.chronicle;

import app.chronicle.AppChronicleRealmInterface;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

public class AppChronicle extends RealmObject implements AppChronicleRealmInterface {
    public int beenInForeground;
    public long timestamp;
    public int versionCode;
    public String versionName;

    /**
     * Realm creates models through a public no-arg constructor; this one leaves versionCode and
     * beenInForeground at 0.
     */
    public AppChronicle() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$timestamp(Long.MIN_VALUE);
        realmSet$versionName("");
    }

    /**
     * The null check runs before anything else, so a null versionName throws without touching the
     * object.
     */
    public AppChronicle(long timestamp, String versionName, int versionCode) {
        if (versionName == null) {
            Intrinsics.checkNotNullParameter(null, "versionName");
            throw null;
        }
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Defaults are written first and then overwritten by the arguments, which gives the same
        // starting state as the no-arg constructor.
        realmSet$timestamp(Long.MIN_VALUE);
        realmSet$versionName("");
        realmSet$timestamp(timestamp);
        realmSet$versionName(versionName);
        realmSet$versionCode(versionCode);
    }

    public final long getTimestamp() {
        return realmGet$timestamp();
    }

    public final void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public final String getVersionName() {
        return realmGet$versionName();
    }

    /**
     * Rejects null with an exception, so this setter keeps versionName non-null.
     */
    public final void setVersionName(String versionName) {
        if (versionName == null) {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
        realmSet$versionName(versionName);
    }

    public final int getVersionCode() {
        return realmGet$versionCode();
    }

    public final void setVersionCode(int versionCode) {
        realmSet$versionCode(versionCode);
    }

    public final int getBeenInForeground() {
        return realmGet$beenInForeground();
    }

    public final void setBeenInForeground(int beenInForeground) {
        realmSet$beenInForeground(beenInForeground);
    }

    /**
     * Plain field accessors that a proxy subclass can override, which is why every public getter
     * and setter calls them.
     */
    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int realmGet$versionCode() {
        return this.versionCode;
    }

    @Override
    public void realmSet$versionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public String realmGet$versionName() {
        return this.versionName;
    }

    @Override
    public void realmSet$versionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public int realmGet$beenInForeground() {
        return this.beenInForeground;
    }

    @Override
    public void realmSet$beenInForeground(int beenInForeground) {
        this.beenInForeground = beenInForeground;
    }
}
