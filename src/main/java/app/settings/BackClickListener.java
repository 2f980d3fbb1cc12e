/*
 * Toolbar navigation click handler for the settings screen: each click forwards a back press to
 * the activity hosting the fragment, or does nothing when the fragment has no activity.
 */
package app.settings;

import android.view.View;

import androidx.activity.ComponentActivity;

import org.jetbrains.annotations.NotNull;

public final class BackClickListener implements View.OnClickListener {

    public final SettingsFragment fragment;


    public BackClickListener(@NotNull SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {

        ComponentActivity fragmentActivity;
        if ((fragmentActivity = fragment.getActivity()) != null) {
            fragmentActivity.onBackPressed();
        }
    }
}
