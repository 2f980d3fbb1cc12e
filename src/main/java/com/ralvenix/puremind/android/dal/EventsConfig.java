/*
 * Persists, as one Realm row, whether each of three one-time events has been logged. Every
 * constructor ends in the three-flag one, which fixes the primary key at 1, so saving a new
 * instance replaces the stored row. Getters and setters pass through the realmGet$ and realmSet$
 * accessors.
 */
package com.ralvenix.puremind.android.dal;

import app.chronicle.EventsConfigFields;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Flags for events that should be logged only once.
 */
public class EventsConfig extends RealmObject implements EventsConfigFields {
    public boolean appLaunchedAgainLogged;
    @PrimaryKey
    public int id;
    public boolean gettingStartedLogged;
    public boolean startSessionLogged;

    public EventsConfig() {
        // Mask 7 is 1|2|4, so all three flags take their default of false; the marker argument is
        // ignored.
        this(false, false, false, 7, null);
    }

    public EventsConfig(boolean startSessionLogged, boolean gettingStartedLogged, boolean appLaunchedAgainLogged) {
        super();
        this.realmSet$startSessionLogged(startSessionLogged);
        this.realmSet$gettingStartedLogged(gettingStartedLogged);
        this.realmSet$appLaunchedAgainLogged(appLaunchedAgainLogged);
        // id is always 1 whatever the flags are, which keeps a single config row.
        this.realmSet$id(1);
    }

    // Bits of the mask select the defaults: 1 for the first flag, 2 for the second, 4 for the third.
    public EventsConfig(boolean startSessionLogged, boolean gettingStartedLogged, boolean appLaunchedAgainLogged, int mask, DefaultConstructorMarker marker) {
        // Example: mask 5 with all three arguments true gives startSessionLogged false,
        // gettingStartedLogged true and appLaunchedAgainLogged false.
        this((mask & 1) != 0 ? false : startSessionLogged,
                (mask & 2) != 0 ? false : gettingStartedLogged,
                (mask & 4) != 0 ? false : appLaunchedAgainLogged);
    }

    public final boolean getAppLaunchedAgainLogged() {
        return this.realmGet$appLaunchedAgainLogged();
    }

    public final boolean getGettingStartedLogged() {
        return this.realmGet$gettingStartedLogged();
    }

    public final boolean getStartSessionLogged() {
        return this.realmGet$startSessionLogged();
    }

    @Override
    public boolean realmGet$appLaunchedAgainLogged() {
        return this.appLaunchedAgainLogged;
    }

    @Override
    public boolean realmGet$gettingStartedLogged() {
        return this.gettingStartedLogged;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public boolean realmGet$startSessionLogged() {
        return this.startSessionLogged;
    }

    @Override
    public void realmSet$appLaunchedAgainLogged(boolean appLaunchedAgainLogged) {
        this.appLaunchedAgainLogged = appLaunchedAgainLogged;
    }

    @Override
    public void realmSet$gettingStartedLogged(boolean gettingStartedLogged) {
        this.gettingStartedLogged = gettingStartedLogged;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$startSessionLogged(boolean startSessionLogged) {
        this.startSessionLogged = startSessionLogged;
    }

    /**
     * Setting a flag on a managed instance needs an open write transaction, such as the one
     * changeObject provides.
     */
    public final void setAppLaunchedAgainLogged(boolean appLaunchedAgainLogged) {
        this.realmSet$appLaunchedAgainLogged(appLaunchedAgainLogged);
    }

    public final void setGettingStartedLogged(boolean gettingStartedLogged) {
        this.realmSet$gettingStartedLogged(gettingStartedLogged);
    }

    public final void setStartSessionLogged(boolean startSessionLogged) {
        this.realmSet$startSessionLogged(startSessionLogged);
    }
}
