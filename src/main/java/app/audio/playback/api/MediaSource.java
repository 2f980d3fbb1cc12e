package app.audio.playback.api;

import android.net.Uri;

import app.screens.ads.paywall.PaywallCallbacks;

/**
 * The activity that hosts a PaywallFragment. Each call returns true when the host has handled the
 * request; otherwise the fragment acts on its own (finishes the activity or opens the link).
 */
public interface MediaSource extends PaywallCallbacks {
    boolean handleBack();
    boolean handleUri(Uri uri);
    boolean handleClose();
    boolean handleScript(String script);
}
