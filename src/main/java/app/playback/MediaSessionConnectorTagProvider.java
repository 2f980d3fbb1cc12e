/*
 * Log tag supplier for the media session connector. It uses the same play-symbol prefix as the
 * audio service tags, so these log lines share one marker.
 */
package app.playback;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class MediaSessionConnectorTagProvider extends Lambda<String> implements Function0<String> {

    public MediaSessionConnectorTagProvider(MediaSessionConnector service) {
        super(0);
        this.service = service;
    }

    @NotNull
    @Override
    public String invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(service, "  [▶]  ");
    }

    public final MediaSessionConnector service;
}
