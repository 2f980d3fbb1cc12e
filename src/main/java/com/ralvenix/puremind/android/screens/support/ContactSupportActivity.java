/*
 * Hosts a HelpCenterFragment opened in the Completed content state with its flag set to true. The
 * back press is routed to that fragment.
 */
package com.ralvenix.puremind.android.screens.support;

import app.account.ContentState;
import app.support.config.HelpCenterFragment;

import com.ralvenix.puremind.android.screens.FragmentHolderActivity;

public final class ContactSupportActivity extends FragmentHolderActivity {
    public HelpCenterFragment helpCenterFragment;

    @Override
    public HelpCenterFragment createContentFragment() {
        ContentState.Completed completed = ContentState.Completed.INSTANCE;
        HelpCenterFragment presenter = HelpCenterFragment.companion.newInstance(completed, true);
        // Kept so onBackPressed can reach the fragment it created.
        this.helpCenterFragment = presenter;
        return presenter;
    }

    @Override
    public void onBackPressed() {
        HelpCenterFragment helpCenterFragment = this.helpCenterFragment;
        // Null until createContentFragment has run; in that case back falls through to the default
        // dispatcher.
        if (helpCenterFragment != null) {
            helpCenterFragment.handleBackPressed();
        } else {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
