/*
 * Reads the image resource id from the share fragment's arguments. It returns 0 when there is no
 * bundle, and a bundle without the key also gives 0, the Bundle.getInt default.
 */
package app.share.ui;

import android.os.Bundle;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageResIdProvider extends Lambda implements Function0 {

    public final SharePlaybackFragment fragment;

    public ImageResIdProvider(SharePlaybackFragment sharePlaybackFragment) {
        super(0);
        this.fragment = sharePlaybackFragment;
    }

    @Override
    public Object invoke() {

        Bundle arguments;
        return ((arguments = this.fragment.getArguments()) != null) ? arguments.getInt("SharePlaybackFragment.imageResId") : 0;

    }
}
