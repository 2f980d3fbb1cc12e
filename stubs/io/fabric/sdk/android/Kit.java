package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for Fabric's Kit (io.fabric.sdk.android, not served): one SDK that {@link Fabric#with}
 * starts, such as Crashlytics.
 */
public abstract class Kit<Result> {
    private Context context;

    public abstract String getIdentifier();

    public abstract String getVersion();

    public Context getContext() {
        return context;
    }

    /** Called by Fabric once, when the kit starts. */
    protected void onStart(Context context) {
        this.context = context;
    }
}
