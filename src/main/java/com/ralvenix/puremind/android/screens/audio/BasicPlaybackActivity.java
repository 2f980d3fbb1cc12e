/*
 * Runs an audio playback screen for one content model, read from the launch intent with its source
 * screen. onCreate picks one of four presenters from the view type PlaybackComponents supplies and
 * the model's subtype. It then restores or resets that presenter's state and registers a broadcast
 * receiver for notification controls. A MediaBrowserCompat bound to AudioService connects in
 * onStart and disconnects in onStop, and connectMediaController turns its session token into the
 * controller the presenter drives. Nearly every callback from the dialogs, fragments, seek bar and
 * presenter is forwarded to the presenter cast to BasePlayerPresenter. Before onCreate assigns it,
 * those callbacks throw instead.
 */
package com.ralvenix.puremind.android.screens.audio;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;

import app.view.ids.ViewIds;
import app.account.ChronicleManager;
import app.account.SurveyShownMarker;
import app.core.context.BooleanStore;
import app.core.context.DrawableResolver;
import app.ui.common.Flag;
import app.dialog.ResumeDialog;
import app.dialog.Target;
import app.ui.Screen;
import ads.interstitial.AdsPlacementManager;
import ads.interstitial.action.PlacementAction;
import app.congrat.CongratFragment;
import app.audio.playback.ui.MediaControllerWrapper;
import app.audio.playback.ui.BasicPlaybackActivityTagProvider;
import app.audio.playback.ui.PlaybackConnectionCallback;
import app.audio.playback.ui.PlaybackIds;
import app.audio.playback.ui.PlaybackScreen;
import app.audio.playback.ui.PlaybackView;
import app.audio.playback.ui.PresenterContract;
import app.audio.playback.ui.StepState;
import app.audio.playback.ui.ToggleablePlaybackView;
import audio.playback.holders.MediaItemHolder;
import app.audio.playback.presenters.BasePlayerPresenter;
import app.audio.playback.presenters.ChronicleSavePolicy;
import app.audio.playback.presenters.MediaControllerCallback;
import app.audio.playback.presenters.MediaQueueView;
import app.audio.playback.presenters.MultiplePlaybackPresenter;
import app.audio.playback.presenters.PlaybackComponents;
import app.audio.playback.presenters.SolePlaybackPresenter;
import app.audio.playback.presenters.SoleProgramPresenter;
import app.audio.playback.presenters.SoleSessionPresenter;
import app.share.ui.SharePlaybackFragment;
import app.survey.SurveyFragment;
import app.network.ConnectivityStatus;
import app.playback.PlaybackNotificationManager;
import app.ui.decoration.SnackbarHelper;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.audio.AudioService;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.screens.BaseActivity;
import com.ralvenix.puremind.android.screens.audio.presenters.PresenterState;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;
import com.ralvenix.puremind.android.screens.disturb.BaseGdprWatcherActivity;
import com.ralvenix.puremind.android.screens.splash.SplashActivity;
import com.ralvenix.puremind.android.screens.support.ContactSupportActivity;

import app.extensions.Extensions;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;
import unnamed.PlaybackClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Abstract base for the playback screens: a subclass supplies the layout for a content model and
 * the holder that draws the play state, and this class does the rest. The activity is itself the
 * listener for the resume dialog, the congratulation, survey and share fragments, and seek-bar
 * position changes. Fragments are added under fixed tag strings, and the hasFragment checks on
 * those tags keep each one from being added twice.
 */
