/*
 * Runs on each global layout pass of the profile root and reads heights through the fragment's
 * view cache. It keeps trying until both views exist and the scroll content has a nonzero height.
 */
package app.profile;

import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.view.ids.ViewIds;

import com.ralvenix.puremind.android.ui.widget.ProfileHeaderCollapsingLayout;

/** Once both heights are known, gives the profile header the space left over by the scroll content. */
public final class ProfileLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ProfileFragment fragment;

    public ProfileLayoutListener(ProfileFragment profileFragment) {
        this.fragment = profileFragment;
    }

    @Override
    public final void onGlobalLayout() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.fragment.findCachedView(ViewIds.layoutProfileRoot);
        Integer num = null;
        // Each height stays null when its view cannot be found, for example when the fragment's
        // view is gone.
        Integer valueOf = coordinatorLayout != null ? Integer.valueOf(coordinatorLayout.getHeight()) : null;
        FrameLayout frameLayout = (NestedScrollView) this.fragment.findCachedView(ViewIds.layoutProfileNestedScroll);
        if (frameLayout != null) {
            num = Integer.valueOf(frameLayout.getHeight());
        }
        // Example: a root height of 1800 and a scroll height of 1200 give the header a minimum
        // height of 600. A zero scroll height means layout has not settled yet, so the listener
        // stays registered.
        if (valueOf != null && num != null && num.intValue() != 0) {
            CoordinatorLayout coordinatorLayout2 = (CoordinatorLayout) this.fragment.findCachedView(ViewIds.layoutProfileRoot);
            // Unregisters before resizing, so the resize's own layout pass does not run this
            // again.
            coordinatorLayout2.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            ProfileHeaderCollapsingLayout profileHeaderCollapsingLayout = (ProfileHeaderCollapsingLayout) this.fragment.findCachedView(ViewIds.profileHeader);
            profileHeaderCollapsingLayout.setMinimumHeight(valueOf.intValue() - num.intValue());
        }
    }
}
