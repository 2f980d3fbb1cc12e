/*
 * Supplies built-in config values. They are fixed objects held in static fields and serialized to
 * JSON on each get, so this provider can answer every ConfigType when no other source does. update
 * does nothing because these values are constants.
 */
package com.ralvenix.puremind.android.dal.content.providers;

import app.ui.util.ObjectUtilsKt;

import com.ralvenix.puremind.android.dal.GettingStartedConfig;
import com.ralvenix.puremind.android.dal.UsagePointsPlaybackDuration;
import com.ralvenix.puremind.android.dal.UsagePointsValues;

import kotlin.NoWhenBranchMatchedException;

public final class DefaultsConfigProvider implements ConfigProvider {

    /**
     * Getters that mirror the static fields below one for one.
     */
    private static final class Companion {
        public Companion() {
        }

        public final GettingStartedConfig getGETTING_STARTED_CONFIG() {
            return DefaultsConfigProvider.GETTING_STARTED_CONFIG;
        }

        public final UsagePointsPlaybackDuration[] getPLAYBACK_DURATION_USAGE_POINTS() {
            return DefaultsConfigProvider.PLAYBACK_DURATION_USAGE_POINTS;
        }

        public final UsagePointsValues getRATE_THE_APP_USAGE_POINTS() {
            return DefaultsConfigProvider.RATE_THE_APP_USAGE_POINTS;
        }

        public final UsagePointsValues getREMINDERS_USAGE_POINTS() {
            return DefaultsConfigProvider.REMINDERS_USAGE_POINTS;
        }
    }

    @Deprecated
    public static final Companion Companion = new Companion();

    public static final GettingStartedConfig GETTING_STARTED_CONFIG = new GettingStartedConfig();

    /**
     * A single array instance is shared by both usage-points values below, so changing one of its
     * elements changes both configs.
     */
    public static final UsagePointsPlaybackDuration[] PLAYBACK_DURATION_USAGE_POINTS = new UsagePointsPlaybackDuration[]{
            new UsagePointsPlaybackDuration(null, 95, 70),
            new UsagePointsPlaybackDuration(60, null, 50),
            new UsagePointsPlaybackDuration(20, null, 30),
            new UsagePointsPlaybackDuration(0, null, 10)};

    public static final UsagePointsValues RATE_THE_APP_USAGE_POINTS = new UsagePointsValues(true,
            70, 100, 10, 20, 0, 20, 20, PLAYBACK_DURATION_USAGE_POINTS);

    public static final UsagePointsValues REMINDERS_USAGE_POINTS = new UsagePointsValues(false,
            40, 60, 10, 20, 70, 20, 0, PLAYBACK_DURATION_USAGE_POINTS);

    @Override
    public void update() {
    }

    @Override
    public String get(ConfigType configType) {
        String str;
        // A new JSON string is built on every call from the shared objects; nothing is cached
        // between calls.
        switch (configType) {
            case GETTING_STARTED_CONFIG:
                str = ObjectUtilsKt.toJson(GETTING_STARTED_CONFIG);
                break;
            case RATE_THE_APP_USAGE_POINTS:
                str = ObjectUtilsKt.toJson(RATE_THE_APP_USAGE_POINTS);
                break;
            case REMINDERS_USAGE_POINTS:
                str = ObjectUtilsKt.toJson(REMINDERS_USAGE_POINTS);
                break;
            // Reached only if ConfigType gains a constant that is not listed here, in which case
            // get throws Kotlin's NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return str;
    }
}
