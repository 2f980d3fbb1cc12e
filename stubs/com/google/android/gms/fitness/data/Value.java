package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's Value (play-services-fitness, not served): the value of one field of
 * a data point.
 */
public final class Value {
    private final int format;
    private boolean set;
    private String activity;

    Value(int format) {
        this.format = format;
    }

    public final int getFormat() {
        return format;
    }

    public final boolean isSet() {
        return set;
    }

    public final void setActivity(String activity) {
        this.activity = activity;
        this.set = true;
    }

    public final String asActivity() {
        if (!set) {
            throw new IllegalStateException("Value is not set.");
        }
        return activity;
    }
}
