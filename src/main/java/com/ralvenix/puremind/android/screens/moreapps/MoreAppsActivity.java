/*
 * Hosts the MoreAppsFragment returned by the fragment's companion newInstance as its only content.
 */
package com.ralvenix.puremind.android.screens.moreapps;

import com.ralvenix.puremind.android.screens.FragmentHolderActivity;
import app.moreapps.MoreAppsFragment;

public final class MoreAppsActivity extends FragmentHolderActivity {
  @Override
  public MoreAppsFragment createContentFragment() {
    return MoreAppsFragment.companion.newInstance();
  }
}
