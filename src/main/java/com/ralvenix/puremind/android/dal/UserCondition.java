/*
 * Persists the user's goal code, feel code and a pending feel-update time as one record whose
 * primary key every constructor pins to 1. Accessors delegate to realmGet$ and realmSet$ pairs
 * over plain fields. The no-argument and mask constructors both funnel into the two-string
 * constructor, so every new instance starts with id 1 and pendingFeelUpdateTime Long.MIN_VALUE.
 */
package com.ralvenix.puremind.android.dal;

import app.chronicle.UserConditionInterface;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** A state of an user. */
public class UserCondition extends RealmObject implements UserConditionInterface {
    /**
     * Always 1 after construction, so every instance carries the same key.
     */
    @PrimaryKey
    public int id;

    public String goalCode;

    public String feelCode;

    public long pendingFeelUpdateTime;


    public UserCondition(String goalCode, String feelCode) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$goalCode(goalCode);
        realmSet$feelCode(feelCode);
        realmSet$id(1);
        // Long.MIN_VALUE is the starting value, distinct from the Long.MAX_VALUE written by
        // dropFeelUpdateTime.
        realmSet$pendingFeelUpdateTime(Long.MIN_VALUE);
    }

    // Default-arguments constructor: every set bit of the mask replaces that argument with null.
    public UserCondition(String goalCode, String feelCode, int mask, DefaultConstructorMarker marker) {
        // Bit 1 nulls goalCode and bit 2 nulls feelCode; mask 3 nulls both.
        this((mask & 1) != 0 ? null : goalCode, (mask & 2) != 0 ? null : feelCode);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public final void dropFeelUpdateTime() {
        // Writes Long.MAX_VALUE rather than restoring the constructor's Long.MIN_VALUE, so a
        // dropped time and a never-set time stay distinguishable.
        realmSet$pendingFeelUpdateTime(Long.MAX_VALUE);
    }

    /** Gets the goal code. */
    public final String getGoalCode() {
        return realmGet$goalCode();
    }

    /** Sets the goal code. */
    public final void setGoalCode(String goalCode) {
        realmSet$goalCode(goalCode);
    }

    /** Gets the feel code. */
    public final String getFeelCode() {
        return realmGet$feelCode();
    }

    /** Sets the feel code. */
    public final void setFeelCode(String feelCode) {
        realmSet$feelCode(feelCode);
    }

    /** Gets a time of pending feel update. */
    public final long getFeelUpdateTime() {
        // Returns Long.MIN_VALUE until set, or Long.MAX_VALUE after dropFeelUpdateTime.
        return realmGet$pendingFeelUpdateTime();
    }

    /** Sets a time of pending feel update. */
    public final void setFeelUpdateTime(long feelUpdateTime) {
        realmSet$pendingFeelUpdateTime(feelUpdateTime);
    }

    public UserCondition() {
        // Mask 3 replaces both arguments with null defaults, then the two-string constructor sets
        // id 1 and the pending time.
        this(null, null, 3, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$goalCode() {
        return this.goalCode;
    }

    @Override
    public String realmGet$feelCode() {
        return this.feelCode;
    }

    @Override
    public long realmGet$pendingFeelUpdateTime() {
        return this.pendingFeelUpdateTime;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$goalCode(String goalCode) {
        this.goalCode = goalCode;
    }

    @Override
    public void realmSet$feelCode(String feelCode) {
        this.feelCode = feelCode;
    }

    @Override
    public void realmSet$pendingFeelUpdateTime(long pendingFeelUpdateTime) {
        this.pendingFeelUpdateTime = pendingFeelUpdateTime;
    }
}
