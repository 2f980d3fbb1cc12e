/*
 * Adapts a Kotlin three-argument function to the picker's displayed-range callback. It passes the
 * picker and both flags as boxed Booleans, and the function's result is only null-checked and then
 * dropped.
 */
package app.dialog;

import com.ralvenix.puremind.android.ui.widget.numberpicker.NumberPicker;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayedRangeListener implements NumberPicker.OnDisplayedRangeChangeListener {
    public final Function3 callback;

    public DisplayedRangeListener(Function3 function3) {
        this.callback = function3;
    }

    @Override
    public final void onDisplayedRangeChanged(NumberPicker numberPicker, boolean z, boolean z2) {
        Intrinsics.checkExpressionValueIsNotNull(this.callback.invoke(numberPicker, Boolean.valueOf(z), Boolean.valueOf(z2)), "invoke(...)");
    }
}
