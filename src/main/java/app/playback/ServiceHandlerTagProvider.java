/*
 * Log tag supplier for an audio service handler. On every invoke it passes the handler with the
 * same play-symbol prefix used for the service, so handler and service log lines share one marker.
 */
package app.playback;

import app.ui.util.ObjectUtilsKt;

import com.ralvenix.puremind.android.audio.AudioService;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ServiceHandlerTagProvider extends Lambda<String> implements Function0<String> {

    @NotNull
    @Override
    public String invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(playerState, "  [▶]  ");

    }

    public ServiceHandlerTagProvider(AudioService.ServiceHandler handler) {
        super(0);
        this.playerState = handler;
    }

    public final AudioService.ServiceHandler playerState;
}
