/*
 * Shows a SettingsFragment inside R.id.content, reports the SETTINGS screen, and uses a
 * MainPresenter over a new AppContextHolder as its presenter.
 */
package com.ralvenix.puremind.android.screens.settings;

import android.os.Bundle;

import app.extensions.Extensions;

import com.ralvenix.puremind.android.R;
import app.core.context.AppContextHolder;
import app.ui.Screen;
import app.settings.SettingsFragment;
import com.ralvenix.puremind.android.screens.disturb.BaseDisturbingActivity;
import app.disturb.gdpr.DisturbingListener;
import app.disturb.gdpr.MainPresenter;

public final class SettingsActivity extends BaseDisturbingActivity<DisturbingListener> {

  @Override
  public Screen getScreen() {
    return Screen.SETTINGS;
  }

  @Override
  public DisturbingListener createPresenter() {
      return new MainPresenter(
              this, new AppContextHolder());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_fragment);
    // Skipped on restore, because the fragment manager brings back the fragment that was already
    // added.
    if (savedInstanceState == null) {

      int containerViewId =
          R.id.content;

      // The final argument is SettingsFragment's class name, where MusicListActivity passes null
      // here.
      Extensions.replaceFragment(
          this,
          containerViewId, SettingsFragment.Companion.newInstance(), false, SettingsFragment.class.getName());
    }
  }
}
