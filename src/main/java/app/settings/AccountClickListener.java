/*
 * Handles a tap on the membership row. It finds the settings presenter through the adapter's
 * accountListener and, when the state is not enabled, asks the presenter's view to show the
 * "settings" placement.
 */
package app.settings;

import android.view.View;

import app.ui.WeakViewHolder;
import ads.interstitial.PlacementListener;

public final class AccountClickListener implements View.OnClickListener {
   public final AccountBinder binder;

   public AccountClickListener(AccountBinder binder) {
      this.binder = binder;
   }

   @Override
   public final void onClick(View view) {
      AccountBinder binder = this.binder;
      // Read at click time, so a listener set on the adapter after binding still applies; with
      // none set, the tap does nothing.
      SettingsMarker listener = binder.adapter.accountListener;
      if (listener != null) {
         SettingsState state = binder.user;
         boolean enabled = state != null ? state.enabled : false;
         // accountListener must be a SettingsEventListener and the presenter's view a
         // SettingsScreen, or these casts throw ClassCastException.
         WeakViewHolder presenter = (SettingsPresenter) SettingsFragment.presenterOf(((SettingsEventListener) listener).fragment);
         if (enabled) {
            SettingsScreen screen = (SettingsScreen) presenter.getView();
            if (screen != null) {
               SettingsFragment fragment = (SettingsFragment) screen;
            }
         } else {
            PlacementListener placementListener = (SettingsScreen) presenter.getView();
            if (placementListener != null) {
               placementListener.showPlacement("settings");
            }
         }
      }
   }
}
