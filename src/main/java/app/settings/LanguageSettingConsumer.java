/*
 * Opens a number picker that lists language names, with the user's current language preselected.
 * The stored code is looked up in the code array, and that index selects the row in the name
 * array, so the two LanguageList arrays must be parallel. The choice returns to the fragment
 * through a ListenerHolder keyed by its tag, under the dialog key "lang".
 */
package app.settings;

import app.analytics.EventLogger;
import app.analytics.LoggerHolder;
import app.dialog.NumberPickerDialog;
import app.ui.LanguageList;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.UserConfig;
import io.reactivex.functions.Consumer;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class LanguageSettingConsumer<T> implements Consumer {

    public final SettingsPresenter presenter;


    public LanguageSettingConsumer(SettingsPresenter settingsPresenter) {
        this.presenter = settingsPresenter;
    }


    @Override
    public void accept(Object o) {
        UserConfig userConfig = (UserConfig) o;
        String[] languageCodes = ((LanguageList) SettingsPresenter.getLocalizationConfig(this.presenter)).getLanguageCodes();
        String[] languageNames = ((LanguageList) SettingsPresenter.getLocalizationConfig(this.presenter)).getLanguageNames();
        int indexOf = ArraysKt.indexOf(languageCodes, userConfig.getLanguage());
        // The SH_SELECT_LANGUAGE event is logged before the view check. A missing primaryLogger
        // skips to the throw at the end of the method, and no dialog appears.
        EventLogger eventLogger = LoggerHolder.primaryLogger;
        if (eventLogger != null) {
            eventLogger.logEvent("SH_SELECT_LANGUAGE", new Pair[0]);
            SettingsScreen view = SettingsPresenter.getViewOrNull(this.presenter);
            if (view != null) {
                String string;
                // A code not found among the codes preselects the first row.
                if (indexOf == -1) {
                    indexOf = 0;
                }
                SettingsFragment fragment = (SettingsFragment) view;
                // A null name array throws through the parameter check before any dialog work.
                if (languageNames == null) {
                    Intrinsics.checkParameterIsNotNull(languageNames, "languages");
                    throw null;
                }
                if (fragment.getActivity() != null) {
                    String[] strArr = languageNames;
                    int i = indexOf;
                    // The picker range is 0 to length - 1, one value per name; for example, three
                    // names give 0..2.
                    int length = languageNames.length - 1;
                    string = fragment.getString(R.string.select_language_title);
                    String tag = fragment.getTag();
                    // A fragment with no tag throws here, before the dialog is built.
                    if (tag == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(tag, "tag!!");
                    fragment.showDialog(
                            NumberPickerDialog.newInstance("lang", i, 0, length, strArr, string, new NumberPickerDialog.ListenerHolder(tag, fragment)),
                            "SettingsFragment.LANGUAGE");
                }
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("simplified");
        throw null;
    }
}
