package app.ui;

import com.ralvenix.puremind.android.screens.DebugOutputAppCompatActivity;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Produces the same log tag as DebugOutputActivityTagProvider, for the AppCompat debug activity,
 * rebuilt on every call.
 */
public final class DebugOutputAppCompatActivityTagProvider extends Lambda<String> implements Function0<String> {
    public final DebugOutputAppCompatActivity activity;

    public DebugOutputAppCompatActivityTagProvider(DebugOutputAppCompatActivity debugOutputAppCompatActivity) {
        super(0);
        this.activity = debugOutputAppCompatActivity;
    }

    public final String invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.activity, " \uD83D\uDCF1 ");
    }
}
