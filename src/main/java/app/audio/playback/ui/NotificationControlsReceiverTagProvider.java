/*
 * Kotlin zero-argument function that builds a logging tag for a NotificationControlsReceiver. Each
 * invoke returns the receiver's simple class name with its own fixed symbol prefix, through
 * ObjectUtilsKt.
 */
package app.audio.playback.ui;

import app.ui.util.ObjectUtilsKt;

import com.ralvenix.puremind.android.screens.audio.NotificationControlsReceiver;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotificationControlsReceiverTagProvider extends Lambda implements Function0 {
    public final NotificationControlsReceiver receiver;

    public NotificationControlsReceiverTagProvider(NotificationControlsReceiver notificationControlsReceiver) {
        super(0);
        this.receiver = notificationControlsReceiver;
    }

    @Override
    public Object invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.receiver, "  [\u25b6]  ");
    }
}
