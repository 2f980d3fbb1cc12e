/*
 * Handles the playback screen's back and content buttons: kind 0 uses the activity's navigateBack,
 * and kind 1 acts on the activity's presenter only when its current item has a content model.
 */
package unnamed;

import android.view.View;

import com.ralvenix.puremind.android.screens.audio.BasicPlaybackActivity;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import app.audio.playback.presenters.BasePlayerPresenter;

/** Back ({@code kind} 0) or play-content ({@code kind} 1) action of the playback screen. */
public final class PlaybackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PlaybackClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                BasicPlaybackActivity.navigateBack((BasicPlaybackActivity) target);
                break;
            case 1: {
                BasePlayerPresenter presenter = (BasePlayerPresenter) ((BasicPlaybackActivity) target).getPresenter();
                StatefulMediaItem item = presenter.currentItem;
                // A missing current item and an item without a content model are treated alike:
                // nothing is played or shown.
                ContentModel newMediaId = item != null ? item.getContentModel() : null;
                if (newMediaId != null) {
                    presenter.playCurrentItem();
                    // These flags are set after playCurrentItem returns, so that call still sees
                    // their earlier values; the content is shown last.
                    presenter.offlineMode = true;
                    presenter.stopped = true;
                    presenter.view.showContent(newMediaId);
                }
            }
            break;
            default:
                throw null;
        }
    }
}
