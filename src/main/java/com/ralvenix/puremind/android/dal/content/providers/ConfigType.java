/*
 * Identifies the config entries that each provider maps to its own key or value.
 */
package com.ralvenix.puremind.android.dal.content.providers;

public enum ConfigType {
    GETTING_STARTED_CONFIG,
    RATE_THE_APP_USAGE_POINTS,
    REMINDERS_USAGE_POINTS
}
