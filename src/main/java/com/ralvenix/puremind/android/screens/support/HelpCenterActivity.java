/*
 * Hosts a HelpCenterFragment with no content state and the flag false, and lets that fragment
 * handle back presses once it exists.
 */
package com.ralvenix.puremind.android.screens.support;

import app.support.config.HelpCenterFragment;

import com.ralvenix.puremind.android.screens.FragmentHolderActivity;

public final class HelpCenterActivity extends FragmentHolderActivity {
    public HelpCenterFragment helpCenterFragment;

    @Override
    public HelpCenterFragment createContentFragment() {
        HelpCenterFragment presenter = HelpCenterFragment.companion.newInstance(null, false);
        this.helpCenterFragment = presenter;
        return presenter;
    }

    @Override
    public void onBackPressed() {
        HelpCenterFragment helpCenterFragment = this.helpCenterFragment;
        // Before createContentFragment runs there is no fragment, so the default back handling
        // applies.
        if (helpCenterFragment != null) {
            helpCenterFragment.handleBackPressed();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
