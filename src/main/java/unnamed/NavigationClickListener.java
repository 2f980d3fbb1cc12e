/*
 * Carries out the profile screen's clicks through the fragment's presenter. Kinds 0 and 1 call the
 * presenter's onViewStopped and onViewStarted. Kind 2 opens settings from the presenter's view.
 * Kind 3 builds a share intent from the progress figures the presenter holds and starts it from
 * that view, and it stops without effect when the summary, its header info or the view is null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.helpers.seekbar.ProfileHeaderInfo;
import app.profile.ProfileFragment;
import app.profile.ProfilePresenter;
import app.profile.ProfileView;
import app.profile.ProgressSummary;
import com.ralvenix.puremind.android.screens.settings.SettingsActivity;
import com.ralvenix.puremind.android.screens.share.ShareActivity;

/** Runs one of the profile screen click actions, chosen by {@code kind}. */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ProfileFragment.presenterOf((ProfileFragment) target).onViewStopped();
                break;
            case 1:
                ProfileFragment.presenterOf((ProfileFragment) target).onViewStarted();
                break;
            case 2: {
                // The view is cast back to ProfileFragment, so settings open from the presenter's
                // view rather than from the target directly; with no view there is no launch.
                ProfileView profileView = ((ProfilePresenter) ProfileFragment.presenterOf((ProfileFragment) target)).getView();
                if (profileView != null) {
                    app.extensions.Extensions.startActivity((ProfileFragment) profileView, SettingsActivity.class, false);
                }
            }
            break;
            case 3: {
                ProfilePresenter presenter = (ProfilePresenter) ProfileFragment.presenterOf((ProfileFragment) target);
                // The summary and its info are read at click time, so progress loaded after this
                // listener was built is still shared.
                ProgressSummary salary = presenter.summary;
                if (salary != null) {
                    ProfileHeaderInfo track = salary.info;
                    if (track != null) {
                        ProfileView profileView = presenter.getView();
                        if (profileView != null) {
                            Fragment fragment = (ProfileFragment) profileView;
                            Context context = fragment.getContext();
                            Intent intent = null;
                            if (context != null) {
                                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(context, "it");
                                // Minutes, days and sessions from the progress info are passed in
                                // that order.
                                intent = ShareActivity.createIntent(context, track.minutes, track.days, track.sessions);
                                // The intent goes through prepareForLaunch before the fragment
                                // starts it.
                                app.extensions.Extensions.prepareForLaunch(intent);
                            }
                            fragment.startActivity(intent);
                        }
                    }
                }
            }
            break;
            default:
                throw null;
        }
    }
}
