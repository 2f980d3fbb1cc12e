package app.ui;

import com.ralvenix.puremind.android.screens.DebugOutputActivity;

import app.ui.util.ObjectUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Debug output label: the activity's class name tag behind a fixed prefix, rebuilt on every call.
 */
public final class DebugActivityLabelProvider extends Lambda<String> implements Function0<String> {
    public final DebugOutputActivity activity;

    public DebugActivityLabelProvider(DebugOutputActivity debugOutputActivity) {
        super(0);
        this.activity = debugOutputActivity;
    }

    public final String invoke() {
        return ObjectUtilsKt.simpleClassNameTagWithPrefix(this.activity, " \uD83D\uDCF1 ");
    }
}
