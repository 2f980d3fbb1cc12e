package app.playback

/**
 * Holds the one DownloadTask that every player shares; it is made on first use, with the
 * download cache of PlaybackComponents.
 */
object DownloadTaskProvider {
    val downloadTask: DownloadTask by lazy { PlaybackComponents.INSTANCE.createDownloader() }
}
