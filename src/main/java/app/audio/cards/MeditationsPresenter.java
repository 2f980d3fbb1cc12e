/*
 * Presenter for the meditations screen. It opens playback for available content, and otherwise
 * asks the view to show the lock placement. It reads the content config through a ContentManager.
 * It shows the lock when the user has no subscription, both when the fragment's activity is
 * created (onCleared) and on data change. To start the playback activity it casts the view to
 * MeditationsFragment.
 */
package app.audio.cards;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.account.ContentManager;
import app.account.ContentModelMapper;
import app.ui.Screen;
import ads.interstitial.PlacementListener;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.PlaybackDispatchActivity;

import app.extensions.Extensions;

public final class MeditationsPresenter extends MeditationsPresenterBase {
    public final ContentManager meditationsLoader;
    public final ContentModelMapper playbackController;

    @Override
    public final void onCleared() {
        showLockIfLocked();
    }

    @Override
    public final void onDataChanged() {
        // Subscribes to the config stream again on each data change, and errors are ignored. The
        // lock check then runs right away, without waiting for the stream.
        this.meditationsLoader.observeContentConfig().subscribe(new ContentConfigConsumer(this), ErrorConsumer.INSTANCE);
        showLockIfLocked();
    }

    @Override
    public final void onContentSelected(ContentModel contentModel) {
        // Unavailable content skips playback and goes to the lock placement below.
        if (contentModel.isAvailable()) {
            MeditationsView meditationsView = this.getView();
            if (meditationsView != null) {
                Fragment meditationsFragment = (MeditationsFragment) meditationsView;
                Context context = meditationsFragment.getContext();
                if (context != null) {
                    // The intent carries the selected content and MEDITATIONS as the source
                    // screen. The activity is started for a result with request code 45.
                    Intent createIntent = PlaybackDispatchActivity.createIntent(context, contentModel, Screen.MEDITATIONS);
                    Extensions.prepareForLaunch(createIntent);
                    meditationsFragment.startActivityForResult(createIntent, 45);
                }
            }
            // Returns early so that available content never also shows the lock.
            return;
        }
        PlacementListener placementListener = this.getView();
        if (placementListener != null) {
            placementListener.showPlacement("lock");
        }
    }

    public final void showLockIfLocked() {
        // hasSubscription comes from SubscriptionHolder. With no view attached, nothing is shown.
        if (!this.hasSubscription()) {
            PlacementListener placementListener = this.getView();
            if (placementListener != null) {
                placementListener.showPlacements(new String[]{"lock"});
            }
        }
    }

    public MeditationsPresenter(Repository repository) {
        super(repository);
        this.meditationsLoader = new ContentManager(repository);
        this.playbackController = new ContentModelMapper(repository);
    }
}
