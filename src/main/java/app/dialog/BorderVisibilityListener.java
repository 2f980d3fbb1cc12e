/*
 * Sets the visibility of two border views from a number picker's displayed-range callback. The
 * first flag controls the top border and the second controls the bottom border. A true flag makes
 * its border visible (0). A false flag makes it invisible (4), so it still takes up layout space.
 */
package app.dialog;

import android.view.View;

import com.ralvenix.puremind.android.ui.widget.numberpicker.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

public final class BorderVisibilityListener implements NumberPicker.OnDisplayedRangeChangeListener {
    public final View topBorder;
    public final View bottomBorder;

    public BorderVisibilityListener(View view, View view2) {
        this.topBorder = view;
        this.bottomBorder = view2;
    }

    @Override
    public final void onDisplayedRangeChanged(NumberPicker numberPicker, boolean z, boolean z2) {
        int i;
        View view = this.topBorder;
        Intrinsics.checkExpressionValueIsNotNull(view, "topBorder");
        if (z) {
            i = 0;
        } else {
            i = 4;
        }
        view.setVisibility(i);
        view = this.bottomBorder;
        Intrinsics.checkExpressionValueIsNotNull(view, "bottomBorder");
        view.setVisibility(z2 ? 0 : 4);
    }
}
