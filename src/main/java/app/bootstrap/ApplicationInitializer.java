package app.bootstrap;

import android.app.Application;
import android.content.Context;

import b.d.a.r;

import d.c.b.j;

public final class ApplicationInitializer implements Initializer {
    @Override
    public void initialize(Context context) {
        Application application;

        // The cast runs before the null check, so a non-Application context fails with
        // ClassCastException.
        application = (Application) context;
        if (application == null) {
            j.a("context");
            throw null;
        }

        r.a(application, null);
    }
}
