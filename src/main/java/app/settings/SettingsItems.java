/*
 * Builds the ordered row list for the settings screen from an adapter and an optional state.
 * Sections follow one pattern: a header, its rows, sometimes a description, then a space and a
 * divider. The help section is the exception; it ends the list with no space or divider. Listeners
 * for simple action rows are copied from the adapter here, so they must be set before
 * construction.
 */
package app.settings;

import com.ralvenix.puremind.android.R;

import java.util.ArrayList;

public final class SettingsItems extends ArrayList<SettingsAdapter.Item> {
   public SettingsItems(SettingsAdapter adapter, SettingsState user) {
      // The personal section appears only with a non-null state, since NameBinder reads it without
      // a check; a null state yields 32 rows and a non-null one 38.
      if (user != null) {
         this.add((SettingsAdapter.Item)(new SettingsAdapter.HeaderItem(R.string.settings_personal_details)));
         this.add((SettingsAdapter.Item)adapter.nameItem(user));
         this.add((SettingsAdapter.Item)adapter.genderItem(user));
         this.add((SettingsAdapter.Item)adapter.birthdayItem(user));
         this.add((SettingsAdapter.Item)(new SettingsAdapter.SpaceItem()));
         this.add((SettingsAdapter.Item)(new SettingsAdapter.DividerItem()));
      }

      this.add((SettingsAdapter.Item)(new SettingsAdapter.HeaderItem(R.string.share_header)));
      // The only simple row built with a value, so the share label appears in its actionValueSet
      // and its listener is kept.
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SimpleActionItem(R.string.share_settings_title, adapter.shareClickListener, Integer.valueOf(R.string.share_button))));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.DescriptionItem(R.string.share_settings_description)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SpaceItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.DividerItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.HeaderItem(R.string.settings_general)));
      // langItem, remindersItem, googleFitItem and accountItem receive the state even when it is
      // null; their binders then show empty text, an off switch or the basic label.
      this.add((SettingsAdapter.Item)adapter.langItem(user));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SpaceItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.DividerItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.HeaderItem(R.string.settings_reminders)));
      this.add((SettingsAdapter.Item)adapter.remindersItem(user));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.DescriptionItem(R.string.settings_reminders_explanation)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SpaceItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.DividerItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.HeaderItem(R.string.settings_connect)));
      this.add((SettingsAdapter.Item)adapter.googleFitItem(user));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.DescriptionItem(R.string.settings_connect_google_fit_description)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SpaceItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.DividerItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.HeaderItem(R.string.settings_membership)));
      this.add((SettingsAdapter.Item)adapter.accountItem(user));
      // With no state or no email the row offers log-in, otherwise log-out; both pass defaults 4,
      // so the value is dropped and the listener kept.
      this.add((SettingsAdapter.Item)(user == null || user.email == null
              ? new SettingsAdapter.SimpleActionItem(R.string.settings_log_in, adapter.logInClickListener, null, 4)
              : new SettingsAdapter.SimpleActionItem(R.string.settings_log_out, adapter.logOutClickListener, null, 4)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SpaceItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.DividerItem()));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.HeaderItem(R.string.settings_help_support)));
      // Help rows carry no value; a listener still null on the adapter leaves its row with no
      // click handler.
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SimpleActionItem(R.string.settings_rate_the_app, adapter.rateClickListener, null, 4)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SimpleActionItem(R.string.settings_help_center, adapter.helpCenterClickListener, null, 4)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SimpleActionItem(R.string.settings_more_apps, adapter.moreAppsClickListener, null, 4)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SimpleActionItem(R.string.settings_licenses, adapter.licensesClickListener, null, 4)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SimpleActionItem(R.string.settings_privacy_policy, adapter.privacyPolicyClickListener, null, 4)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SimpleActionItem(R.string.settings_terms_and_conditions, adapter.termsClickListener, null, 4)));
      this.add((SettingsAdapter.Item)(new SettingsAdapter.SimpleActionItem(R.string.settings_data_management, adapter.dataManagementClickListener, null, 4)));
   }
}
