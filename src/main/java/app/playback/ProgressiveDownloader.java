package app.playback;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.offline.Downloader;
import com.google.android.exoplayer2.offline.DownloaderConstructorHelper;

import java.io.IOException;

/**
 * Downloads one progressive media file into the cache of a {@link DownloaderConstructorHelper},
 * through ExoPlayer's ProgressiveDownloader, and keeps the progress it reports: the percentage
 * and the bytes now cached.
 */
public final class ProgressiveDownloader implements Downloader {
    /** The bytes of the file in the cache, as last reported. */
    public final Counters counters = new Counters();

    private final com.google.android.exoplayer2.offline.ProgressiveDownloader downloader;
    private volatile float downloadPercentage = C.PERCENTAGE_UNSET;

    public ProgressiveDownloader(Uri uri, DownloaderConstructorHelper constructorHelper) {
        this.downloader = new com.google.android.exoplayer2.offline.ProgressiveDownloader(
                MediaItem.fromUri(uri), constructorHelper.getCacheDataSourceFactory());
    }

    /** Downloads the rest of the file; throws when the download fails or is interrupted. */
    public void download() throws IOException, InterruptedException {
        download(null);
    }

    @Override
    public void download(ProgressListener progressListener) throws IOException, InterruptedException {
        downloader.download((contentLength, bytesDownloaded, percentDownloaded) -> {
            counters.cachedBytes = bytesDownloaded;
            downloadPercentage = percentDownloaded;
            if (progressListener != null) {
                progressListener.onProgress(contentLength, bytesDownloaded, percentDownloaded);
            }
        });
    }

    /** The part of the file downloaded, 0 to 100, or C.PERCENTAGE_UNSET while unknown. */
    public float getDownloadPercentage() {
        return downloadPercentage;
    }

    @Override
    public void cancel() {
        downloader.cancel();
    }

    @Override
    public void remove() {
        downloader.remove();
    }

    /** The byte count of the cached part of the file. */
    public static final class Counters {
        volatile long cachedBytes;

        public long totalCachedBytes() {
            return cachedBytes;
        }
    }
}
