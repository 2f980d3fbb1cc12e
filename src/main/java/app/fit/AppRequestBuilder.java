/*
 * Wraps Glide's request builder so that every chained option call and model setter hands back an
 * AppRequestBuilder rather than the plain base type. Each override forwards to the superclass and
 * casts its result, which holds as long as the superclass returns this builder or a clone of it,
 * since Object.clone keeps the runtime class. AppRequestManager.as() creates these builders, one
 * per resource class. Callers then chain options, set a model with load, and attach listeners or
 * transitions before starting the request.
 */
package app.fit;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.load.engine.DiskCacheStrategy;


/**
 * TranscodeType names the resource type the finished request yields; the superclass is used raw,
 * so here the parameter shapes only the clone() return type.
 */
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder implements Cloneable {
    /**
     * transcodeClass is the resource class the request decodes to, such as Drawable when the
     * builder comes from AppRequestManager.asDrawable().
     */
    public AppRequestBuilder(@NonNull com.bumptech.glide.Glide glide, @NonNull com.bumptech.glide.RequestManager requestManager, @NonNull Class transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * alpha scales the target size; for example, 0.5 with a 200 by 100 view asks for a 100 by 50
     * image.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        return (AppRequestBuilder) super.sizeMultiplier(alpha);
    }

    /**
     * The resource id is shown while the load runs.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions placeholder(@DrawableRes int resourceId) {
        return (AppRequestBuilder) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestBuilder) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestBuilder) super.downsample(downsampleStrategy);
    }

    /**
     * The key becomes part of the cache key, so a new key for the same model forces a fresh load
     * instead of a cached result.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions signature(@NonNull com.bumptech.glide.load.Key transform) {
        return (AppRequestBuilder) super.signature(transform);
    }

    /**
     * Stores one typed option value for this load; the non-null annotations mean neither argument
     * may be null.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (AppRequestBuilder) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
        return (AppRequestBuilder) super.transform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.priority(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestBuilder) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestBuilder) super.skipMemoryCache(flag);
    }

    /**
     * Fixes the decoded size in pixels, for example 300 by 300, instead of measuring the target.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions override(int width, int height) {
        return (AppRequestBuilder) super.override(width, height);
    }

    /**
     * With true, a result missing from the caches makes the request fail rather than fetch the
     * model.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions onlyRetrieveFromCache(boolean retrieveOnly) {
        return (AppRequestBuilder) super.onlyRetrieveFromCache(retrieveOnly);
    }

    /**
     * The copy keeps the AppRequestBuilder class, so options added to it leave this builder
     * untouched.
     */
    @Override
    @CheckResult
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    /**
     * The optional variants apply the crop or fit only to resource types with a matching
     * transformation, without failing on others.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions optionalCenterCrop() {
        return (AppRequestBuilder) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions optionalCenterInside() {
        return (AppRequestBuilder) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.BaseRequestOptions optionalFitCenter() {
        return (AppRequestBuilder) super.optionalFitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder load(@Nullable Uri uri) {
        // Every model setter (Uri, Integer, Object) stores the model and marks it set.
        return (AppRequestBuilder) super.load(uri);
    }

    /**
     * Copies the values set in options onto this builder, so one shared AppRequestOptions instance
     * can seed many requests.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder apply(@NonNull com.bumptech.glide.request.BaseRequestOptions options) {
        return (AppRequestBuilder) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder addListener(@Nullable com.bumptech.glide.request.RequestListener listener) {
        // A null listener is ignored. The list is created only on the first non-null listener.
        // The same listener added twice is stored twice.
        return (AppRequestBuilder) super.addListener(listener);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder transition(@NonNull com.bumptech.glide.TransitionOptions transition) {
        // A null transition is rejected before anything is stored.
        return (AppRequestBuilder) super.transition(transition);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // Unlike the other model setters, this one also applies a signature built from the
        // context, through apply.
        return (AppRequestBuilder) super.load(resourceId);
    }

    /**
     * The general model setter; the model's type decides which loader handles it.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.RequestBuilder load(@Nullable Object model) {
        return (AppRequestBuilder) super.load(model);
    }
}
