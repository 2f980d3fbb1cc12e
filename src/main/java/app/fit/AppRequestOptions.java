package app.fit;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import b.c.a.c.b.r;

/**
 * Every inherited call is delegated and its result cast back to this type, so chained calls keep
 * returning AppRequestOptions.
 */
public final class AppRequestOptions extends b.c.a.g.f_2 implements Cloneable {
    @Override
    @NonNull
    public b.c.a.g.a_2 a() {
        // Only an unlocked object or one already auto-locked may be auto-locked again. A plainly
        // locked one (t set, v clear) throws, and the caller must clone() first.
        if (this.t && !this.v) {
            throw new IllegalStateException("You cannot auto lock an already locked options object, try clone() first");
        }
        // v must be set before c() sets t. Otherwise a second a() on this object would pass the
        // check above yet be treated as a plain lock.
        this.v = true;
        return (AppRequestOptions) c();
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        return (AppRequestOptions) super.a(alpha);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@DrawableRes int placeholderId) {
        return (AppRequestOptions) super.a(placeholderId);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull r strategy) {
        return (AppRequestOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.c.d.a.j downsampleStrategy) {
        return (AppRequestOptions) super.a(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.c.f_2 transform) {
        return (AppRequestOptions) super.a(transform);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.c.h_2 option, @NonNull Object value) {
        return (AppRequestOptions) super.a(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.c.l transformation) {
        return (AppRequestOptions) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.j priority) {
        return (AppRequestOptions) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.a(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(boolean flag) {
        return (AppRequestOptions) super.a(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions a(@NonNull b.c.a.g.a_2<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 b(int width, int height) {
        return (AppRequestOptions) super.b(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 b(boolean retrieveOnly) {
        return (AppRequestOptions) super.b(retrieveOnly);
    }

    @Override
    @NonNull
    public b.c.a.g.a_2 c() {
        // Locking changes this instance in place and returns it, not a copy. g() runs only after t
        // is set.
        this.t = true;
        g();
        return this;
    }

    @Override
    @CheckResult
    public b.c.a.g.a_2 clone() {
        // The cast keeps clone() on this type so callers can change the copy of a locked object.
        return (AppRequestOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 f() {
        return (AppRequestOptions) super.f();
    }
}
