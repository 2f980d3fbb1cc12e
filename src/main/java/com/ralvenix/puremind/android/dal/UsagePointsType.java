/*
 * Lists two kinds of usage points as enum constants, one for reminders and one for rating the app.
 */
package com.ralvenix.puremind.android.dal;

public enum UsagePointsType {
    REMINDERS,
    RATE_THE_APP;
}
