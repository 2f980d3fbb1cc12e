package app.fit;

import a.a.b.b.a.s;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import b.c.a.c.b.r;

import java.util.ArrayList;

/**
 * Each override delegates to the superclass and casts the result, so chained configuration calls
 * stay on AppRequestBuilder.
 */
public class AppRequestBuilder<TranscodeType> extends b.c.a.m implements Cloneable {
    public AppRequestBuilder(@NonNull b.c.a.e_2 glide, @NonNull b.c.a.o requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        return (AppRequestBuilder) super.a(alpha);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@DrawableRes int resourceId) {
        return (AppRequestBuilder) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull r strategy) {
        return (AppRequestBuilder) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.c.d.a.j downsampleStrategy) {
        return (AppRequestBuilder) super.a(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.c.f_2 transform) {
        return (AppRequestBuilder) super.a(transform);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.c.h_2 option, @NonNull Object value) {
        return (AppRequestBuilder) super.a(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.c.l transformation) {
        return (AppRequestBuilder) super.a(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.g.a_2 options) {
        // The options overload goes through a_6, the same path as the public a_6 override below.
        return (AppRequestBuilder) super.a_6(options);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull b.c.a.j priority) {
        return (AppRequestBuilder) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.a(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 a(boolean flag) {
        return (AppRequestBuilder) super.a(flag);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 b(int width, int height) {
        return (AppRequestBuilder) super.b(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 b(boolean retrieveOnly) {
        return (AppRequestBuilder) super.b(retrieveOnly);
    }

    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 d() {
        return (AppRequestBuilder) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 e() {
        return (AppRequestBuilder) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.g.a_2 f() {
        return (AppRequestBuilder) super.f();
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a(@Nullable Uri uri) {
        // Every model setter (Uri, Integer, Object) assigns F and sets L together. Keep the two in
        // step when adding another model type.
        this.F = uri;
        this.L = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a_6(@NonNull b.c.a.g.a_2 options) {
        return (AppRequestBuilder) super.a_6(options);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a(@Nullable b.c.a.g.e_2 listener) {
        // A null listener is ignored. The list is created only on the first non-null listener, so
        // G stays null until then. The same listener added twice is stored twice.
        if (listener != null) {
            if (this.G == null) {
                this.G = new ArrayList();
            }
            this.G.add(listener);
        }
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a(@NonNull b.c.a.p transition) {
        // A null transition is rejected before anything is stored. K is cleared only after the new
        // transition is in place.
        s.a(transition, "Argument must not be null");
        this.E = transition;
        this.K = false;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        this.F = resourceId;
        this.L = true;
        // Unlike the other model setters, this one also applies options built from this.A and
        // returns the result of a_6 instead of this.
        return (AppRequestBuilder) a_6(b.c.a.g.f_2.b(b.c.a.h.a_2.a(this.A)));
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a(@Nullable Object model) {
        // Any object, null included, is stored unchanged as the model.
        this.F = model;
        this.L = true;
        return this;
    }
}
