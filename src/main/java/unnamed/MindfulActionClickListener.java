/*
 * Sends the share playback screen's clicks to the fragment held as target: kind 0 runs its back
 * action, kind 1 its share handler, and kind 2 the static shareToInstagram helper. Other kinds
 * throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import app.share.ui.BaseSharePlaybackFragment;

/** Runs one of the share screen click actions, chosen by {@code kind}. */
public final class MindfulActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MindfulActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((BaseSharePlaybackFragment) target).onBackAction();
                break;
            case 1:
                ((BaseSharePlaybackFragment) target).onShareClicked();
                break;
            case 2:
                BaseSharePlaybackFragment.shareToInstagram((BaseSharePlaybackFragment) target);
                break;
            default:
                throw null;
        }
    }
}
