/*
 * Week selection listener that keeps the profile fragment and declares no methods of its own.
 */
package app.profile;

import app.helpers.seekbar.WeekSelectListener;

public final class ProfileWeekSelectListener implements WeekSelectListener {
    public final ProfileFragment fragment;

    public ProfileWeekSelectListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }
}
