/*
 * Drives the settings RecyclerView from a list of Item objects, each pairing a view type with a
 * binder function. getItemViewType returns the item's type, onCreateViewHolder inflates that
 * type's layout, and onBindViewHolder runs the item's binder on the holder's view. Views are
 * recycled among items of one type, so each binder sets every view state it relies on. The click
 * listeners are public fields: SettingsItems copies some of them into items when the list is
 * built, and several binders read others again at each bind.
 */
package app.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.ui.widget.ClearFocusView;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SettingsAdapter extends RecyclerView.Adapter {

    /**
     * Read by getItemCount, getItemViewType and onBindViewHolder; a position outside its size
     * makes List.get throw.
     */
    public final List<Item> items = new ArrayList<>();
    /**
     * When set, NameBinder points it at the name editor on each bind.
     */
    public ClearFocusView focusView;
    /**
     * Receives name changes from commitEdit, where it is cast to SettingsFragment, so any other
     * implementation throws.
     */
    public EditorListener editorListener;
    /**
     * The share, rate, help center, more apps, licenses, privacy policy, terms, data management,
     * log-in and log-out listeners are copied into items when SettingsItems builds the list, so
     * they must be set first; the language, reminders and fit listeners are read at each bind.
     */
    public View.OnClickListener shareClickListener;
    public View.OnClickListener languageClickListener;
    /**
     * Read by AccountClickListener on each tap, and cast there to SettingsEventListener.
     */
    public SettingsMarker accountListener;
    public View.OnClickListener rateClickListener;
    public View.OnClickListener helpCenterClickListener;
    public View.OnClickListener remindersClickListener;
    public View.OnClickListener googleFitClickListener;
    public View.OnClickListener moreAppsClickListener;
    public View.OnClickListener licensesClickListener;
    public View.OnClickListener privacyPolicyClickListener;
    public View.OnClickListener termsClickListener;
    public View.OnClickListener genderClickListener;
    public View.OnClickListener birthdayClickListener;
    public View.OnClickListener dataManagementClickListener;
    public View.OnClickListener logInClickListener;
    public View.OnClickListener logOutClickListener;

    public interface EditorListener {
    }

    /**
     * type selects the layout in onCreateViewHolder; config fills a view of that layout and
     * returns Unit.
     */
    public static abstract class Item {
        public final Function1<View, Unit> config;
        public final int type;

        public Item(int type, Function1<? super View, Unit> config) {
            this.type = type;
            this.config = (Function1<View, Unit>) config;
        }
    }

    public static final class HeaderItem extends SettingsAdapter.Item {
        public HeaderItem(@StringRes int title) {
            super(1, (Function1) (new HeaderBinder(title)));
        }
    }

    public static final class DescriptionItem extends SettingsAdapter.Item {
        public DescriptionItem(@StringRes int title) {
            super(2, (Function1) (new DescriptionBinder(title)));
        }
    }

    public static final class DividerItem extends SettingsAdapter.Item {
        public DividerItem() {
            super(6, NoOpBinder.INSTANCE);
        }
    }

    /**
     * Type 7 has no case in onCreateViewHolder, so it gets the default space layout.
     */
    public static final class SpaceItem extends SettingsAdapter.Item {
        public SpaceItem() {
            super(7, NoOpBinder.INSTANCE);
        }
    }

    /**
     * Defaults to type 3, the action layout; the second constructor lets nameItem use 4, the
     * editor layout, and the switcher rows use 5.
     */
    public static class ActionItem extends SettingsAdapter.Item {
        public ActionItem(Function1<? super View, Unit> config) {
            super(3, config);
        }

        public ActionItem(Function1<? super View, Unit> config, int type) {
            super(type, config);
        }
    }

    public static final class SimpleActionItem extends SettingsAdapter.ActionItem {
        public SimpleActionItem(@StringRes int title, View.OnClickListener listener, @StringRes Integer value) {
            super((Function1) (new ActionBinder(title, value, listener)));
        }

        // Bit 4 of defaults drops the value, bit 2 drops the listener.
        public SimpleActionItem(@StringRes int title, View.OnClickListener listener, @StringRes Integer value, int defaults) {
            // For example, defaults 4 gives (title, null, listener), as on the log-in and help
            // rows; 6 would drop both; 0 keeps both.
            super((Function1) (new ActionBinder(title, (defaults & 4) != 0 ? null : value, (defaults & 2) != 0 ? null : listener)));
        }
    }

    public final ClearFocusView getFocusView() {
        return this.focusView;
    }

    // No-op.
    public final void setShareListener(View.OnClickListener listener) {
    }

    // No-op.
    public final void setLanguageListener(View.OnClickListener listener) {
    }

    // No-op.
    public final void setGoogleFitListener(View.OnClickListener listener) {
    }

    // No-op.
    public final void setRemindersListener(View.OnClickListener listener) {
    }

    // The log-in row's listener; the row shows while the profile has no email.
    public final void setAccountListener(View.OnClickListener listener) {
        this.logInClickListener = listener;
    }

    // The log-out row's listener; the row shows while the profile has an email.
    public final void setEditorListener(View.OnClickListener listener) {
        this.logOutClickListener = listener;
    }

    // Leaves edit mode and reports the entered name if it changed.
    public final void commitEdit(View view) {
        // The editor is hidden and the value shown before any check, so every path leaves the row
        // in display mode.
        EditText editor = (EditText) view.findViewById(ViewIds.editor);
        editor.setVisibility(8);
        TextView editorValue = (TextView) view.findViewById(ViewIds.editorValue);
        editorValue.setVisibility(0);
        EditText editorText = (EditText) view.findViewById(ViewIds.editor);
        String value = editorText.getText().toString();
        // With "Ann" shown, typing "Bo" updates the shown text, hides the "set" hint and reports
        // "Bo"; typing "Ann" again changes nothing and reports nothing.
        if (value.length() != 0) {
            TextView currentValue = (TextView) view.findViewById(ViewIds.editorValue);
            if (!value.equals(currentValue.getText().toString())) {
                TextView newValue = (TextView) view.findViewById(ViewIds.editorValue);
                newValue.setText(value);
                if (value.length() == 0) {
                    TextView setLabel = (TextView) view.findViewById(ViewIds.set);
                    setLabel.setVisibility(0);
                } else {
                    TextView setLabel = (TextView) view.findViewById(ViewIds.set);
                    setLabel.setVisibility(8);
                }
                EditorListener listener = this.editorListener;
                if (listener != null) {
                    ((SettingsFragment) listener).onNameChanged(value);
                }
            }
        } else {
            // A cleared editor reports an empty name on every call but leaves the shown value and
            // hint as they were.
            EditorListener listener = this.editorListener;
            if (listener != null) {
                ((SettingsFragment) listener).onNameChanged("");
            }
        }
    }

    /**
     * Each binder keeps the state given here, so showing new state means building a new list; the
     * account, language, fit and reminders binders accept a null state.
     */
    public final SettingsAdapter.ActionItem accountItem(SettingsState user) {
        return new SettingsAdapter.ActionItem((Function1) (new AccountBinder(this, user)));
    }

    public final SettingsAdapter.ActionItem langItem(SettingsState user) {
        return new SettingsAdapter.ActionItem((Function1) (new LanguageBinder(this, user)));
    }

    /**
     * Type 4 inflates the editor layout; NameBinder dereferences the state, so it must not be
     * null.
     */
    public final SettingsAdapter.ActionItem nameItem(SettingsState user) {
        return new SettingsAdapter.ActionItem((Function1) (new NameBinder(this, user)), 4);
    }

    public final SettingsAdapter.ActionItem genderItem(SettingsState user) {
        return new SettingsAdapter.ActionItem((Function1) (new GenderBinder(this, user)));
    }

    public final SettingsAdapter.ActionItem birthdayItem(SettingsState user) {
        return new SettingsAdapter.ActionItem((Function1) (new BirthdayBinder(this, user)));
    }

    public final SettingsAdapter.ActionItem googleFitItem(SettingsState user) {
        return new SettingsAdapter.ActionItem((Function1) (new GoogleFitBinder(this, user)), 5);
    }

    public final SettingsAdapter.ActionItem remindersItem(SettingsState user) {
        return new SettingsAdapter.ActionItem((Function1) (new RemindersBinder(this, user)), 5);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position).type;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.items.get(position).config.invoke(holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int res = R.layout.list_item_settings_space;
        // Types 1 to 6 pick their own layouts; 7 and any unknown type fall through to the space
        // layout.
        switch(viewType) {
            case 1:
                res = R.layout.list_item_settings_header;
                break;
            case 2:
                res = R.layout.list_item_settings_description;
                break;
            case 3:
                res = R.layout.list_item_settings_action;
                break;
            case 4:
                res = R.layout.list_item_settings_editor;
                break;
            case 5:
                res = R.layout.list_item_settings_switcher;
                break;
            case 6:
                res = R.layout.list_item_settings_divider;
        }

        // attachToRoot is false so that the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);
        return new SettingsViewHolder(view);
    }
}
