/*
 * A Glide request options subclass whose chained setters all return AppRequestOptions, so
 * AppRequestManager can keep its default options in this type. Each override calls the superclass
 * and casts the result. The cast holds while the superclass returns this object or a clone,
 * because Object.clone keeps the runtime class. lock() and autoClone() fix an instance for reuse,
 * and clone() gives an editable copy.
 */
package app.fit;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
    @Override
    @NonNull
    public com.bumptech.glide.request.RequestOptions autoClone() {
        // Only an unlocked object or one already auto-locked may be auto-locked again. A plainly
        // locked one throws, and the caller must clone() first.
        return (AppRequestOptions) super.autoClone();
    }

    /**
     * The range is 0.0 to 1.0; 1.0 leaves the target size unchanged.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions sizeMultiplier(@FloatRange(from = 0.0d, to = 1.0d) float alpha) {
        return (AppRequestOptions) super.sizeMultiplier(alpha);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions placeholder(@DrawableRes int placeholderId) {
        return (AppRequestOptions) super.placeholder(placeholderId);
    }

    /**
     * Selects which forms of the resource, source data or transformed result, are written to and
     * read from disk.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    /**
     * Chooses how the decoded bitmap is scaled down to fit the requested size.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions downsample(@NonNull com.bumptech.glide.load.resource.bitmap.DownsampleStrategy downsampleStrategy) {
        return (AppRequestOptions) super.downsample(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions signature(@NonNull com.bumptech.glide.load.Key transform) {
        return (AppRequestOptions) super.signature(transform);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions set(@NonNull com.bumptech.glide.load.Option option, @NonNull Object value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions transform(@NonNull com.bumptech.glide.load.Transformation transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    /**
     * Sets the order in which this load is scheduled relative to other pending loads.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions priority(@NonNull com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    /**
     * Restricts decoding to the given resource class.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions decode(@NonNull Class resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    /**
     * With true, the in-memory cache is neither read nor written for this load.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    /**
     * Returns the narrower type, so AppRequestManager.setRequestOptions can wrap foreign options
     * and still hold an AppRequestOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public AppRequestOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (AppRequestOptions) super.apply(options);
    }

    /**
     * Width and height are target pixels, for example 64 by 64 for a thumbnail.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions override(int width, int height) {
        return (AppRequestOptions) super.override(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions onlyRetrieveFromCache(boolean retrieveOnly) {
        return (AppRequestOptions) super.onlyRetrieveFromCache(retrieveOnly);
    }

    @Override
    @NonNull
    public com.bumptech.glide.request.RequestOptions lock() {
        // Locking changes this instance in place and returns it, not a copy.
        return (AppRequestOptions) super.lock();
    }

    /**
     * The copy is a separate AppRequestOptions, so edits to it leave this instance alone.
     */
    @Override
    @CheckResult
    public com.bumptech.glide.request.RequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    /**
     * Optional transforms are skipped, not rejected, for resource types they cannot handle.
     */
    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    @CheckResult
    @NonNull
    public com.bumptech.glide.request.RequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }
}
