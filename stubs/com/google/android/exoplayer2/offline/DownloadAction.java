package com.google.android.exoplayer2.offline;

import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

/**
 * Stand-in for ExoPlayer's DownloadAction (removed before 2.14, the served version): what to
 * download or remove, which makes the {@link Downloader} of the served library that does it.
 */
public abstract class DownloadAction {
    /** The type of the action, e.g. "progressive". */
    public final String type;
    /** The version of the action's stream format. */
    public final int version;
    /** The uri of the media. */
    public final Uri uri;
    /** Whether the media is to be removed rather than downloaded. */
    public final boolean isRemoveAction;
    /** Custom data of the action; empty when none was given. */
    public final byte[] data;

    protected DownloadAction(String type, int version, Uri uri, boolean isRemoveAction, @Nullable byte[] data) {
        this.type = type;
        this.version = version;
        this.uri = uri;
        this.isRemoveAction = isRemoveAction;
        this.data = data != null ? data : new byte[0];
    }

    /** The downloader that carries the action out. */
    public abstract Downloader createDownloader(DownloaderConstructorHelper downloaderConstructorHelper);

    /** Writes the action's fields to the stream. */
    protected abstract void writeToStream(DataOutputStream output) throws IOException;

    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DownloadAction that = (DownloadAction) o;
        return type.equals(that.type) && version == that.version && uri.equals(that.uri)
                && isRemoveAction == that.isRemoveAction && Arrays.equals(data, that.data);
    }

    @Override
    public int hashCode() {
        int result = uri.hashCode();
        result = 31 * result + (isRemoveAction ? 1 : 0);
        result = 31 * result + Arrays.hashCode(data);
        return result;
    }
}
