package app.fit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

/**
 * All builders created here are AppRequestBuilder, and stored options are always
 * AppRequestOptions.
 */
public class AppRequestManager extends b.c.a.o {
    public AppRequestManager(@NonNull b.c.a.e_2 glide, @NonNull b.c.a.d.i lifecycle, @NonNull b.c.a.d.n treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void a(@NonNull b.c.a.g.f_2 requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.a(requestOptions);
        } else {
            // Options of another type are merged into a fresh AppRequestOptions, so the superclass
            // only ever receives this type.
            super.a(new AppRequestOptions().a(requestOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m b() {
        // A Bitmap builder is created with the default options in b.c.a.o.a already applied.
        return (AppRequestBuilder) a(Bitmap.class).a_6(b.c.a.o.a);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m c() {
        return (AppRequestBuilder) a(Drawable.class);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a(@NonNull Class resourceClass) {
        return new AppRequestBuilder(this.b_4, this, resourceClass, this.c);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a(@Nullable Uri uri) {
        // Uri and resource-id loads both go through c(), so they always produce a Drawable
        // builder.
        return (AppRequestBuilder) c().a(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public b.c.a.m a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder) c().a(resourceId);
    }
}