public abstract class BasicPlaybackActivity extends BaseGdprWatcherActivity implements PlaybackScreen, ResumeDialog.Listener,
        MediaItemHolder.PositionListener, CongratFragment.CongratHost, SurveyFragment.SurveyListener,
        SharePlaybackFragment.OnShareFinishedListener {
    /**
     * Bundle keys written by onSaveInstanceState and read back in onCreate; the two must match or
     * restored state is silently lost.
     */
    private static final String STATE_PENDING_CONGRAT_PARAMS = "BasicPlaybackActivity.STATE_PENDING_CONGRAT_PARAMS";
    private static final String STATE_PRESENTER = "BasicPlaybackActivity.STATE_PRESENTER";
    /**
     * Theme resource picked in onCreate and returned by getThemeStyle: the content model's own
     * theme if it has one, else the user's theme.
     */
    public int playbackStyle;

    /**
     * Created over the presenter and registered in onCreate, unregistered in onDestroy; onDestroy
     * needs it set or it throws.
     */
    public NotificationControlsReceiver notificationControlsReceiver;
    /**
     * Released and set to null in onDestroy, so showPlacement, showPlacements and hidePauseButton
     * check for null and do nothing afterwards.
     */
    public AdsPlacementManager adManager;


    /**
     * Assigned once in onCreate; the accessors in this class throw an uninitialized-property
     * exception if it is still null.
     */
    public MediaQueueView presenter;
    /**
     * Built in onCreate, connected in onStart and disconnected in onStop; its session token is
     * only read in connectMediaController.
     */
    public MediaBrowserCompat mediaBrowser;
    public final Function0<String> tagProvider = new BasicPlaybackActivityTagProvider(this);
    /**
     * Congratulation arguments waiting for the activity to be resumed; kept across recreation
     * through the saved bundle and taken once in onResume.
     */
    public Bundle pendingCongratParams;
    /**
     * Snackbar for the title; while it is non-null, showSubtitle ignores non-null requests.
     */
    public SnackbarHelper mainOverlay;
    /**
     * Snackbar for the subtitle; showTitle dismisses it before showing a title.
     */
    public SnackbarHelper secondaryOverlay;
    /**
     * Lazily created map from view id to the view found for it, used only by findViewCached.
     */
    public HashMap viewCache;
    /**
     * Last drawn state, playWhenReady and playable flag; showMediaItem compares against it to skip
     * redrawing the state icon when none of them changed.
     */
    public final MediaItemSnapshot lastMediaItem = new MediaItemSnapshot();

    /**
     * The three boxed fields start null, so the first comparison against a non-null value from an
     * item counts as a change and forces the first draw.
     */
    private static final class MediaItemSnapshot {
        public Integer state;
        public Boolean playing;
        public Boolean enabled;

        public MediaItemSnapshot() {
        }

        /**
         * Copies the three values compared in showMediaItem; a null item ends in a null-parameter
         * exception from Intrinsics.
         */
        public final void capture(StatefulMediaItem mediaItem) {
            if (mediaItem != null) {
                state = mediaItem.getState();
                playing = mediaItem.getPlayWhenReady();
                enabled = mediaItem.isPlayable();
                return;
            }
            Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
            throw null;
        }
    }

    /**
     * Handed to ResumeDialog so the dialog can find its listener by casting the hosting activity.
     * A host that is not a BasicPlaybackActivity fails with ClassCastException, and a null host
     * throws.
     */
    public static final class PlaybackActivityResolver implements ResumeDialog.ListenerResolver {
        @Override
        public ResumeDialog.Listener resolve(BaseActivity activity) {
            if (activity != null) {
                return (BasicPlaybackActivity) activity;
            }
            Intrinsics.checkNotNullParameter(activity, "activity");
            throw null;
        }
    }


    /**
     * True between onStart and onStop; syncConnection passes its negation to the presenter's
     * connect.
     */
    public boolean started;

    /**
     * Static entry to the same back handling as onBackPressed, for callers holding only an
     * activity reference.
     */
    public static final void navigateBack(BasicPlaybackActivity activity) {
        activity.handleBack();
    }

    @Override
    public int getThemeStyle() {
        return playbackStyle;
    }

    /**
     * Throws instead of returning null when called before onCreate has chosen the presenter.
     */
    public final MediaQueueView getPresenter() {
        MediaQueueView mediaQueueView = this.presenter;
        if (mediaQueueView != null) {
            return mediaQueueView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Called on every showMediaItem; a null return skips that update entirely.
     */
    public abstract MediaItemHolder createPlaybackView();

    /**
     * Chosen per content model, so one subclass may use different layouts for different models.
     */
    @LayoutRes
    public abstract int getLayoutRes(ContentModel contentModel);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // playbackStyle is set before super.onCreate runs, so a read of getThemeStyle during that
        // call already sees the chosen theme.
        Intent intent = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        ContentModel contentModel = PlaybackDispatchActivity.getContentModel(intent);
        Integer themeResId = contentModel.getThemeResId();
        playbackStyle = themeResId != null ? themeResId.intValue() : getThemeInteractor().themeResIdForUser();
        super.onCreate(savedInstanceState);
        // Counts live playback activities: incremented here and decremented first thing in
        // onDestroy.
        PlaybackIds.lastId++;
        // FLAG_LAYOUT_NO_LIMITS
        getWindow().addFlags(512);
        adManager = new AdsPlacementManager(this);

        // Supplies the playback view, network state provider and context provider that every
        // presenter constructor below takes.
        PlaybackComponents p = PlaybackComponents.create(this);
        Intent intent2 = getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent2, "intent");
        Screen sourceScreen = PlaybackDispatchActivity.getSource(intent2);
        Repository r = getRepository();
        // A null source screen or repository ends here in a null-parameter exception before any
        // presenter is built.
        if (sourceScreen == null) {
            Intrinsics.checkNotNullParameter(sourceScreen, "sourceScreen");
            throw null;
        } else if (r == null) {
            Intrinsics.checkNotNullParameter(r, "repository");
            throw null;
        }
        // A PlaybackView always gets MultiplePlaybackPresenter. A ToggleablePlaybackView gets
        // SoleProgramPresenter, SoleSessionPresenter or SolePlaybackPresenter for a SoundModel,
        // SingleModel or ProgramStepModel. Any other pairing throws IllegalArgumentException, so a
        // new model type must be added to this chain.
        PlaybackScreen playbackView = p.playbackView;
        if (playbackView instanceof PlaybackView) {
            presenter = new MultiplePlaybackPresenter((PlaybackView) playbackView, contentModel, r, p.networkStateProvider, p.contextProvider, new DrawableResolver(), sourceScreen);
        } else if (playbackView instanceof ToggleablePlaybackView) {
            if (contentModel instanceof SoundModel) {
                presenter = new SoleProgramPresenter((ToggleablePlaybackView) playbackView, contentModel, r, p.networkStateProvider, p.contextProvider, sourceScreen);
            } else if (contentModel instanceof SingleModel) {
                presenter = new SoleSessionPresenter((ToggleablePlaybackView) playbackView, contentModel, r, p.networkStateProvider, p.contextProvider, sourceScreen);
            } else if (contentModel instanceof ProgramStepModel) {
                presenter = new SolePlaybackPresenter((ToggleablePlaybackView) playbackView, contentModel, r, p.networkStateProvider, p.contextProvider, new DrawableResolver(), sourceScreen);
            } else {
                throw new IllegalArgumentException("SolePlaybackView doesn't support " + contentModel.getClass().getSimpleName());
            }
        } else {
            throw new IllegalArgumentException("Unsupported playbackView: " + p.playbackView);
        }

        // Restores congratulations that were still waiting when the previous instance was saved;
        // onResume shows them.
        pendingCongratParams = savedInstanceState != null ? savedInstanceState.getBundle(STATE_PENDING_CONGRAT_PARAMS) : null;
        // The layout is set only after the presenter exists; findViewCached calls below depend on
        // this view tree.
        setContentView(getLayoutRes(contentModel));
        // AudioManager.STREAM_MUSIC
        setVolumeControlStream(3);
        ComponentName componentName = new ComponentName(this, AudioService.class);
        // Only constructed here; no connection is opened until onStart.
        mediaBrowser = new MediaBrowserCompat(this, componentName, new PlaybackConnectionCallback(this), null);
        // Hook for subclasses once the layout is set and before the buttons are wired.
        onContentBound(contentModel);
        // Close and share buttons share one listener class, told apart by its first argument.
        findViewCached(ViewIds.btnClose).setOnClickListener(new PlaybackClickListener(0, this));
        findViewCached(ViewIds.btnShare).setOnClickListener(new PlaybackClickListener(1, this));
        MediaQueueView presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // No saved state means a fresh start, so the chronicle for the browsing model is reset.
        // Otherwise every saved field is copied back into the presenter, and onMediaItemSet runs
        // again only if a current item was saved.
        PresenterState state = savedInstanceState != null ? (PresenterState) savedInstanceState.getParcelable(STATE_PRESENTER) : null;
        BasePlayerPresenter basePresenter = (BasePlayerPresenter) presenter;
        if (state == null) {
            basePresenter.reminderHelper.resetChronicle(basePresenter.browsingContentModel);
        } else {
            basePresenter.currentItem = state.getItem();
            basePresenter.itemIndex = state.getIndex();
            basePresenter.itemStartMillis = state.getItemStartMillis();
            basePresenter.bufferingStartMillis = state.getBufferingStartMillis();
            basePresenter.listeningStartMillis = state.getListeningStartMillis();
            basePresenter.playedMillis = state.getPlayedMillis();
            basePresenter.completed = state.isCompleted();
            basePresenter.lastCountedMediaId = state.getLastCountedMediaId();
            basePresenter.lastMediaId = state.getLastMediaId();
            basePresenter.lastPlayedMediaId = state.getLastPlayedMediaId();
            basePresenter.paused = state.isPaused();
            basePresenter.closed = state.isClosed();
            basePresenter.stopped = state.isStopped();
            basePresenter.startLogged = state.isStartLogged();
            basePresenter.initialState = state.isInitialState();
            StatefulMediaItem statefulMediaItem = basePresenter.currentItem;
            if (statefulMediaItem != null) {
                basePresenter.onMediaItemSet(statefulMediaItem);
            }
        }
        // Network changes reach the presenter's observer from here until onDestroy removes it.
        Flag flag = basePresenter.networkStateProvider;
        Observer observer = basePresenter.networkObserver;
        ((ConnectivityStatus) flag).observe(observer);

        MediaQueueView currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        // Receiver wraps the presenter so actions from the playback notification reach it while
        // this activity exists.
        notificationControlsReceiver = new NotificationControlsReceiver(currentPresenter);
        NotificationControlsReceiver receiver = notificationControlsReceiver;
        if (receiver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("notificationControlsReceiver");
            throw null;
        }
        registerReceiver(
                receiver,
                PlaybackNotificationManager.createIntentFilter()
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        started = true;
        MediaBrowserCompat mediaBrowserCompat = this.mediaBrowser;
        if (mediaBrowserCompat != null) {
            mediaBrowserCompat.connect();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaBrowser");
            throw null;
        }
        MediaQueueView presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        BasePlayerPresenter basePlayerPresenter = (BasePlayerPresenter) presenter;
        // paused is set by dismissDialogs, so returning to a screen covered by a fragment does not
        // log the meditate screen again.
        if (!basePlayerPresenter.paused) {
            basePlayerPresenter.logger.trackMeditateScreen();
        }
    }

    /**
     * Called from outside with an activity reference. It does nothing once the activity is
     * destroyed, and passes true to connect when the activity is stopped. Any exception thrown
     * while connecting is caught and dropped.
     */
    public static final void syncConnection(BasicPlaybackActivity activity) {
        if (activity.isDestroyed()) {
            return;
        }
        try {
            MediaQueueView presenter = activity.presenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            ((BasePlayerPresenter) presenter).connect(!activity.started);
        } catch (final Exception e) {
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared before disconnecting, so a syncConnection arriving after this sees the activity
        // as stopped.
        started = false;
        MediaBrowserCompat mediaBrowserCompat = this.mediaBrowser;
        if (mediaBrowserCompat != null) {
            mediaBrowserCompat.disconnect();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mediaBrowser");
            throw null;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The field is cleared before the call, so a failed add inside showPendingCongrats can
        // store the params again for the next resume instead of losing them.
        Bundle p2 = pendingCongratParams;
        this.pendingCongratParams = null;
        if (p2 != null) {
            this.showPendingCongrats(p2);
        }
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Any error from the presenter sends the user to the main screen rather than showing it here.
     */
    @Override
    public final void showError() {
        Extensions.launchMainScreen((Context) this);
    }

    /**
     * Shows the resume/exit dialog under the exit-confirmation tag; hidePauseButton removes it by
     * the same tag.
     */
    @Override
    public final void hidePlayButton() {
        ResumeDialog resumeDialog = ResumeDialog.instance;
        showDialog(ResumeDialog.newInstance(new PlaybackActivityResolver()), "BasicPlaybackActivity.TAG_EXIT_CONFIRMATION");
    }

    /**
     * Dismisses both snackbars without clearing their fields, then marks the presenter paused. It
     * runs after a full-screen fragment is added over the player.
     */
    public final void dismissDialogs() {
        SnackbarHelper overlay = mainOverlay;
        if (overlay != null) {
            overlay.snackbar.dismiss();
        }
        SnackbarHelper secondaryOverlay = this.secondaryOverlay;
        if (secondaryOverlay != null) {
            secondaryOverlay.snackbar.dismiss();
        }
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            ((BasePlayerPresenter) presenter).paused = true;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    /**
     * Three outcomes. If the survey is showing, the session is marked finished. If a prepared item
     * is loaded, the save policy decides between the survey path and the resume dialog path.
     * Otherwise playback is paused and the presenter closes.
     */
    public final void handleBack() {
        boolean hasFragment = hasFragment("BasicPlaybackActivity.TAG_SURVEY");
        Boolean noValue = null;
        if (hasFragment) {
            MediaQueueView presenter = this.presenter;
            if (presenter != null) {
                ((BasePlayerPresenter) presenter).markFinished();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
        } else {
            MediaQueueView presenter2 = this.presenter;
            if (presenter2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("presenter");
                throw null;
            }
            BasePlayerPresenter basePlayerPresenter = (BasePlayerPresenter) presenter2;
            if (basePlayerPresenter.isPrepared() && basePlayerPresenter.hasItem()) {
                // Listening time is flushed first so playedMillis is current when the save policy
                // reads it on the next lines.
                basePlayerPresenter.flushListeningTime();
                Lazy surveyShowLogic = basePlayerPresenter.surveyShowLogic$delegate;
                KProperty[] delegatedProperties = BasePlayerPresenter.delegates;
                boolean z = true;
                KProperty property = delegatedProperties[1];
                // The save policy comes from the presenter's lazy delegate and is created on first
                // read.
                ChronicleSavePolicy savePolicy = (ChronicleSavePolicy) surveyShowLogic.getValue();
                StatefulMediaItem current = basePlayerPresenter.currentItem;
                // With no current item a null model is passed; the policy gets playedMillis either
                // way.
                if (savePolicy.shouldSaveChronicle(current != null ? current.getContentModel() : null, basePlayerPresenter.playedMillis)) {
                    basePlayerPresenter.pausePlayback();
                    basePlayerPresenter.stopped = true;
                    basePlayerPresenter.logger.trackSurveyScreen(basePlayerPresenter.playbackHelper.getLanguage());
                    basePlayerPresenter.view.showPlayButton();
                    StatefulMediaItem statefulMediaItem = basePlayerPresenter.currentItem;
                    if (statefulMediaItem != null) {
                        ContentModel contentModel = statefulMediaItem.getContentModel();
                        if (contentModel != null) {
                            ChronicleManager chronicleManager = basePlayerPresenter.reminderHelper;
                            ContentChronicle chronicle = chronicleManager.getContentChronicle(contentModel);
                            // Marks the chronicle of the current model as having shown the survey,
                            // going through the repository.
                            chronicleManager.repository.chronicle().changeContentChronicle(chronicle, new SurveyShownMarker(chronicle));
                        }
                    }
                } else {
                    // Otherwise, initialState records whether playback was running: a playing
                    // state, or isPlaying returning true. onResumeSession later restarts only
                    // in that case.
                    PresenterContract controller = basePlayerPresenter.controller;
                    // z starts true and is cleared only when both checks fail. For example, with
                    // controller null the first test enters the block, and controller2 is also
                    // null. That compares the null noValue with TRUE, which is unequal, so
                    // initialState becomes false.
                    PlaybackStateCompat playbackState;
                    // 3 is PlaybackStateCompat.STATE_PLAYING
                    if (controller == null || (playbackState = ((MediaControllerWrapper) controller).getPlaybackState()) == null || playbackState.getState() != 3) {
                        PresenterContract controller2 = basePlayerPresenter.controller;
                        if (!Intrinsics.areEqual(controller2 != null ? ((MediaControllerWrapper) controller2).isPlaying() : noValue, Boolean.valueOf(true))) {
                            z = false;
                        }
                    }
                    basePlayerPresenter.initialState = z;
                    basePlayerPresenter.pausePlayback();
                    basePlayerPresenter.logger.trackResumeSession();
                    basePlayerPresenter.view.hidePlayButton();
                }
            } else {
                // Nothing prepared or no item loaded: leave without a survey or dialog.
                basePlayerPresenter.pausePlayback();
                basePlayerPresenter.close();
            }
        }
    }

    /**
     * Not resumed: the params wait in pendingCongratParams. Resumed with a congratulation fragment
     * already present: these params are dropped. Otherwise the fragment is added and the other
     * overlays are dismissed. A failed add stores the params for the next onResume.
     */
    public final void showPendingCongrats(Bundle params) {
        if (!isActivityResumed()) {
            this.pendingCongratParams = params;
        } else if (!hasFragment("BasicPlaybackActivity.TAG_CONGRATULATION")) {
            CongratFragment newInstance = CongratFragment.factory.newInstance(params);
            if (BaseActivity.addFragment$default(this, newInstance, "BasicPlaybackActivity.TAG_CONGRATULATION", R.id.rootLayout, false, 8, null)) {
                dismissDialogs();
            } else {
                this.pendingCongratParams = params;
            }
        }
    }

    @Override
    public final void close() {
        finish();
    }

    @Override
    public final void hidePauseButton() {
        // Removes the exit dialog and the share fragment by their tags, then finishes off ad
        // placements.
        removeFragment("BasicPlaybackActivity.TAG_EXIT_CONFIRMATION");
        removeFragment("BasicPlaybackActivity.TAG_SHARE");
        AdsPlacementManager adManager = this.adManager;
        if (adManager != null) {
            boolean active = adManager.isActive();
            if (active) {
                // Each placement is marked completed before it is released, and this only runs
                // while the manager reports itself active.
                for (Map.Entry<String, PlacementAction> entry : adManager.placements.entrySet()) {
                    entry.getValue().markCompleted();
                    entry.getValue().release();
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            boolean isFinishing = this.isFinishing();
            BasePlayerPresenter basePlayerPresenter = (BasePlayerPresenter) presenter;
            // Whether the activity is finishing decides how the presenter stops; the presenter
            // decides what that means.
            basePlayerPresenter.stopIfNeeded(isFinishing);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            super.onSaveInstanceState(outState);
            MediaQueueView presenter = this.presenter;
            if (presenter != null) {
                // The presenter's state parcel pairs with the field-by-field restore in onCreate;
                // pendingCongratParams may be null, which putBundle stores as is.
                PresenterState p = ((BasePlayerPresenter) presenter).saveState();
                outState.putParcelable(STATE_PRESENTER, p);
                outState.putBundle(STATE_PENDING_CONGRAT_PARAMS, this.pendingCongratParams);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        Intrinsics.checkNotNullParameter(outState, "outState");
        throw null;
    }


    @Override
    public void onDestroy() {
        // Cleanup order: instance count, media controller callback, network observer, ads,
        // receiver, and only then super.onDestroy. A missing presenter throws before any of it
        // after the count.
        PlaybackIds.lastId--;
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter basePlayerPresenter = (BasePlayerPresenter) presenter;
            PresenterContract mediaControllerWrapper = basePlayerPresenter.controller;
            // The controller exists only after connectMediaController has run, so the callback is
            // unregistered only when one was made.
            if (mediaControllerWrapper != null) {
                MediaControllerCallback mediaControllerCallback = basePlayerPresenter.mediaControllerCallback;
                ((MediaControllerWrapper) mediaControllerWrapper).unregisterCallback(mediaControllerCallback);
            }
            Flag flag = basePlayerPresenter.networkStateProvider;
            Observer observer = basePlayerPresenter.networkObserver;
            ((ConnectivityStatus) flag).removeObserver(observer);
            if (adManager != null) {
                adManager.release();
            }
            // Nulling the manager turns the later ad calls into no-ops.
            adManager = null;
            NotificationControlsReceiver notificationControlsReceiver2 = this.notificationControlsReceiver;
            if (notificationControlsReceiver2 != null) {
                this.unregisterReceiver(notificationControlsReceiver2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("notificationControlsReceiver");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        super.onDestroy();
    }

    @Override
    public final void onStopSession() {
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter basePlayerPresenter = (BasePlayerPresenter) presenter;
            basePlayerPresenter.markFinished();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void onResumeSession() {
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter basePlayerPresenter = (BasePlayerPresenter) presenter;
            // initialState was recorded by handleBack before pausing, so playback restarts only if
            // it was running when the dialog opened.
            if (basePlayerPresenter.initialState) {
                basePlayerPresenter.playCurrentItem();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Applied on every focus gain rather than once, so the flags are restored each time the
        // window regains focus.
        if (hasFocus) {
            Window window = getWindow();
            Intrinsics.checkExpressionValueIsNotNull(window, "window");
            View decorView = window.getDecorView();
            Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
            // sticky immersive full-screen
            decorView.setSystemUiVisibility(4870);
        }
    }

    @Override
    public final void onCongratFinished() {
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter basePlayerPresenter = (BasePlayerPresenter) presenter;
            // Leaving the congratulation closes the presenter, which ends the screen through
            // close.
            basePlayerPresenter.close();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void showGdprDialog() {
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter p = (BasePlayerPresenter) presenter;
            // The session is marked finished on every call. The redirect below runs only once per
            // instance, guarded by splashRedirected.
            p.markFinished();
            if (!this.splashRedirected) {
                this.splashRedirected = true;

                BooleanStore booleanStore = BooleanStore.INSTANCE;
                // Stops watching the consent flag before leaving, then restarts the app at the
                // splash screen in a fresh task and finishes this activity.
                BooleanStore.stopObserving(this.gdprObserver);
                Intent intent = SplashActivity.newIntent(this);
                if (intent != null) {
                    // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                    intent.setFlags(268468224);
                    this.startActivity(intent);
                    this.finish();
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(intent, "$this$clearTask");
                    throw null;
                }
            }
            return;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
    }

    @Override
    public final void onSubmit(int enjoyRating, int meditationUseRating, int textUseRating) {
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter p = (BasePlayerPresenter) presenter;
            // Survey ratings are logged with the content language, then the presenter closes.
            p.logger.trackRatings(p.playbackHelper.getLanguage(), enjoyRating, meditationUseRating, textUseRating);
            p.close();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void onContact(int stressRating, int sleepRating, int moodRating) {
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter p = (BasePlayerPresenter) presenter;
            p.logger.trackRatings(p.playbackHelper.getLanguage(), stressRating, sleepRating, moodRating);
            // Same logging as onSubmit, but the presenter's view is asked for showPauseButton
            // before closing.
            p.view.showPauseButton();
            p.close();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void onPositionChanged(long position) {
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter p = (BasePlayerPresenter) presenter;
            // Seeks are dropped when no item is loaded or the controller is not yet connected.
            if (p.hasItem()) {
                PresenterContract mediaControllerWrapper = p.controller;
                if (mediaControllerWrapper != null) {
                    ((MediaControllerWrapper) mediaControllerWrapper).controller.getTransportControls().seekTo(position);
                }
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void onShareFinished() {
        MediaQueueView presenter = this.presenter;
        if (presenter != null) {
            BasePlayerPresenter p = (BasePlayerPresenter) presenter;
            // Clears the offline and stopped flags, then replays the controller's current playback
            // state so the presenter catches up on changes made while the share screen covered it.
            p.offlineMode = false;
            p.stopped = false;
            PresenterContract mediaControllerWrapper = p.controller;
            if (mediaControllerWrapper != null) {
                p.onPlaybackStateChanged(((MediaControllerWrapper) mediaControllerWrapper).getPlaybackState());
            }
            p.onPause();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Base version only rejects null; subclasses can override it to bind views to the model.
     */
    public void onContentBound(ContentModel contentModel) {
        if (contentModel == null) {
            Intrinsics.checkNotNullParameter(contentModel, "browsingContentModel");
            throw null;
        }
    }

    @Override
    public final void showContent(ContentModel contentModel) {
        if (contentModel != null) {
            // Opens the share fragment only if none is present, and dismisses the overlays only
            // when the add succeeds.
            if (!this.hasFragment("BasicPlaybackActivity.TAG_SHARE")) {
                SharePlaybackFragment share = SharePlaybackFragment.factory.newInstance(contentModel);
                if (addFragment(share, "BasicPlaybackActivity.TAG_SHARE", R.id.rootLayout, true)) {
                    dismissDialogs();
                    return;
                } else {
                    return;
                }
            } else {
                return;
            }
        } else {
            Intrinsics.checkNotNullParameter(contentModel, "contentModel");
            throw null;
        }
    }

    @Override
    public final void showTrack(StepState progress, String quoteResName, int finishedCount, long todayMillis, ContentEntity contentEntity) {
        if (progress == null) {
            Intrinsics.checkNotNullParameter(progress, "progress");
            throw null;
        } else if (quoteResName == null) {
            Intrinsics.checkNotNullParameter(quoteResName, "quoteResName");
            throw null;
        } else if (contentEntity != null) {
            // Congratulation arguments go through showPendingCongrats, so they wait when the
            // activity is not resumed.
            showPendingCongrats(CongratFragment.factory.createArgs(progress, quoteResName, finishedCount, todayMillis, contentEntity));
        } else {
            Intrinsics.checkNotNullParameter(contentEntity, "contentEntity");
            throw null;
        }
    }


    @Override
    public final void showPlayButton() {
        // The survey fragment is added at most once; overlays are dismissed only when the add
        // succeeds.
        if (!hasFragment("BasicPlaybackActivity.TAG_SURVEY") && BaseActivity.addFragment$default(this, SurveyFragment.factory.newInstance(), "BasicPlaybackActivity.TAG_SURVEY", R.id.rootLayout, false, 8, null)) {
            dismissDialogs();
        }
    }

    @Override
    public final void showPauseButton() {
        // Opens the contact support screen.
        Extensions.startActivity(this, ContactSupportActivity.class, false);
    }

    @Override
    public void showPlacement(String placement) {
        if (placement == null) {
            Intrinsics.checkNotNullParameter(placement, "placement");
            throw null;
        }
        // Calls after onDestroy find adManager null and are ignored.
        if (adManager != null) {
            adManager.activatePlacement(placement);
        }
    }

    @Override
    public void showPlacements(String[] placements) {
        if (placements == null) {
            Intrinsics.checkNotNullParameter(placements, "placements");
            throw null;
        }
        // Same null check as showPlacement; loading is skipped once ads are released.
        if (adManager != null) {
            adManager.loadPlacements(placements);
        }
    }

    /**
     * The state icon is redrawn only when forced or when state, playWhenReady or the playable flag
     * changed; progress is updated on every call. For example, two calls with state 3,
     * playWhenReady true and playable true redraw once, then only move the progress.
     */
    @Override
    public final void showMediaItem(StatefulMediaItem mediaItem) {
        if (mediaItem != null) {

            MediaItemHolder mediaItemHolder;

            mediaItemHolder = this.createPlaybackView();

            if (mediaItemHolder != null) {
                boolean changed;
                // secondaryVisible forces a redraw and is cleared once the redraw starts.
                if (mediaItemHolder.secondaryVisible) {
                    changed = true;
                } else {
                    MediaItemSnapshot mediaItemSnapshot = this.lastMediaItem;
                    boolean stateChanged = !Intrinsics.areEqual(mediaItemSnapshot.state, mediaItem.getState());
                    boolean playStateChanged = !Intrinsics.areEqual(mediaItemSnapshot.playing, mediaItem.getPlayWhenReady());
                    boolean enabledStateChanged = !Intrinsics.areEqual(mediaItemSnapshot.enabled, Boolean.valueOf(mediaItem.isPlayable()));
                    changed = stateChanged || playStateChanged || enabledStateChanged;
                }
                if (changed) {
                    mediaItemHolder.secondaryVisible = false;
                    lastMediaItem.capture(mediaItem);
                    Integer state = mediaItem.getState();
                    boolean indeterminate = false;
                    // A null state or 0, 1 or 2 shows pauseDrawable. For 6 or 8 the icon follows
                    // playWhenReady and the seek bar turns indeterminate: 6 with playWhenReady
                    // null gives areEqual(null, TRUE) false, so pauseDrawable. 3 shows
                    // playDrawable, 7 pauseDrawable, and any other value leaves the icon as it
                    // was.
                    if (state != null && state.intValue() != 2 && state.intValue() != 1 && state.intValue() != 0) {
                        if (state.intValue() == 6 || state.intValue() == 8) {
                            Drawable resId = Intrinsics.areEqual(mediaItem.getPlayWhenReady(), Boolean.valueOf(true)) ? mediaItemHolder.playDrawable : mediaItemHolder.pauseDrawable;
                            mediaItemHolder.showStateDrawable(resId, true);
                            indeterminate = true;
                        } else if (state.intValue() == 3) {
                            mediaItemHolder.showStateDrawable(mediaItemHolder.playDrawable, true);
                        } else if (state.intValue() == 7) {
                            mediaItemHolder.showStateDrawable(mediaItemHolder.pauseDrawable, true);
                        }
                    } else {
                        mediaItemHolder.showStateDrawable(mediaItemHolder.pauseDrawable, true);
                    }
                    // The enabled state and the indeterminate flag are set on every redraw, so a
                    // value of false from an earlier draw is cleared as well.
                    mediaItemHolder.setStateEnabled(mediaItem.isPlayable());
                    mediaItemHolder.seekBar.setIndeterminate(indeterminate);
                }
                mediaItemHolder.updateProgress(mediaItem, null);
            }
        } else {
            Intrinsics.checkNotNullParameter(mediaItem, "mediaItem");
            throw null;
        }
    }

    @Override
    public final void showTitle(@StringRes final Integer titleRes, @DrawableRes final Integer icon) {
        // A null title removes the title snackbar. Otherwise the subtitle is dismissed first, and
        // the title snackbar is created if absent, or updated only where text or icon differ.
        if (titleRes == null) {
            SnackbarHelper snackbarHelper = this.mainOverlay;
            if (snackbarHelper != null) {
                snackbarHelper.snackbar.dismiss();
            }
            this.mainOverlay = null;
        } else {
            SnackbarHelper snackbarHelper2 = this.secondaryOverlay;
            if (snackbarHelper2 != null) {
                snackbarHelper2.snackbar.dismiss();
                this.secondaryOverlay = null;
            }
            SnackbarHelper snackbarHelper3 = this.mainOverlay;
            if (snackbarHelper3 == null) {
                int tR = titleRes;
                FrameLayout frameLayout = (FrameLayout) findViewCached(ViewIds.rootLayout);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "rootLayout");
                this.mainOverlay = this.showSnackbar(tR, frameLayout, icon);
            } else {
                // titleRes is unboxed for this comparison; it cannot be null here because the null
                // case took the first branch.
                if (snackbarHelper3.textRes != titleRes) {
                    int tR = titleRes;
                    snackbarHelper3.textRes = tR;
                    snackbarHelper3.setMessageRes(tR);
                }
                SnackbarHelper mainOverlay = this.mainOverlay;
                if (mainOverlay != null) {
                    // With the same text and a new icon, only the icon is reset; with both the
                    // same, nothing is touched.
                    if (!Intrinsics.areEqual(mainOverlay.iconRes, icon)) {
                        mainOverlay.iconRes = icon;
                        mainOverlay.setIconRes(icon);
                        return;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }

    @Override
    public final void showSubtitle(@StringRes final Integer titleRes, @DrawableRes final Integer icon) {
        // A null subtitle removes its snackbar. A non-null one is shown or updated only while no
        // title snackbar exists, otherwise the request is ignored and nothing is kept for later.
        if (titleRes == null) {
            SnackbarHelper snackbarHelper = this.secondaryOverlay;
            if (snackbarHelper != null) {
                snackbarHelper.snackbar.dismiss();
            }
            this.secondaryOverlay = null;
        } else if (this.mainOverlay == null) {
            SnackbarHelper snackbarHelper2 = this.secondaryOverlay;
            if (snackbarHelper2 == null) {
                int tR = titleRes;
                FrameLayout frameLayout = (FrameLayout) findViewCached(ViewIds.rootLayout);
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "rootLayout");
                this.secondaryOverlay = this.showSnackbar(tR, frameLayout, icon);
            } else {
                if (snackbarHelper2.textRes != titleRes) {
                    int tR = titleRes;
                    snackbarHelper2.textRes = tR;
                    snackbarHelper2.setMessageRes(tR);
                }
                SnackbarHelper subtitleOverlay = this.secondaryOverlay;
                if (subtitleOverlay != null) {
                    if (!Intrinsics.areEqual(subtitleOverlay.iconRes, icon)) {
                        subtitleOverlay.iconRes = icon;
                        subtitleOverlay.setIconRes(icon);
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            }
        }
    }

    /**
     * The map is created on first use. A null lookup is stored too, but get then returns null
     * again, so the next call searches the view tree once more.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }

    /** findViewCached, under the name the subclasses override. */
    public View findCachedView(int id) {
        return findViewCached(id);
    }

    /**
     * Needs a connected browser, since the session token is only available after connection. The
     * controller is set on the activity, then wrapped for the presenter.
     */
    @Override
    public final PresenterContract connectMediaController() {
        // MediaControllerCompat's constructor declares a checked exception; it is rethrown unchanged
        try {
            MediaBrowserCompat mediaBrowser2 = this.mediaBrowser;
            if (mediaBrowser2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mediaBrowser");
                throw null;
            }
            MediaSessionCompat.Token token = mediaBrowser2.getSessionToken();
            Intrinsics.checkExpressionValueIsNotNull(token, "mediaBrowser.sessionToken");
            MediaControllerCompat compat = new MediaControllerCompat(this, token);
            MediaControllerCompat.setMediaController(this, compat);
            return new MediaControllerWrapper(compat);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to T is not checked at run time, so the original throwable propagates unchanged
     * without being declared. The RuntimeException return type lets callers write throw, and the
     * method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
