/*
 * Drives an audio player screen. connect builds one playable entry per program step, or a single
 * entry for a step, single or sound, and hands the list to setItems. Playback state changes from
 * the media controller callback reach onPlaybackStateChanged, which keeps shared per-item fields
 * up to date: index, start time, listening interval and accumulated played time. It also refreshes
 * the view, error and slow-network notices. prepareItem must run before playback for each item,
 * because it resets that state. updatePlayedTime and close report played time, points, fitness
 * activity and completion analytics once per media id.
 */
package app.audio.playback.presenters;

import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.lifecycle.Observer;

import app.account.ChronicleManager;
import app.account.ContentManager;
import app.account.ContentProgressTracker;
import app.account.UserController;
import app.ui.Screen;
import app.audio.playback.ui.MediaControllerWrapper;
import app.audio.playback.ui.PlaybackScreen;
import app.audio.playback.ui.PlaybackStatus;
import app.audio.playback.ui.PresenterContract;
import app.tracking.content.BaseAnalyticsTracker;
import app.ui.common.Flag;
import app.ui.common.Token;
import app.core.context.AppContextHolder;
import app.fit.FitManager;
import app.network.ConnectivityStatus;
import app.playback.MediaSessionConnector;
import app.playback.MediaIdBuilder;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.UsagePointsType;
import com.ralvenix.puremind.android.dal.UsagePointsValues;
import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.PlayableContentEntity;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.ProgramStep;
import com.ralvenix.puremind.android.dal.content.Single;
import com.ralvenix.puremind.android.dal.content.Sound;
import com.ralvenix.puremind.android.dal.content.SoundsPack;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.MediaItem;
import com.ralvenix.puremind.android.screens.audio.ProgramModel;
import com.ralvenix.puremind.android.screens.audio.ProgramStepModel;
import com.ralvenix.puremind.android.screens.audio.SingleModel;
import com.ralvenix.puremind.android.screens.audio.SoundModel;
import com.ralvenix.puremind.android.screens.audio.presenters.PresenterState;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import app.util.Dates;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BasePlayerPresenter<Tracker extends BaseAnalyticsTracker> implements MediaQueueView {

    /**
     * When true, a stop of an active item calls onContentPrepared once with its start, end and
     * played times.
     */
    public abstract boolean isSeekable();

    public abstract boolean isPrepared();

    /**
     * Activity type passed to FitManager.logActivity when played time is logged to the connected
     * fitness service.
     */
    public abstract String getActivityType();

    /**
     * Property references for the two lazy delegates, at index 0 for countersUpdater and index 1
     * for surveyShowLogic, built once in the static block.
     */
    public static final KProperty[] delegates;

    public final Repository repository;
    public final PlaybackScreen view;
    public final ContentManager playbackHelper;
    public final Flag networkStateProvider;
    public final ChronicleManager reminderHelper;
    public final Token contextProvider;
    public final ContentProgressTracker listeningTracker;
    public final Tracker logger;
    public final Screen sourceScreen;
    public final ContentModel browsingContentModel;
    public final Function0<String> tagProvider;
    /**
     * Lazy holder read and cast by getCountersUpdater; it is created on first use, not in the
     * constructor.
     */
    public final Lazy countersUpdater$delegate;
    public final Lazy surveyShowLogic$delegate;
    public final Observer<Boolean> networkObserver;
    public final MediaControllerCallback mediaControllerCallback;

    /**
     * Null until connect obtains it from the view; every playback command checks for null and does
     * nothing without it.
     */
    public PresenterContract controller;
    public StatefulMediaItem currentItem;
    /**
     * Elapsed-realtime time when buffering began, or Long.MIN_VALUE when not buffering; used for
     * the slow-connection notice.
     */
    public long bufferingStartMillis;
    /**
     * Index of the active item, or -1 when none is active or the last one has stopped.
     */
    public int itemIndex;
    public long itemStartMillis;
    /**
     * True once the active item reached a stop; it selects COMPLETED in updatePlayedTime and is
     * reset by prepareItem.
     */
    public boolean completed;
    public boolean initialState;
    /**
     * When true, the view no longer receives item, title or subtitle updates; set by close and by
     * a seekable item's stop.
     */
    public boolean stopped;
    /**
     * Media id last passed to markStarted; prepareItem does not reset it, so preparing the same id
     * twice in a row counts one start.
     */
    public String lastCountedMediaId;
    /**
     * Media id last passed to markPlayed, so each prepared item is counted as played at most once.
     */
    public String lastPlayedMediaId;
    /**
     * Media id last reported by updatePlayedTime; the report runs only when the current id differs
     * from this one.
     */
    public String lastMediaId;
    /**
     * Wall-clock milliseconds listened to the active item, summed from closed listening intervals
     * by flushListeningTime.
     */
    public long playedMillis;
    /**
     * When true, onItemSelected only shows the no-internet error.
     */
    public boolean offlineMode;
    public boolean closed;
    public boolean paused;
    /**
     * Wall-clock start of the open listening interval, or Long.MIN_VALUE when none is open.
     */
    public long listeningStartMillis;
    /**
     * Once true, onContentPrepared is not called again; markFinished sets it before closing.
     */
    public boolean startLogged;

    static {
        // Builds the two property references in the same order as the lazy delegate fields.
        KProperty[] properties = new KProperty[2];
        PropertyReference1Impl property1Impl1 =
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BasePlayerPresenter.class),
                "countersUpdater", "getCountersUpdater()Lcom/ralvenix/puremind/android/screens/audio/presenters/CountersUpdater;");
        Reflection.property1(property1Impl1);
        properties[0] = property1Impl1;

        PropertyReference1Impl property1Impl2 =
                new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BasePlayerPresenter.class),
                "surveyShowLogic", "getSurveyShowLogic()Lcom/ralvenix/puremind/android/screens/audio/presenters/SurveyShowLogic;");
        Reflection.property1(property1Impl2);
        properties[1] = property1Impl2;

        delegates = properties;
    }

    public BasePlayerPresenter(
            PlaybackScreen view, 
            ContentModel browsingContentModel, 
            Repository repository,
            Flag networkStateProvider,
            Token contextProvider,
            Tracker logger, 
            Screen sourceScreen) {
        
        this.view = view;
        this.browsingContentModel = browsingContentModel;
        this.repository = repository;
        this.networkStateProvider = networkStateProvider;
        this.contextProvider = contextProvider;
        this.logger = logger;
        this.sourceScreen = sourceScreen;
        playbackHelper = new ContentManager(repository);
        reminderHelper = new ChronicleManager(repository);
        listeningTracker = new ContentProgressTracker(repository);
        // Both helpers are created lazily, so building the presenter does no counter or survey
        // work.
        countersUpdater$delegate =
                LazyKt.lazy(new ContentProgressTrackerFactory(this));

        surveyShowLogic$delegate =
                LazyKt.lazy(new PlaybackControllerFactory(this));


        // Sentinels: -1 means no active item, and Long.MIN_VALUE means no start, buffering or
        // listening time is recorded yet.
        itemIndex = -1;
        itemStartMillis = Long.MIN_VALUE;

        bufferingStartMillis = Long.MIN_VALUE;
        listeningStartMillis = Long.MIN_VALUE;

        initialState = true;
        // Callback registered on the media controller in connect; it is created once, so each
        // connect call registers the same instance again.
        mediaControllerCallback =
                new MediaControllerCallback(this);

        networkObserver = new PlayingStateObserver<>(this);
        tagProvider = new BasePlayerPresenterTagProvider(this);
    }

    /**
     * Static accessors that read or write the controller and view of a given presenter from other
     * classes.
     */
    public static final /* synthetic */ PresenterContract
    getController$p(BasePlayerPresenter $this) {
        return $this.controller;
    }

    public static final /* synthetic */ void
    setController$p(BasePlayerPresenter $this, PresenterContract controller) {
        $this.controller = controller;
    }

    public static final /* synthetic */ PlaybackScreen
    getView$p(BasePlayerPresenter $this) {
        return $this.view;
    }

    /**
     * Called once when the current item has completed and [isSeekable] is true;
     * view updates are stopped before this call
     */
    public void onContentPrepared(
            ContentModel contentModel, long startedMillis,
            long updatedMillis, long playedMillis) {
    }

    /**
     * Hook called whenever the current item is set or has completed
     */
    public void onMediaItemSet(StatefulMediaItem mediaItem) {
    }

    /**
     * When an item is already active, the passed item and index are ignored and the current item
     * is paused or resumed. Otherwise the passed item is prepared and started.
     */
    public final void onItemSelected(StatefulMediaItem mediaItem, int index) {
        if (!offlineMode) {
            if (hasItem()) {
                togglePlayback();
            } else {
                startPlayback(mediaItem, index);
            }
        } else {
            showNoInternetError();
        }
    }

    /** Toggles or starts the given item, as onItemSelected (notification and list controls). */
    public final void togglePlayback(StatefulMediaItem mediaItem, int index) {
        onItemSelected(mediaItem, index);
    }

    /** Plays the given item, as onItemSelected (the sole playback button). */
    public final void requestPlay(StatefulMediaItem mediaItem, int index) {
        onItemSelected(mediaItem, index);
    }

    /**
     * Resolves the lazy countersUpdater delegate; the first call creates it and later calls return
     * the same object.
     */
    public final app.audio.playback.presenters.ContentProgressTracker getCountersUpdater() {

        return (app.audio.playback.presenters.ContentProgressTracker) countersUpdater$delegate
                .getValue();

    }


    public final Tracker getLogger() {
        return logger;
    }

    public final Screen getSourceScreen() {
        return sourceScreen;
    }

    /**
     * We set [itemIndex] to [-1] when audio has completed
     */
    public final boolean hasItem() {
        return itemIndex != -1;
    }

    /**
     * Setting startLogged first keeps a later stop from calling onContentPrepared; close then
     * stops playback and records played time.
     */
    public final void markFinished() {
        startLogged = true;
        close();
    }

    /**
     * Returns Unit when the pause command was sent, or null when no controller is connected yet.
     */
    public final Unit pausePlayback() {
        PresenterContract controller = this.controller;
        Unit result;
        if (controller != null) {
            ((MediaControllerWrapper) controller).controller.getTransportControls().pause();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Same contract as pausePlayback, but sends stop.
     */
    public final Unit stopPlayback() {
        PresenterContract controller = this.controller;
        Unit result;
        if (controller != null) {
            ((MediaControllerWrapper) controller).controller.getTransportControls().stop();
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    public final void stopIfNeeded(boolean stop) {
        if (stop) {
            stopPlayback();
        }
    }

    /**
     * Sends play for the current item's media id, with the id and the parcelable item in the
     * extras so the session can resolve it. Does nothing without a current item or controller.
     */
    public final void playCurrentItem() {
        StatefulMediaItem mediaItem = this.currentItem;
        if (mediaItem != null) {
            PresenterContract baseController =
                    this.controller;
            if (baseController != null) {
                MediaItem item = mediaItem.getMediaItem();
                MediaControllerWrapper wrapper = (MediaControllerWrapper) baseController;
                MediaControllerCompat.TransportControls transportControls = wrapper.controller.getTransportControls();
                String mediaId = item.getMediaId();
                Bundle extras = new Bundle();
                extras.putString("com.ralvenix.puremind.android.audio.MEDIA_ID", item.getMediaId());
                extras.putParcelable("com.ralvenix.puremind.android.audio.MEDIA_ITEM", item);
                transportControls.playFromMediaId(mediaId, extras);
            }
        }
    }

    /**
     * Same request as playCurrentItem, but only prepares, so the session loads the item without
     * starting it.
     */
    public final void prepareCurrentItem() {
        StatefulMediaItem mediaItem = this.currentItem;
        if (mediaItem != null) {
            PresenterContract baseController = this.controller;
            if (baseController != null) {
                MediaItem item = mediaItem.getMediaItem();
                MediaControllerWrapper wrapper = (MediaControllerWrapper) baseController;
                MediaControllerCompat.TransportControls transportControls = wrapper.controller.getTransportControls();
                String mediaId = item.getMediaId();
                Bundle extras = new Bundle();
                extras.putString("com.ralvenix.puremind.android.audio.MEDIA_ID", item.getMediaId());
                extras.putParcelable("com.ralvenix.puremind.android.audio.MEDIA_ITEM", item);
                transportControls.prepareFromMediaId(mediaId, extras);
            }
        }
    }

    /**
     * Compared with equals, so setting an equal item again neither re-prepares it nor calls the
     * hook.
     */
    public final void setCurrentItem(StatefulMediaItem item) {
        if (!Intrinsics.areEqual(currentItem, item)) {
            currentItem = item;
            prepareCurrentItem();
            onMediaItemSet(item);
        }
    }

    /**
     * prepareItem must come first: it sets currentItem, which togglePlayback then plays, unless
     * the session is already playing.
     */
    public void startPlayback(StatefulMediaItem mediaItem, int index) {
        prepareItem(mediaItem, index);
        togglePlayback();
    }

    public void onPlaybackStateChanged(
            PlaybackStateCompat state) {

        // A null state is treated as 0, PlaybackStateCompat.STATE_NONE, and goes to the default
        // branch.
        int playbackState = state != null ? state.getState() : 0;
        switch (playbackState) {
            // STATE_STOPPED: closes the listening interval, then finishes the active item, if any,
            // and clears its index.
            case 1: {
                flushListeningTime();
                if (hasItem()) {
                    StatefulMediaItem mediaItem = this.currentItem;
                    if (mediaItem != null) {
                        final String mediaId = mediaItem.getMediaId();
                        // completed is set before updatePlayedTime, so that report carries
                        // COMPLETED.
                        completed = true;
                        long millis = System.currentTimeMillis();
                        updatePlayedTime(millis);
                        if (!startLogged && isSeekable()) {
                            stopped = true;
                            startLogged = true;
                            onContentPrepared(
                                    mediaItem.getContentModel(),
                                    itemStartMillis,
                                    millis,
                                    playedMillis);
                        }
                        // markPlayed fires once per prepared item even when several stops arrive
                        // for it.
                        if (!Intrinsics.areEqual(
                                (Object) lastPlayedMediaId, (Object) mediaId)) {
                            lastPlayedMediaId = mediaId;
                            getCountersUpdater().markPlayed(mediaItem.getContentModel(), millis);
                        }
                        itemIndex = -1;
                        itemStartMillis = Long.MIN_VALUE;
                        onMediaItemSet(mediaItem);
                    }
                }
                bufferingStartMillis = Long.MIN_VALUE;
                break;
            }
            // STATE_BUFFERING: keeps the first buffering timestamp across repeated buffering
            // events and pauses the listening clock.
            case 6: {
                if (bufferingStartMillis == Long.MIN_VALUE) {
                    bufferingStartMillis = SystemClock.elapsedRealtime();
                }
                flushListeningTime();
                break;
            }
            // STATE_PLAYING: opens a listening interval unless one is already open, so repeated
            // PLAYING events do not restart the clock.
            case 3: {
                if (paused) {
                    paused = false;
                    logger.trackMeditateScreen();
                }
                view.hidePauseButton();
                bufferingStartMillis = Long.MIN_VALUE;
                if (listeningStartMillis == Long.MIN_VALUE) {
                    listeningStartMillis = System.currentTimeMillis();
                }
                break;
            }
            // Paused, error and other states close the listening interval and clear the buffering
            // timestamp.
            default: {
                bufferingStartMillis = Long.MIN_VALUE;
                flushListeningTime();
                break;
            }
        }

        final boolean isConnected =
                ((ConnectivityStatus) networkStateProvider).isConnected();
        StatefulMediaItem currentItem = this.currentItem;
        if (currentItem != null) {
            currentItem.setState(Integer.valueOf(playbackState));
            PresenterContract baseController =
                    this.controller;
            // Without a controller, playWhenReady is stored as null.
            currentItem.setPlayWhenReady(baseController != null ?
                    ((MediaControllerWrapper) baseController).isPlaying() : null);

            PresenterContract durationController = this.controller;
            Long overrideDuration;
            if (durationController != null) {
                PlaybackStateCompat controllerState =
                        ((MediaControllerWrapper) durationController).controller.getPlaybackState();
                // Duration from the session's state extras, if present; updatePlayedTime later
                // uses it as the content duration.
                overrideDuration = controllerState != null
                        ? MediaSessionConnector.getDurationExtra(controllerState.getExtras()) : null;
            } else {
                overrideDuration = null;
            }
            currentItem.setOverrideDuration(overrideDuration);

            if (state != null) {
                currentItem.setPosition(state.getPosition());
                currentItem.setBuffer(state.getBufferedPosition());
            }
            // Not playable only when offline and either buffering or with nothing buffered. For
            // example, offline with a buffer of 0 gives false, while offline, paused with 20,000
            // ms buffered gives true.
            currentItem.setPlayable(!isConnected && (playbackState == 6 ||
                    currentItem.getBuffer() <= 0L) ? false : true);

            if (!stopped) {
                view.showMediaItem(currentItem);
            }
        }
        // STATE_ERROR shows the generic error title only while connected; when offline, the
        // no-internet title takes precedence.
        boolean isError = playbackState == 7 ? true : false;
        if (isConnected) {
            if (isError) {
                showError(R.string.error_unknown, R.drawable.ic_spiral);
            } else {
                showError(null, null);
                // Slow when buffering has lasted at least 5,000 ms: a start of 10,000 and a now of
                // 15,500 give 5,500, so the slow-internet subtitle is shown.
                boolean isSlow = bufferingStartMillis != Long.MIN_VALUE
                        && SystemClock.elapsedRealtime() - bufferingStartMillis >= 5000L;

                if (isSlow) {
                    Integer textRes = R.string.music_player_slow_internet_error;
                    Integer indicatorResId = R.drawable.ic_spiral;
                    if (!stopped) {
                        view.showSubtitle(textRes, indicatorResId);
                    }
                } else if (!stopped) {
                    view.showSubtitle(null, null);
                }
            }
        } else {
            showError(R.string.music_player_no_internet_error, R.drawable.ic_exclamation);
        }
    }

    /**
     * Reuses an existing controller and asks the view for one only the first time. The callback is
     * registered on every call, and the current state is pushed at once so the view matches the
     * session before the next callback.
     */
    public final void connect(boolean attachListeners) {
        PresenterContract controller = this.controller;
        if (controller == null) {
            controller = view.connectMediaController();
            this.controller = controller;
        }
        MediaControllerCallback callback = this.mediaControllerCallback;
        MediaControllerWrapper wrapper = (MediaControllerWrapper) controller;
        wrapper.controller.registerCallback(callback);
        onPlaybackStateChanged(wrapper.getPlaybackState());
        view.showPlacements(new String[] { "lock" });
        MediaIdBuilder mediaIdBuilder = MediaIdBuilder.INSTANCE;
        ContentModel bm = browsingContentModel;
        List items;
        // A program yields one entry per step, each with a media id built from the program id and
        // the step's 0-based position. A program without steps yields an empty list.
        if (bm instanceof ProgramModel) {
            ProgramModel programModel = (ProgramModel) bm;
            Program pr = programModel.getEntity();
            List<ProgramStep> list = pr.getSteps();
            if (list != null) {

                // The initial capacity comes from the list size; collectionSizeOrDefault falls
                // back to 10 only for non-collections.
                List outList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                int index = 0;
                Iterator<ProgramStep> iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object o = iterator.next();
                    int stepIndex = index++;
                    PlayableContentEntity programStep = (ProgramStep) o;
                    String mediaId = MediaIdBuilder.INSTANCE.buildProgramMediaId(
                            pr.getIdentifier(), stepIndex);
                    ProgramStepModel programStepModel =
                            new ProgramStepModel(programModel, stepIndex);

                    StatefulMediaItem mediaItem = new StatefulMediaItem(
                            new MediaItem(
                                programStepModel, mediaId, programStep.getResourceUrl(), programStep.getDuration(), pr.getName(), pr.getDescription()));


                    outList.add(mediaItem);
                }

                items = outList;
            } else {
                items = EmptyList.INSTANCE;
            }

        } else if (bm instanceof ProgramStepModel) {
            ProgramStepModel programStepModel = (ProgramStepModel) bm;
            Program programs = programStepModel.getEntity();
            PlayableContentEntity step = programStepModel.getStep();
            if (step != null) {

                int index = programStepModel.getStepIndex();
                String mediaId =
                        mediaIdBuilder.buildProgramMediaId(programs.getIdentifier(), index);


                items =
                CollectionsKt.listOf(
                        new StatefulMediaItem(
                        new MediaItem(
                            programStepModel,
                            mediaId,
                            step.getResourceUrl(),
                            step.getDuration(),
                            programs.getName(),
                            programs.getDescription())));
            } else {
                items = EmptyList.INSTANCE;
            }

        } else {

            String mediaId;

            // A single uses only its own id in the media id; the third argument is null.
            if (bm instanceof SingleModel) {
                Single singlePr = ((SingleModel) bm).getEntity();

                mediaId = mediaIdBuilder.buildMediaId("MEDIA_ID_SINGLES",
                        Integer.valueOf(singlePr.getIdentifier()), null);

                items =
                        CollectionsKt.listOf(
                            new StatefulMediaItem(
                                new MediaItem(bm, mediaId, singlePr.getResourceUrl(),
                                    singlePr.getDuration(),
                                    singlePr.getName(),
                                    singlePr.getDescription())));

            } else if (bm instanceof SoundModel) {
                SoundModel ps = (SoundModel) bm;
                Sound sound = ps.getEntity();
                SoundsPack soundsPack = ps.getSoundsPack();

                mediaId =
                        mediaIdBuilder.buildMediaId("MEDIA_ID_SOUNDS",
                                Integer.valueOf(sound.getIdentifier()),
                                Integer.valueOf(soundsPack.getIdentifier()));

                items = CollectionsKt.listOf(
                    new StatefulMediaItem(
                            new MediaItem(
                                    bm, mediaId, sound.getResourceUrl(), sound.getDuration(),
                                    sound.getName(),
                                    soundsPack.getName())));

            } else {
                items = EmptyList.INSTANCE;
            }
        }

        // Any other model type leads here with an empty list.
        setItems(items);
    }

    /**
     * Idempotent through closed. stopped is set before updatePlayedTime, so the final report runs
     * but the view gets no further updates before it is closed.
     */
    public final void close() {
        if (closed) {
            return;
        }
        stopPlayback();
        closed = true;
        stopped = true;
        updatePlayedTime(System.currentTimeMillis());
        view.close();
    }

    /**
     * Clears the paused flag with one analytics event and hides the pause button; the same steps
     * run when the state turns to PLAYING.
     */
    public final void onPause() {
        if (paused) {
            paused = false;
            logger.trackMeditateScreen();
        }
        view.hidePauseButton();
    }

    /**
     * Resets all per-item state for a new item. Clearing lastMediaId and lastPlayedMediaId lets
     * the next report and played mark fire for this item, even if it has the same id as before.
     */
    public final void prepareItem(StatefulMediaItem mediaItem, int index) {
        String mediaId2 = null;
        currentItem = mediaItem;
        itemIndex = index;
        itemStartMillis = System.currentTimeMillis();
        completed = false;
        playedMillis = 0L;
        lastMediaId = null;
        lastPlayedMediaId = null;
        StatefulMediaItem currentItem = this.currentItem;
        if (currentItem != null) {
            mediaId2 = currentItem.getMediaId();
        }
        // Starts are counted only when the id differs from the last counted one; a null id is
        // never counted.
        if (mediaId2 != null && !Intrinsics.areEqual((Object) lastCountedMediaId, (Object) mediaId2)) {
            lastCountedMediaId = mediaId2;
            getCountersUpdater().markStarted(
                    currentItem.getContentModel(), System.currentTimeMillis());
        }
        onMediaItemSet(mediaItem);
        logger.trackContentStart(mediaItem);
    }

    /**
     * Null arguments clear the title notice. Nothing is shown once stopped is set.
     */
    public final void showError(@StringRes Integer textRes, @DrawableRes Integer indicatorResId) {
        if (!stopped) {
            view.showTitle(textRes, indicatorResId);
        }
    }

    public final void flushListeningTime() {
        long startTime = this.listeningStartMillis;
        // listeningStartMillis starts the current listening interval; Long.MIN_VALUE means
        // none is open. It is cleared before recording so a second call adds nothing. Example:
        // start 1,000, now 4,000 adds 3,000 ms to playedMillis.
        if (startTime != Long.MIN_VALUE) {
            long currentTime = System.currentTimeMillis();
            this.listeningStartMillis = Long.MIN_VALUE;
            long timeSpent = currentTime - startTime;
            this.playedMillis += timeSpent;
            this.listeningTracker.recordProgress(startTime, currentTime);
            StatefulMediaItem safe = this.currentItem;
            ContentEntity entity = null;
            if (safe != null) {
                ContentModel contentModel = safe.getContentModel();
                if (contentModel != null) {
                    entity = contentModel.getEntity();
                }
            }
            if (entity != null) {
                this.listeningTracker.recordSummaryProgress(
                        entity, timeSpent);
            }
        }
    }
    
    /**
     * Pauses when the session is PLAYING, or when it is BUFFERING or CONNECTING (6 or 8) and set
     * to play when ready. In every other case, including no controller or no state, it sends play
     * for the current item.
     */
    public final void togglePlayback() {
        PresenterContract playWhenReadyController = this.controller;
        Integer state = null;
        Boolean playWhenReady = playWhenReadyController != null
                ? ((MediaControllerWrapper) playWhenReadyController).isPlaying() : null;
        PresenterContract stateController = this.controller;
        if (stateController != null) {
            PlaybackStateCompat playbackStateCompat = ((MediaControllerWrapper) stateController).getPlaybackState();
            if (playbackStateCompat != null) {
                state = playbackStateCompat.getState();
            }
        }
        if (state == null || state.intValue() != 3) {
            if ((state == null || state.intValue() != 6) && (state == null || state.intValue() != 8)) {
                playCurrentItem();
            } else if (Intrinsics.areEqual(
                    playWhenReady, Boolean.valueOf(true))) {
                pausePlayback();
            } else {
                playCurrentItem();
            }
        } else {
            pausePlayback();
        }
    }

    /**
     * Closes any open listening interval first, so playedMillis includes time up to now. The
     * report then runs once per media id; if both the current and last ids are null, nothing is
     * reported.
     */
    public final void updatePlayedTime(long currentTime) {
        flushListeningTime();
        StatefulMediaItem safe = this.currentItem;
        Integer noPoints = null;
        String mediaId2 = safe != null ? safe.getMediaId() : null;
        if (!Intrinsics.areEqual((Object) mediaId2, (Object) this.lastMediaId)) {
            this.lastMediaId = mediaId2;
            // COMPLETED wins over STARTED, and STARTED requires some played time. For example,
            // completed false with 0 ms played gives NOT_STARTED.
            PlaybackStatus playbackStatus = this.completed ? PlaybackStatus.COMPLETED : this.playedMillis > 0 ? PlaybackStatus.STARTED : PlaybackStatus.NOT_STARTED;
            // The fitness activity spans the played time, ending now. For example, currentTime
            // 100,000 with 30,000 ms played logs 70,000 to 100,000.
            if (this.playedMillis > 0 && this.repository.user().config().getConnectedToGoogleFit()) {
                FitManager.instance.logActivity(((AppContextHolder) this.contextProvider).getContext(), this.getActivityType(), currentTime - this.playedMillis, currentTime);
            }
            StatefulMediaItem contentAudioEntity = this.currentItem;
            // The duration comes only from the session override and stays 0 when none was
            // received, which skips points.
            long contentDuration = 0;
            if (contentAudioEntity != null) {
                Long overrideDuration = contentAudioEntity.getOverrideDuration();
                if (overrideDuration != null) {
                    contentDuration = overrideDuration.longValue();
                }
            }
            UserController pointsUpdater = new UserController(
                    this.repository);
            long played = this.playedMillis;
            if (played > 0L && contentDuration > 0L) {
                // Percent of the duration listened to. For example, 30,000 ms played of 60,000
                // gives (3,000,001)/60,000 = 50; overplaying can exceed 100.
                int percent = (int) ((100 * played + 1L) / contentDuration);
                long playedValue = Dates.millisToSeconds(played);
                UsagePointsValues rateValues = pointsUpdater.repository.config().usagePointsValues(UsagePointsType.RATE_THE_APP);
                // Each points type is evaluated only if the config defines values for it;
                // otherwise null is passed for that type.
                Integer ratePoints = rateValues != null ? Integer.valueOf(rateValues.evaluatePlayedPoints(playedValue, percent)) : null;
                UsagePointsValues reminderValues = pointsUpdater.repository.config().usagePointsValues(UsagePointsType.REMINDERS);
                pointsUpdater.addUsagePoints(ratePoints, reminderValues != null ? Integer.valueOf(reminderValues.evaluatePlayedPoints(playedValue, percent)) : noPoints);
            }
            // Completion analytics are sent even when no points were added.
            this.getLogger().trackContentCompletion(this.currentItem, playbackStatus, this.playedMillis, contentDuration);
        }
    }
    
    /**
     * The argument order must match PresenterState's constructor. The controller and offlineMode
     * are not captured.
     */
    public final PresenterState saveState() {
        return new PresenterState(this.currentItem, this.itemIndex, this.itemStartMillis, this.bufferingStartMillis, this.listeningStartMillis, this.playedMillis, this.completed, this.lastCountedMediaId, this.lastMediaId, this.lastPlayedMediaId, this.paused, this.closed, this.stopped, this.startLogged, this.initialState);
    }

    /**
     * Shows common "no internet" error
     */
    public final void showNoInternetError() {
        showError(R.string.music_player_no_internet_error, R.drawable.ic_exclamation);
    }
}
