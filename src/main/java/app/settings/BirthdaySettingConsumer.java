/*
 * Opens the birthday date picker for the settings screen, given a Maybe that may hold the stored
 * profile. The start date and both bounds are measured from the first day of the current year. The
 * chosen date goes back to the fragment through a DatePickerResolver keyed by the fragment's tag.
 */
package app.settings;

import app.ui.common.Maybe;
import app.dialog.DatePickerDialogFragment;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.ProfileInfo;

import java.util.Calendar;
import java.util.Date;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import app.util.Dates;

public final class BirthdaySettingConsumer<T> implements Consumer {

    public final SettingsPresenter presenter;


    public BirthdaySettingConsumer(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public void accept(Object o) {
        ProfileInfo profileInfo = (ProfileInfo) ((Maybe) o).get();
        long currentTimeMillis = System.currentTimeMillis();
        Calendar instance = Calendar.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, "cal");
        instance.setTimeInMillis(currentTimeMillis);
        // Calendar fields 6, 11, 12, 13 and 14 are DAY_OF_YEAR, HOUR_OF_DAY, MINUTE, SECOND and
        // MILLISECOND. Any moment in the current year therefore becomes midnight of its first day,
        // in the default time zone.
        instance.set(6, 1);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        long startOfYear = instance.getTimeInMillis();
        Date birthday;
        // A stored birthday is used as it is, even if it lies outside the bounds below. Without a
        // profile or a birthday, the picker starts at startOfYear passed to Dates.addYears with
        // -35. The bounds use -150 and -6.
        long initialDate = profileInfo != null && (birthday = profileInfo.getBirthday()) != null ? birthday.getTime() : Dates.addYears(startOfYear, -35);
        long minDate = Dates.addYears(startOfYear, -150);
        long maxDate = Dates.addYears(startOfYear, -6);
        // With no attached view, or no activity, nothing is shown.
        SettingsScreen view = SettingsPresenter.getViewOrNull(this.presenter);
        if (view != null) {
            SettingsFragment fragment = (SettingsFragment) view;
            if (fragment.getActivity() != null) {
                String string = fragment.getString(R.string.settings_birthday);
                String tag = fragment.getTag();
                // A fragment with no tag throws here, and no dialog is created.
                if (tag == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(tag, "tag!!");
                fragment.showDialog(
                        DatePickerDialogFragment.newInstance(initialDate, minDate, maxDate, string, new DatePickerDialogFragment.DatePickerResolver(tag, fragment)),
                        "SettingsFragment.BIRTHDAY");
            }
        }
    }
}
