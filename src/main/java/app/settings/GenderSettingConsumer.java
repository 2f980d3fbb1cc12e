/*
 * Shows a number picker for the gender setting. It starts at the stored value, or at 0 when the
 * Maybe holds no profile. The range comes from the limits on ProfileInfo's companion. The row
 * labels come from four string resources, resolved through the fragment's activity. The picked
 * value returns to the fragment through a ListenerHolder keyed by the fragment tag, under the
 * dialog key "gender".
 */
package app.settings;

import android.content.Context;

import app.ui.common.Maybe;
import app.dialog.NumberPickerDialog;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.ProfileInfo;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

public final class GenderSettingConsumer<T> implements Consumer {

    public final SettingsPresenter presenter;


    public GenderSettingConsumer(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public void accept(Object o) {
        int gender;
        ProfileInfo profileInfo = (ProfileInfo) ((Maybe) o).get();
        if (profileInfo != null) {
            gender = profileInfo.getGender();
        } else {
            gender = 0;
        }
        // Without an attached view, or later without an activity, the call returns quietly and
        // shows nothing.
        SettingsScreen view = SettingsPresenter.getViewOrNull(this.presenter);
        if (view != null) {
            int minGenderValue = ProfileInfo.Companion.minGenderValue();
            int maxGenderValue = ProfileInfo.Companion.maxGenderValue();
            // Labels in the order not set, male, female, other; the loop below resolves them to
            // strings in this same order.
            Object[] genderTitles = new Object[]{Integer.valueOf(R.string.genders_not_set), Integer.valueOf(R.string.genders_male), Integer.valueOf(R.string.genders_female), Integer.valueOf(R.string.genders_other)};
            SettingsFragment fragment = (SettingsFragment) view;
            Context context = fragment.getActivity();
            if (context != null) {
                Intrinsics.checkExpressionValueIsNotNull(context, "it");
                int length = genderTitles.length;
                String[] genderNames = new String[length];
                for (int index = 0; index < length; index++) {
                    genderNames[index] = context.getString(((Number) genderTitles[index]).intValue());
                }
                String string = fragment.getString(R.string.gender_title);
                String tag = fragment.getTag();
                // A fragment with no tag throws here, before the dialog is built.
                if (tag == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull(tag, "tag!!");
                fragment.showDialog(NumberPickerDialog.newInstance("gender", gender, minGenderValue, maxGenderValue, genderNames, string, new NumberPickerDialog.ListenerHolder(tag, fragment)), "SettingsFragment.GENDER");
            }
        }
    }
}
