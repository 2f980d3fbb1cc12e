/*
 * Shows a scrolling number picker in a dialog and applies the chosen value to the settings screen.
 * newInstance packs the type, initial value, bounds, labels, title and a serializable listener
 * resolver into the fragment arguments. onCreateDialog reads them back, resolves the listener from
 * the hosting activity and builds a PickerView. PickerView seeds or restores the picker value and
 * saves it across recreation. On OK it passes the value to the settings screen, where the picker
 * type string decides whether the value becomes a language code or a gender.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.analytics.LoggerHolder;
import app.core.context.Preferences;
import app.core.context.SimplifiedPreferences;
import app.settings.ReloadSettingsAction3;
import app.settings.SettingsFragment;
import app.settings.SettingsPresenter;
import app.settings.SilentErrorConsumer4;
import app.ui.LanguageList;
import app.shared.support.outline.ProxyCache;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.screens.BaseActivity;
import com.ralvenix.puremind.android.ui.widget.numberpicker.NumberPicker;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.HashMap;

public final class NumberPickerDialog extends BaseAlertDialogFragment {
    public static final NumberPickerDialog Companion = null;
    public static final String displayedArg;
    public static final String initialArg;
    public static final String maxArg;
    public static final String minArg;
    /**
     * Keys are the class name plus a suffix; they name the entries that newInstance writes into
     * the arguments Bundle and that onCreateDialog reads back.
     */
    public static final String pickerTypeArg = ProxyCache.nameWithSuffix(NumberPickerDialog.class, new StringBuilder(), ".type");
    public static final String resolverArg = ProxyCache.nameWithSuffix(NumberPickerDialog.class, new StringBuilder(), ".resolver");
    public static final String titleArg = ProxyCache.nameWithSuffix(NumberPickerDialog.class, new StringBuilder(), ".title");
    /**
     * Cleared by clearViewCache and onDestroyView only when the map exists; a null map is skipped.
     */
    public HashMap viewCache;

    public interface Listener extends Target {
    }

    /**
     * Resolver handed to newInstance. It passes the tag to FragmentListenerResolver before
     * checking it, and a null tag or listener ends construction with an exception from Intrinsics.
     */
    public static final class ListenerHolder extends FragmentListenerResolver<Listener> implements ListenerResolver {
        public ListenerHolder(String str, Listener listener) {
            super(str);
            if (str == null) {
                Intrinsics.checkParameterIsNotNull(str, "fragmentTag");
                throw null;
            } else if (listener == null) {
                Intrinsics.checkParameterIsNotNull(listener, "listener");
                throw null;
            }
        }
    }

    /**
     * Alert dialog wrapping the picker. It registers itself as the handler for both buttons, so
     * every button press arrives in onClick.
     */
    public static final class PickerView extends DismissTrackingDialog implements DialogInterface.OnClickListener {
        /**
         * Bundle key under which onSaveInstanceState stores the current picker value and onCreate
         * reads it back.
         */
        public static final String currentValueKey = ProxyCache.nameWithSuffix(PickerView.class, new StringBuilder(), ".currentValue");
        public final Listener listener;
        public final int initialValue;
        public final String[] displayedValues;
        public final String pickerType;
        public final NumberPicker picker;

        /**
         * Rejects a null context or pickerType, inflates the picker layout, wires both buttons and
         * configures the picker. i is the initial value, i2 and i3 the minimum and maximum, str2
         * the title and i4 the theme.
         */
        public PickerView(Context context, Listener listener, int i, int i2, int i3, String[] strArr, String str, String str2, int i4) {
            super(context, i4);
            if (context == null) {
                Intrinsics.checkParameterIsNotNull(context, "context");
                throw null;
            } else if (str == null) {
                Intrinsics.checkParameterIsNotNull(str, "pickerType");
                throw null;
            } else {
                this.listener = listener;
                this.initialValue = i;
                this.displayedValues = strArr;
                this.pickerType = str;
                View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_item_picker, null);
                setView(inflate);
                // The codes -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, the
                // same codes onClick compares against.
                setButton(-1, context.getString(R.string.alert_ok_button), this);
                setButton(-2, context.getString(R.string.alert_cancel_button), this);
                View findViewById = inflate.findViewById(R.id.textviewTitle);
                Intrinsics.checkExpressionValueIsNotNull((Object) findViewById, "view.findViewById<TextView>(R.id.textviewTitle)");
                ((TextView) findViewById).setText(str2);
                // The two border views are looked up without a null check and used only to build
                // the range-change listener below.
                View findViewById2 = inflate.findViewById(R.id.topBorder);
                View findViewById3 = inflate.findViewById(R.id.bottomBorder);
                View findViewById4 = inflate.findViewById(R.id.itemPicker);
                Intrinsics.checkExpressionValueIsNotNull((Object) findViewById4, "view.findViewById(R.id.itemPicker)");
                this.picker = (NumberPicker) findViewById4;
                NumberPicker numberPicker = this.picker;
                // The bounds are applied here, but the starting value is applied later in
                // onCreate, once it is known whether saved state exists.
                numberPicker.setMinValue(i2);
                numberPicker.setMaxValue(i3);
                numberPicker.setDisplayedValues(this.displayedValues);
                numberPicker.setOnDisplayedRangeChangeListener(new BorderVisibilityListener(findViewById2, findViewById3));
            }
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (dialogInterface == null) {
                Intrinsics.checkParameterIsNotNull(dialogInterface, "dialog");
                throw null;
            } else if (i == -2) {
                cancel();
            } else if (i == -1) {
                dismiss();
                Listener listener2 = this.listener;
                // A listener that resolved to null means OK only closes the dialog and saves
                // nothing.
                if (listener2 != null) {
                    String str = this.pickerType;
                    int value = this.picker.getValue();
                    String[] strArr = this.displayedValues;
                    if (strArr != null) {
                        String displayedValue = strArr[value - this.picker.getMinValue()];
                    }
                    // The listener must be the settings screen; any other non-null Listener
                    // implementation fails here with a ClassCastException.
                    SettingsFragment settingsFragment = (SettingsFragment) listener2;
                    if (str == null) {
                        Intrinsics.checkParameterIsNotNull(str, "pickerType");
                        throw null;
                    }
                    // Switch on the picker type: "gender" or "lang"
                    int hashCode = str.hashCode();
                    // The branch is picked by hash and then confirmed with equals, so an unrelated
                    // string with a matching hash falls through. A type that matches neither
                    // branch changes nothing.
                    if (hashCode != -1249512767) {
                        if (hashCode == 3314158 && str.equals("lang")) {
                            // The picker value is used directly as the index into the language
                            // codes, so value 2 selects the third code whatever the picker minimum
                            // is.
                            String languageCode = ((LanguageList) ((SettingsPresenter) settingsFragment.getPresenter()).localizationConfig).getLanguageCodes()[value];
                            SimplifiedPreferences preferences = Preferences.simplified;
                            // Preferences.simplified must be initialized before OK is pressed.
                            // Otherwise an uninitialized-property exception is thrown before
                            // anything is written.
                            if (preferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("simplified");
                                throw null;
                            }
                            preferences.edit().putLanguage(languageCode).commit();
                            // The analytics language property is updated only after the preference
                            // commit call has returned.
                            LoggerHolder.primaryLogger.getPropertyBuilder().setLanguage(languageCode);
                        }
                    } else if (str.equals("gender")) {
                        // The raw picker value is passed as the gender. The settings reload
                        // depends on the asynchronous result, not on this call returning.
                        SettingsPresenter settingsPresenter = (SettingsPresenter) settingsFragment.getPresenter();
                        // Settings reload only after the gender save succeeds; a failure goes to
                        // SilentErrorConsumer4 instead of reloading.
                        settingsPresenter.profileInteractor.setGender(value).subscribe(new ReloadSettingsAction3(settingsPresenter), SilentErrorConsumer4.INSTANCE);
                    }
                }
            }
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            if (bundle == null) {
                this.picker.setValue(this.initialValue);
            } else {
                this.picker.setValue(bundle.getInt(currentValueKey));
            }
        }

        @Override
        public Bundle onSaveInstanceState() {
            // The current value is added to the base state under currentValueKey, which is the key
            // onCreate reads.
            Bundle onSaveInstanceState = super.onSaveInstanceState();
            onSaveInstanceState.putInt(currentValueKey, this.picker.getValue());
            Intrinsics.checkExpressionValueIsNotNull((Object) onSaveInstanceState, "outState");
            return onSaveInstanceState;
        }
    }

    public interface ListenerResolver extends Resolver<Listener> {
    }

    static {
        // Builds the keys for the initial value, bounds and labels. newInstance writes and
        // onCreateDialog reads under these same strings, so changing one side alone would make
        // that value unreadable.
        String str = ProxyCache.nameWithSuffix(DatePickerDialogFragment.class, new StringBuilder(), ".initial");
        initialArg = str;
        String str2 = ProxyCache.nameWithSuffix(DatePickerDialogFragment.class, new StringBuilder(), ".min");
        minArg = str2;
        String str3 = ProxyCache.nameWithSuffix(DatePickerDialogFragment.class, new StringBuilder(), ".max");
        maxArg = str3;
        String str4 = ProxyCache.nameWithSuffix(DatePickerDialogFragment.class, new StringBuilder(), ".displayed");
        displayedArg = str4;
    }

    /**
     * Packs every parameter into the arguments, because a fragment that the system recreates gets
     * back only its arguments. pickerType, displayedValues and listenerResolver must be non-null;
     * title may be null.
     */
    public static final NumberPickerDialog newInstance(String pickerType, int initial, int min, int max, String[] displayedValues, String title, ListenerResolver listenerResolver) {
        if (pickerType == null) {
            Intrinsics.checkParameterIsNotNull(pickerType, "pickerType");
            throw null;
        }
        if (displayedValues == null) {
            Intrinsics.checkParameterIsNotNull(displayedValues, "displayedValues");
            throw null;
        }
        if (listenerResolver == null) {
            Intrinsics.checkParameterIsNotNull(listenerResolver, "listenerResolver");
            throw null;
        }
        NumberPickerDialog dialog = new NumberPickerDialog();
        Bundle bundle = new Bundle();
        bundle.putString(pickerTypeArg, pickerType);
        bundle.putInt(initialArg, initial);
        bundle.putInt(minArg, min);
        bundle.putInt(maxArg, max);
        bundle.putStringArray(displayedArg, displayedValues);
        bundle.putString(titleArg, title);
        // The resolver is stored instead of the listener, so the listener can be looked up again
        // from whichever activity hosts the fragment after recreation.
        bundle.putSerializable(resolverArg, listenerResolver);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Rebuilds the dialog from the arguments each time the fragment creates it. requireArgs and
     * requireBaseActivity supply the arguments and the host activity.
     */
    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Bundle requireArgs = requireArgs();
        BaseActivity requireBaseActivity = requireBaseActivity();
        Serializable serializable = requireArgs.getSerializable(resolverArg);
        // A missing resolver raises IllegalArgumentException. A resolver of the wrong type is set
        // to null here and ends in the IllegalStateException below.
        if (serializable == null) {
            throw new IllegalArgumentException(ProxyCache.appendTail(new StringBuilder().append(toString()).append(": "), resolverArg, " cannot be null"));
        } else if (!(serializable instanceof ListenerResolver)) {
            serializable = null;
        }
        ListenerResolver listenerResolver = (ListenerResolver) serializable;
        if (listenerResolver != null) {
            Listener listener = listenerResolver.resolve(requireBaseActivity);
            // Bundle.getInt returns 0 for a missing key, so an absent bound or initial value reads
            // as 0.
            int initial = requireArgs.getInt(initialArg);
            int min = requireArgs.getInt(minArg);
            int max = requireArgs.getInt(maxArg);
            String[] displayedValues = requireArgs.getStringArray(displayedArg);
            String pickerType = requireArgs.getString(pickerTypeArg);
            Intrinsics.checkExpressionValueIsNotNull((Object) pickerType, "args.getString(ARG_TYPE)");
            String title = requireArgs.getString(titleArg);
            return new PickerView(requireBaseActivity, listener, initial, min, max, displayedValues, pickerType, title, themeResId());
        }
        throw new IllegalStateException(toString() + ": " + resolverArg + " must be an instance of " + ListenerResolver.class);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
