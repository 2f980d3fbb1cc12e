/*
 * Stores one A/B test record in Realm: a test name, the chosen variant and a start time in epoch
 * milliseconds. The public getters and setters go through the realmGet$ and realmSet$ accessors
 * rather than touching the fields directly. The public name and variant setters also reject null.
 */
package com.ralvenix.puremind.android.dal;

import app.chronicle.ABTestRealmInterface;

import io.realm.RealmObject;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

/**
 * An A/B test: its name, the variant in use and the time it was started.
 */
public class ABTest extends RealmObject implements ABTestRealmInterface {
    public String name;
    public String variant;
    public long startedTime;

    /**
     * Leaves name and variant as empty strings and startedTime at 0 until they are set.
     */
    public ABTest() {
        super();
        realmSet$name("");
        realmSet$variant("");
    }

    public ABTest(String name, String variant, long startedTime) {
        super();
        // Both strings are checked before any field is written, so a null argument throws before
        // anything is assigned.
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(variant, "variant");
        realmSet$name("");
        realmSet$variant("");
        this.realmSet$name(name);
        this.realmSet$variant(variant);
        this.realmSet$startedTime(startedTime);
    }

    public final String getName() {
        return this.realmGet$name();
    }

    public final long getStartedTime() {
        return this.realmGet$startedTime();
    }

    public final String getVariant() {
        return this.realmGet$variant();
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public long realmGet$startedTime() {
        return this.startedTime;
    }

    @Override
    public String realmGet$variant() {
        return this.variant;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$startedTime(long startedTime) {
        this.startedTime = startedTime;
    }

    @Override
    public void realmSet$variant(String variant) {
        this.variant = variant;
    }

    public final void setName(String name) {
        Intrinsics.checkParameterIsNotNull(name, "<set-?>");
        this.realmSet$name(name);
    }

    public final void setStartedTime(long startedTime) {
        this.realmSet$startedTime(startedTime);
    }

    public final void setVariant(String variant) {
        Intrinsics.checkParameterIsNotNull(variant, "<set-?>");
        this.realmSet$variant(variant);
    }

    @Override
    public String toString() {
        // startedTime is shown as a java.util.Date, so a value of 0 prints as the epoch start in
        // the device's default time zone.
        return "ABTest(name='" + this.realmGet$name() + "', variant='" + this.realmGet$variant() + "', startedTime=" + new Date(this.realmGet$startedTime()) + ")";
    }
}
