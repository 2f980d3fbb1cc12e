/*
 * Keeps a date picker dialog's calendar in step with its number pickers: on each change the
 * difference between the new and old value is added to the month (kind 0), year (kind 1) or day
 * (kind 2) field, and then the dialog's refreshDayRange is called with the updated calendar.
 */
package unnamed;

import app.dialog.DatePickerDialogFragment.DatePickerDialog;
import com.ralvenix.puremind.android.ui.widget.numberpicker.NumberPicker;

import java.util.Calendar;

/** Moves the picked date by the picker's change; {@code kind} selects month, year or day. */
public final class CalendarPickerListener implements NumberPicker.OnValueChangeListener {
    public final int kind;
    public final Object target;

    public CalendarPickerListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
        switch (kind) {
            case 0: {
                Calendar calendar = ((DatePickerDialog) target).calendar;
                if (calendar != null) {
                    // Adding the difference rather than setting the value lets Calendar carry
                    // over: a change from 3 to 5 adds two months, and adding past December moves
                    // into the next year, as Calendar.add does.
                    calendar.add(Calendar.MONTH, newValue - oldValue);
                    // Called after each add, once the calendar already holds the new date.
                    DatePickerDialog.refreshDayRange((DatePickerDialog) target);
                } else {
                    // A calendar that was never set raises a NullPointerException instead of being
                    // skipped.
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
            }
            break;
            case 1: {
                Calendar calendar = ((DatePickerDialog) target).calendar;
                if (calendar != null) {
                    calendar.add(Calendar.YEAR, newValue - oldValue);
                    DatePickerDialog.refreshDayRange((DatePickerDialog) target);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
            }
            break;
            case 2: {
                Calendar calendar = ((DatePickerDialog) target).calendar;
                if (calendar != null) {
                    calendar.add(Calendar.DAY_OF_MONTH, newValue - oldValue);
                    DatePickerDialog.refreshDayRange((DatePickerDialog) target);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
            }
            break;
            default:
                throw null;
        }
    }
}
