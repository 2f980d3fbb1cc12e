/*
 * Supplies the main screen's four tabs as fragments, creating each by position through its
 * companion newInstance; the pager calls getItem when it needs a tab's fragment.
 */
package app.ui.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.audio.cards.MeditationsFragment;
import app.profile.ProfileFragment;
import app.sounds.list.SoundsFragment;
import app.ui.audio.ForYouFragment;

public final class MainPagerAdapter extends FragmentPagerAdapter {
    public MainPagerAdapter(FragmentManager manager, FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must agree with getItem: positions 0 to 3 map to For You, Meditations, Sounds and
        // Profile.
        return 4;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        switch(position) {
            case 0:
                fragment = ForYouFragment.Companion.newInstance();
                break;
            case 1:
                fragment = MeditationsFragment.Companion.newInstance();
                break;
            case 2:
                fragment = SoundsFragment.Companion.newInstance();
                break;
            // Position 3, and any value outside 0 to 2, falls here and yields a ProfileFragment.
            default:
                fragment = ProfileFragment.Companion.newInstance();
        }

        return fragment;
    }
}
