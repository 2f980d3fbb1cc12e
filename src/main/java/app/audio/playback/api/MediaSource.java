package app.audio.playback.api;

import android.net.Uri;

/**
 * Status queries for a playback source; content is identified by a String id.
 */
public interface MediaSource {
    boolean isReady();
    boolean supports(Uri desc);
    boolean isLocal(String contentId);
    boolean isRemote(String contentId);
    boolean isCached(String contentId);
    boolean isPaused();
    boolean isEnded();
}
