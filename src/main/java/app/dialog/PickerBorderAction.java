/*
 * Three-argument Kotlin lambda, run when a date picker changes, that recomputes whether the top
 * and bottom border views should show. It ignores both boolean arguments and asks the day, month
 * and year pickers of the held DatePickerDialog in turn. Borders switch between visible and
 * invisible, never gone, so the layout keeps their space.
 */
package app.dialog;

import android.view.View;

import com.ralvenix.puremind.android.ui.widget.numberpicker.NumberPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PickerBorderAction extends Lambda implements Function3 {


    // Shows each border while any of the three pickers asks for it
    @Override
    public Object invoke(Object pickerArg, Object firstFlag, Object secondFlag) {
        NumberPicker changedPicker = (NumberPicker) pickerArg;
        ((Boolean) firstFlag).booleanValue();
        ((Boolean) secondFlag).booleanValue();
        // The changed picker must be non-null but is otherwise unused; the result depends only on
        // the three pickers' current state.
        if (changedPicker == null) {
            Intrinsics.checkParameterIsNotNull(changedPicker, "<anonymous parameter 0>");
            throw null;
        }

        boolean shouldDrawTopBorder;
        // Pickers are checked in the order day, month, year, and checking stops at the first yes.
        // For example, if day says no and month says yes, the year picker is not asked.
        NumberPicker picker = this.pickers.dayPicker;
        // Each picker must already be set; a null picker throws a NullPointerException.
        if (picker == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        if (!picker.needsTopBorder()) {
            picker = this.pickers.monthPicker;
            if (picker == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (!picker.needsTopBorder()) {
                picker = this.pickers.yearPicker;
                if (picker == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                shouldDrawTopBorder = picker.needsTopBorder();
            } else {
                shouldDrawTopBorder = true;
            }
        } else {
            shouldDrawTopBorder = true;
        }

        // Starts as true and becomes false only when all three pickers decline a bottom border.
        boolean shouldDrawBottomBorder = true;
        picker = this.pickers.dayPicker;
        if (picker == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        if (!picker.needsBottomBorder()) {
            picker = this.pickers.monthPicker;
            if (picker == null) {
                Intrinsics.throwNpe();
                throw null;
            }

            if (!picker.needsBottomBorder()) {
                picker = this.pickers.yearPicker;
                if (picker == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }

                if (!picker.needsBottomBorder()) {
                    shouldDrawBottomBorder = false;
                }
            }
        }

        View topBorder = this.topBorder;
        Intrinsics.checkExpressionValueIsNotNull(topBorder, "topBorder");
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so a hidden border still takes up its space.
        topBorder.setVisibility(shouldDrawTopBorder ? 0 : 4);
        View bottomBorder = this.bottomBorder;
        Intrinsics.checkExpressionValueIsNotNull(bottomBorder, "bottomBorder");
        bottomBorder.setVisibility(shouldDrawBottomBorder ? 0 : 4);
        // Returns Unit because the lambda is declared as a Kotlin function returning Unit.
        return Unit.INSTANCE;
    }

        public final View topBorder;
        public final View bottomBorder;
        public final DatePickerDialogFragment.DatePickerDialog pickers;

        public PickerBorderAction(DatePickerDialogFragment.DatePickerDialog pickers, View topBorder, View bottomBorder) {
            // The arity passed to Lambda is 3, matching the three arguments of invoke.
            super(3);
            this.pickers = pickers;
            this.topBorder = topBorder;
            this.bottomBorder = bottomBorder;
        }
    }
