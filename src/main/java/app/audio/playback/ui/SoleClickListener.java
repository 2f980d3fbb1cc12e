/*
 * Click handler for SolePlaybackActivity. It asks the activity's presenter to play its current
 * item from argument 0. If no item is current, the click does nothing. The presenter must be a
 * BasePlayerPresenter, or the cast throws.
 */
package app.audio.playback.ui;

import android.view.View;

import app.audio.playback.presenters.BasePlayerPresenter;

import com.ralvenix.puremind.android.screens.audio.SolePlaybackActivity;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

public final class SoleClickListener implements View.OnClickListener {
    public final SolePlaybackActivity activity;

    public SoleClickListener(SolePlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BasePlayerPresenter basePlayerPresenter = (BasePlayerPresenter) this.activity.getPresenter();
        StatefulMediaItem statefulMediaItem = basePlayerPresenter.currentItem;
        if (statefulMediaItem != null) {
            basePlayerPresenter.requestPlay(statefulMediaItem, 0);
        }
    }
}
