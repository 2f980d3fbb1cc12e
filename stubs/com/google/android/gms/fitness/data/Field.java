package com.google.android.gms.fitness.data;

/**
 * Stand-in for Google Fit's Field (play-services-fitness, not served): one named, typed field of a
 * data type.
 */
public final class Field {
    public static final int FORMAT_INT32 = 1;

    /** The activity of a segment, one of the FitnessActivities names. */
    public static final Field FIELD_ACTIVITY = new Field("activity", FORMAT_INT32);

    private final String name;
    private final int format;

    private Field(String name, int format) {
        this.name = name;
        this.format = format;
    }

    public final String getName() {
        return name;
    }

    public final int getFormat() {
        return format;
    }

    @Override
    public String toString() {
        return name;
    }
}
