package app.ui;

import com.ralvenix.puremind.android.screens.DebugOutputActivity;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Debug output log tag: the activity's class name tag behind a fixed prefix, rebuilt on each call.
 */
public final class DebugOutputActivityTagProvider extends Lambda<String> implements Function0<String> {
    public final DebugOutputActivity activity;

    public DebugOutputActivityTagProvider(DebugOutputActivity debugOutputActivity) {
        super(0);
        this.activity = debugOutputActivity;
    }

    public final String invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.activity, " \uD83D\uDCF1 ");
    }
}
