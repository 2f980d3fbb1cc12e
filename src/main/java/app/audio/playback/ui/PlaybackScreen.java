/*
 * Contract a playback screen fulfils for its presenter. It shows track, title, subtitle, item and
 * content details. It toggles the play and pause buttons, closes, and reports errors.
 * connectMediaController hands back a PresenterContract, such as MediaControllerWrapper, for
 * reading playback state. It also extends PlacementListener for ad placement events.
 */
package app.audio.playback.ui;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import ads.interstitial.PlacementListener;
import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

public interface PlaybackScreen extends PlacementListener {
    /**
     * loop and trackDuration come as given by the presenter; step is the StepState from
     * ProgressCalculator.
     */
    void showTrack(StepState step, String trackTitle, int loop, long trackDuration, ContentEntity contentEntity);
    void showTitle(@StringRes Integer titleId, @DrawableRes Integer subtitleId);
    void showSubtitle(@StringRes Integer titleId, @DrawableRes Integer subtitleId);
    void showMediaItem(StatefulMediaItem item);
    void showContent(ContentModel content);
    void showPlayButton();
    void showPauseButton();
    void hidePlayButton();
    void hidePauseButton();
    void close();
    void showError();

    PresenterContract connectMediaController();
}
