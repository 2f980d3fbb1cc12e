package app.meditation.android.core.feature.content;

/**
 * Told once an image view shows its final image, either at once or when its cross-fade ends.
 */
public interface ImageLoadCallback {
    void onImageLoaded();
}
