/*
 * Reads the content type key from the playback share fragment's arguments and turns it into a
 * ContentType. It falls back to PROGRAM, so invoke never returns null.
 */
package app.share.ui;

import android.os.Bundle;

import com.ralvenix.puremind.android.dal.content.ContentType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ContentTypeProvider extends Lambda<ContentType>
        implements Function0<ContentType> {

    public final SharePlaybackFragment fragment;

    public ContentTypeProvider(SharePlaybackFragment sharePlaybackFragment) {
        super(0);
        this.fragment = sharePlaybackFragment;
    }

    @Override
    @NotNull
    public ContentType invoke() {

        Bundle arguments;
        // With no bundle, or with a bundle lacking the key, the value -1 is passed to fromKey.
        ContentType fromKey = ContentType.Companion.fromKey((arguments = this.fragment.getArguments()) != null ? arguments.getInt("SharePlaybackFragment.contentType", -1) : -1);

        // If fromKey returns null for the given key, PROGRAM is used instead.
        return fromKey == null ? ContentType.PROGRAM : fromKey;

    }
}
