/*
 * Shows a day, month and year picker dialog and reports the confirmed date to a listener that is
 * looked up again each time the dialog is built. newInstance stores in the fragment arguments the
 * initial date, two bound dates in epoch milliseconds, the title and a Serializable listener
 * resolver. onCreateDialog unpacks these and builds DatePickerDialog. Inside the dialog, one
 * Calendar holds the selected date: the constructor lays out and bounds the pickers, onCreate
 * loads the calendar and copies it into the pickers, and onSaveInstanceState writes it out for
 * restoring.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.BaseActivity;
import com.ralvenix.puremind.android.ui.widget.numberpicker.NumberPicker;

import app.settings.ReloadSettingsAction2;
import app.settings.SettingsFragment;
import app.settings.SettingsPresenter;
import app.settings.SilentErrorConsumer5;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import unnamed.CalendarPickerListener;

public final class DatePickerDialogFragment extends BaseAlertDialogFragment {
    /**
     * Each argument key starts with this class's canonical name, so it cannot clash with other
     * entries in the same Bundle. newInstance writes these keys and onCreateDialog reads them.
     */
    public static final String maxDateKey = (DatePickerDialogFragment.class.getCanonicalName() + ".maxDate");
    public static final String minDateKey = (DatePickerDialogFragment.class.getCanonicalName() + ".minDate");
    public static final String initialDateKey = (DatePickerDialogFragment.class.getCanonicalName() + ".initial");
    public static final String resolverKey = (DatePickerDialogFragment.class.getCanonicalName() + ".resolver");
    public static final String titleKey = (DatePickerDialogFragment.class.getCanonicalName() + ".title");
    public static final DatePickerDialogFragment Companion = null;
    /**
     * Emptied by clearViewCache each time the fragment's view is destroyed.
     */
    public HashMap cachedViews;

    /**
     * Receiver of the confirmed date. onClick further requires the instance to be a
     * SettingsFragment.
     */
    public interface DatePickerListener extends Target {
    }

    /**
     * Keeps the selected date in calendar and mirrors it into three pickers. The pickers are
     * assigned in the constructor, and the calendar only in onCreate. Anything that reads calendar
     * before onCreate has run throws a Kotlin NPE.
     */
    public static final class DatePickerDialog extends DismissTrackingDialog implements DialogInterface.OnClickListener {
        /**
         * These chars are the ones DateFormat.getDateFormatOrder returns. The constructor uses
         * them to decide which on-screen slot shows which field.
         */
        public static final char DAY_FORMAT = 'd';
        public static final char MONTH_FORMAT = 'M';
        /**
         * The constructor asks this map for the view id at each position in the locale's date
         * order. If an id is missing, the loop is abandoned and the fixed slot order is used.
         */
        public static final PickerIdMap pickerIdMap = new PickerIdMap();
        public static final char YEAR_FORMAT = 'y';
        public Calendar calendar;
        /**
         * Key under which onSaveInstanceState stores the calendar's millis and onCreate reads them
         * back.
         */
        public static final String currentDateKey = (DatePickerDialog.class.getCanonicalName() + ".currentDate");
        public NumberPicker dayPicker;
        /**
         * Used only when there is no saved state, so a restored selection takes precedence over
         * it.
         */
        public final long initialMillis;
        /**
         * May be null if the resolver found nothing. In that case the positive button saves
         * nothing.
         */
        public final DatePickerListener listener;
        public NumberPicker monthPicker;
        public NumberPicker yearPicker;

        /**
         * Sets the day picker's maximum to the number of days in the calendar's current month
         * (field 5 is DAY_OF_MONTH), for example 29 for February 2024 or 30 for April. It then
         * turns wrapping off again, so the wheel stops at 1 and at the last day.
         */
        public final void updateDayRange() {
            NumberPicker numberPicker = this.dayPicker;
            if (numberPicker == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Calendar calendar = this.calendar;
            if (calendar == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            numberPicker.setMaxValue(calendar.getActualMaximum(5));
            numberPicker = this.dayPicker;
            if (numberPicker != null) {
                numberPicker.setWrapSelectorWheel(false);
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (dialogInterface == null) {
                Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
                throw null;
            }
            if (i != -2) {
                // The calendar's time is passed to setBirthDate on the profile interactor of the
                // SettingsFragment's presenter. The returned stream is subscribed with a
                // ReloadSettingsAction2 built on that same presenter and with
                // SilentErrorConsumer5.
                if (i == -1 && this.listener != null) {
                    Calendar calendar = this.calendar;
                    if (calendar != null) {
                        long timeInMillis = calendar.getTimeInMillis();
                        SettingsPresenter presenter = (SettingsPresenter) ((SettingsFragment) this.listener).getPresenter();
                        presenter.profileInteractor.setBirthDate(timeInMillis).subscribe(new ReloadSettingsAction2(presenter), SilentErrorConsumer5.INSTANCE);
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                }
            } else if (i == -2) {
                // The negative button only cancels the dialog. The listener is not called.
                cancel();
            }
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            Calendar instance = Calendar.getInstance(Locale.getDefault());
            Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance(Locale.getDefault())");
            this.calendar = instance;
            if (bundle == null) {
                if (this.calendar != null) {
                    instance.setTimeInMillis(this.initialMillis);
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Calendar calendar = this.calendar;
                if (calendar != null) {
                    calendar.setTimeInMillis(bundle.getLong(currentDateKey));
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
            // The day maximum is set from the loaded month before the day value, so the value
            // falls inside the range. Fields 5, 1 and 2 are DAY_OF_MONTH, YEAR and MONTH.
            NumberPicker numberPicker = this.dayPicker;
            if (numberPicker == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Calendar calendar2 = this.calendar;
            if (calendar2 != null) {
                numberPicker.setMaxValue(calendar2.getActualMaximum(5));
                numberPicker = this.dayPicker;
                if (numberPicker == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                calendar2 = this.calendar;
                if (calendar2 != null) {
                    numberPicker.setValue(calendar2.get(5));
                    numberPicker = this.yearPicker;
                    if (numberPicker == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    calendar2 = this.calendar;
                    if (calendar2 != null) {
                        numberPicker.setValue(calendar2.get(1));
                        numberPicker = this.monthPicker;
                        if (numberPicker == null) {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        calendar2 = this.calendar;
                        if (calendar2 != null) {
                            // MONTH is zero-based (January is 0), which matches the month picker's
                            // range that starts at 0. updateDayRange then repeats the day maximum
                            // and turns wrapping off again.
                            numberPicker.setValue(calendar2.get(2));
                            updateDayRange();
                            return;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        @Override
        public Bundle onSaveInstanceState() {
            Calendar calendar;
            Bundle outState = super.onSaveInstanceState();
            String str = currentDateKey;
            calendar = this.calendar;
            if (calendar != null) {
                outState.putLong(str, calendar.getTimeInMillis());
                Intrinsics.checkExpressionValueIsNotNull(outState, "outState");
                return outState;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        /**
         * j is the initial date, j2 and j3 are the two bound dates in either order, str is the
         * title and i is the theme resource. The constructor inflates the layout, assigns the
         * three pickers, fills in the month names, bounds the years and wires the listeners. If
         * any picker is still null after the fallback, a Kotlin NPE is thrown partway through.
         */
        public DatePickerDialog(Context context, DatePickerListener datePickerListener, long j, long j2, long j3, String str, int i) {
            super(context, i);
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            }
            int i2;
            Integer num;
            this.initialMillis = j;
            this.listener = datePickerListener;
            View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_date_picker, null);
            setView(inflate);
            // Both buttons go to onClick, which tells them apart by button id.
            setButton(-1, context.getString(R.string.alert_ok_button), (OnClickListener) this);
            setButton(-2, context.getString(R.string.alert_cancel_button), (OnClickListener) this);
            View findViewById = inflate.findViewById(R.id.textviewTitle);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "view.findViewById<TextView>(R.id.textviewTitle)");
            ((TextView) findViewById).setText(str);
            int length;
            try {
                Intrinsics.checkExpressionValueIsNotNull(inflate, "view");
                // The locale's field order, for example d, M, y, decides which slot shows which
                // field. Position i2 is looked up in pickerIdMap to get the slot's view id, and
                // the char at i2 picks the field that slot shows.
                char[] dateFormatOrder = DateFormat.getDateFormatOrder(inflate.getContext());
                Intrinsics.checkExpressionValueIsNotNull(dateFormatOrder, "order");
                length = dateFormatOrder.length;
                for (i2 = 0; i2 < length; i2++) {
                    num = (Integer) pickerIdMap.get(i2);
                    char c = dateFormatOrder[i2];
                    if (c == DAY_FORMAT) {
                        if (num != null) {
                            this.dayPicker = (NumberPicker) inflate.findViewById(num.intValue());
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else if (c == MONTH_FORMAT) {
                        if (num != null) {
                            this.monthPicker = (NumberPicker) inflate.findViewById(num.intValue());
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    } else if (c == YEAR_FORMAT) {
                        if (num != null) {
                            this.yearPicker = (NumberPicker) inflate.findViewById(num.intValue());
                        } else {
                            Intrinsics.throwNpe();
                            throw null;
                        }
                    }
                }
            } catch (Exception exception) {
                // the default picker order below is used instead
            }
            // Runs if the order lookup threw or left any field unassigned. It then uses month,
            // day, year in the first, second and third slots, overwriting anything the loop had
            // assigned.
            if (this.monthPicker == null || this.dayPicker == null || this.yearPicker == null) {
                this.monthPicker = (NumberPicker) inflate.findViewById(R.id.firstPicker);
                this.dayPicker = (NumberPicker) inflate.findViewById(R.id.secondPicker);
                this.yearPicker = (NumberPicker) inflate.findViewById(R.id.thirdPicker);
            }
            DateFormatSymbols dateFormatSymbols = new DateFormatSymbols(Locale.getDefault());
            String[] months = dateFormatSymbols.getMonths();
            length = months.length;
            // For Gregorian calendars DateFormatSymbols returns 13 month names, the last one
            // empty. Dropping that entry leaves 12 names, so the month picker runs from 0 to 11
            // like Calendar.MONTH.
            if (length > 0 && months[length - 1].isEmpty()) {
                length--;
                months = Arrays.copyOf(months, length);
            }
            NumberPicker numberPicker = this.monthPicker;
            if (numberPicker != null) {
                numberPicker.setMinValue(0);
                numberPicker = this.monthPicker;
                if (numberPicker != null) {
                    numberPicker.setMaxValue(length - 1);
                    NumberPicker numberPicker2 = this.monthPicker;
                    if (numberPicker2 != null) {
                        numberPicker2.setDisplayedValues(months);
                        numberPicker2 = this.monthPicker;
                        if (numberPicker2 != null) {
                            numberPicker2.setWrapSelectorWheel(false);
                            numberPicker2 = this.monthPicker;
                            if (numberPicker2 != null) {
                                // Each picker gets a CalendarPickerListener built with its own
                                // index (0 for month, 1 for year, 2 for day) and this dialog. The
                                // static methods below give outside code access to the calendar,
                                // the pickers and updateDayRange.
                                numberPicker2.setOnValueChangedListener(new CalendarPickerListener(0, this));
                                NumberPicker numberPicker3 = this.yearPicker;
                                if (numberPicker3 != null) {
                                    numberPicker3.setOnValueChangedListener(new CalendarPickerListener(1, this));
                                    numberPicker3 = this.dayPicker;
                                    if (numberPicker3 != null) {
                                        // The day minimum is fixed at 1. The maximum comes from
                                        // the calendar in onCreate and updateDayRange.
                                        numberPicker3.setMinValue(1);
                                        numberPicker3 = this.dayPicker;
                                        if (numberPicker3 != null) {
                                            numberPicker3.setWrapSelectorWheel(false);
                                            NumberPicker numberPicker4 = this.dayPicker;
                                            if (numberPicker4 != null) {
                                                numberPicker4.setOnValueChangedListener(new CalendarPickerListener(2, this));
                                                Calendar instance = Calendar.getInstance(Locale.getDefault());
                                                Intrinsics.checkExpressionValueIsNotNull(instance, "Calendar.getInstance(Locale.getDefault())");
                                                // Only the years of the two bounds limit the wheels.
                                                // Math.min and Math.max make the argument order
                                                // irrelevant: bounds in 1950 and 2010 give years
                                                // 1950 to 2010 whichever comes first.
                                                instance.setTimeInMillis(Math.min(j2, j3));
                                                numberPicker4 = this.yearPicker;
                                                if (numberPicker4 != null) {
                                                    numberPicker4.setMinValue(instance.get(1));
                                                    instance.setTimeInMillis(Math.max(j2, j3));
                                                    numberPicker4 = this.yearPicker;
                                                    if (numberPicker4 != null) {
                                                        numberPicker4.setMaxValue(instance.get(1));
                                                        numberPicker4 = this.yearPicker;
                                                        if (numberPicker4 != null) {
                                                            numberPicker4.setWrapSelectorWheel(false);
                                                            NumberPicker numberPicker5;
                                                            View findViewById2 = inflate.findViewById(R.id.topBorder);
                                                            View findViewById3 = inflate.findViewById(R.id.bottomBorder);
                                                            // One PickerBorderAction, built with this dialog and
                                                            // both border views, is shared by all three pickers
                                                            // through separate DisplayedRangeListener wrappers.
                                                            PickerBorderAction pickerBorderAction = new PickerBorderAction(this, findViewById2, findViewById3);
                                                            numberPicker5 = this.dayPicker;
                                                            if (numberPicker5 != null) {
                                                                numberPicker5.setOnDisplayedRangeChangeListener(new DisplayedRangeListener(pickerBorderAction));
                                                                numberPicker5 = this.monthPicker;
                                                                if (numberPicker5 != null) {
                                                                    numberPicker5.setOnDisplayedRangeChangeListener(new DisplayedRangeListener(pickerBorderAction));
                                                                    numberPicker5 = this.yearPicker;
                                                                    if (numberPicker5 != null) {
                                                                        numberPicker5.setOnDisplayedRangeChangeListener(new DisplayedRangeListener(pickerBorderAction));
                                                                        return;
                                                                    }
                                                                    Intrinsics.throwNpe();
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwNpe();
                                                                throw null;
                                                            }
                                                            Intrinsics.throwNpe();
                                                            throw null;
                                                        }
                                                        Intrinsics.throwNpe();
                                                        throw null;
                                                    }
                                                    Intrinsics.throwNpe();
                                                    throw null;
                                                }
                                                Intrinsics.throwNpe();
                                                throw null;
                                            }
                                            Intrinsics.throwNpe();
                                            throw null;
                                        }
                                        Intrinsics.throwNpe();
                                        throw null;
                                    }
                                    Intrinsics.throwNpe();
                                    throw null;
                                }
                                Intrinsics.throwNpe();
                                throw null;
                            }
                            Intrinsics.throwNpe();
                            throw null;
                        }
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.throwNpe();
            throw null;
        }

        /**
         * Returns the field as it stands, so it is null before onCreate has run.
         */
        public static final Calendar access$getCalendar$sp(DatePickerDialog datePickerDialog) {
            return datePickerDialog.calendar;
        }

        public static final NumberPicker access$getDayPicker$sp(DatePickerDialog datePickerDialog) {
            return datePickerDialog.dayPicker;
        }

        public static final NumberPicker access$getMonthPicker$sp(DatePickerDialog datePickerDialog) {
            return datePickerDialog.monthPicker;
        }

        public static final NumberPicker access$getYearPicker$sp(DatePickerDialog datePickerDialog) {
            return datePickerDialog.yearPicker;
        }

        /**
         * Needs to run whenever the calendar's month or year changes, because the number of days
         * depends on both (February has 28 or 29).
         */
        public static final void refreshDayRange(DatePickerDialog datePickerDialog) {
            datePickerDialog.updateDayRange();
        }
    }

    /**
     * The arguments store this lookup rather than the listener itself, and onCreateDialog resolves
     * it against the hosting activity.
     */
    public interface DatePickerListenerResolver extends Resolver<DatePickerListener> {
    }

    /**
     * Resolves to the fragment that carries the given tag at the time resolve runs. The listener
     * argument is only null-checked and is not stored.
     */
    public static final class DatePickerResolver extends FragmentListenerResolver<DatePickerListener> implements DatePickerListenerResolver {
        public DatePickerResolver(String str, DatePickerListener datePickerListener) {
            super(str);
            if (str == null) {
                Intrinsics.checkParameterIsNotNull(str, "fragmentTag");
                throw null;
            }
            if (datePickerListener == null) {
                Intrinsics.checkParameterIsNotNull(datePickerListener, "listener");
                throw null;
            }
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * j is the initial date, and j2 and j3 are the bounds in millis; str is the title. The
     * resolver must also be Serializable, or the cast throws ClassCastException. The listener is
     * found again from it on each onCreateDialog.
     */
    public static final DatePickerDialogFragment newInstance(long j, long j2, long j3, String str, DatePickerListenerResolver datePickerListenerResolver) {
        if (datePickerListenerResolver == null) {
            Intrinsics.checkParameterIsNotNull(datePickerListenerResolver, "listenerResolver");
            throw null;
        }
        DatePickerDialogFragment datePickerDialogFragment = new DatePickerDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(initialDateKey, j);
        bundle.putLong(minDateKey, j2);
        bundle.putLong(maxDateKey, j3);
        bundle.putString(titleKey, str);
        bundle.putSerializable(resolverKey, (Serializable) datePickerListenerResolver);
        datePickerDialogFragment.setArguments(bundle);
        return datePickerDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle requireArgs = requireArgs();
        BaseActivity requireBaseActivity = requireBaseActivity();
        Serializable serializable = requireArgs.getSerializable(resolverKey);
        if (serializable != null) {
            Object obj = !(serializable instanceof DatePickerListenerResolver) ? null : serializable;
            if (obj != null) {
                obj = ((DatePickerListenerResolver) obj).resolve(requireBaseActivity);
                return new DatePickerDialog(requireBaseActivity, (DatePickerListener) obj, requireArgs.getLong(initialDateKey), requireArgs.getLong(minDateKey), requireArgs.getLong(maxDateKey), requireArgs.getString(titleKey), themeResId());
            }
            throw new IllegalStateException(toString() + ": " + resolverKey + " must be an instance of " + DatePickerListenerResolver.class);
        }
        throw new IllegalArgumentException(toString() + ": " + resolverKey + " cannot be null");
    }
}
