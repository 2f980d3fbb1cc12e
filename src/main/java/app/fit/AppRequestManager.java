/*
 * Builds AppRequestBuilder instances in as() and keeps its default options as AppRequestOptions.
 * asDrawable and both load overloads route through as(), so the casts to AppRequestBuilder there
 * hold.
 */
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

public class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.manager.Lifecycle lifecycle, @NonNull com.bumptech.glide.manager.RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of any other class are first copied into a fresh AppRequestOptions, so the stored
     * defaults answer chained calls with the app subclass.
     */
    @Override
    public void setRequestOptions(@NonNull com.bumptech.glide.request.RequestOptions requestOptions) {
        if (requestOptions instanceof AppRequestOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(requestOptions));
        }
    }

    /**
     * The cast succeeds only if the superclass builds this builder through the overridden as().
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder asBitmap() {
        // A Bitmap builder is created with the Bitmap decode options already applied.
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder asDrawable() {
        return (AppRequestBuilder) as(Drawable.class);
    }

    /**
     * Each call returns a new builder bound to this manager and its context.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder as(@NonNull Class resourceClass) {
        return new AppRequestBuilder(this.glide, this, resourceClass, this.context);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder load(@Nullable Uri uri) {
        // Uri and resource-id loads both go through asDrawable(), so they always produce a Drawable
        // builder.
        return (AppRequestBuilder) asDrawable().load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (AppRequestBuilder) asDrawable().load(resourceId);
    }
}
