/*
 * Kotlin zero-argument function that builds a logging tag for a BasicPlaybackActivity: each invoke
 * returns the activity's simple class name with a fixed symbol prefix, through ObjectUtilsKt.
 */
package app.audio.playback.ui;

import app.ui.util.ObjectUtilsKt;

import com.ralvenix.puremind.android.screens.audio.BasicPlaybackActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BasicPlaybackActivityTagProvider extends Lambda implements Function0 {
    public final BasicPlaybackActivity activity;

    public BasicPlaybackActivityTagProvider(BasicPlaybackActivity basicPlaybackActivity) {
        super(0);
        this.activity = basicPlaybackActivity;
    }

    @Override
    public Object invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.activity, "  [\u25cc]  ");
    }
}
