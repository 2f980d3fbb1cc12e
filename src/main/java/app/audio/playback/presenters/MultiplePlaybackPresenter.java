/*
 * Presents a multi-step program in the audio player. It maps the offered media items to program
 * steps, picks the step to open, gates each step's playback on its status from
 * StepUnlockEvaluator, and mirrors player state into the list view. setItems must run first, since
 * it fills steps and stepIds, which getMediaItem, startPlayback and refreshStepIds read; before
 * that they see null. selectedIndex links the row chosen by setItems or startPlayback to the row
 * that onPlaybackStateChanged redraws.
 */
package app.audio.playback.presenters;

import android.os.SystemClock;
import android.support.v4.media.session.PlaybackStateCompat;

import app.account.StepUnlockEvaluator;
import app.account.SubscriptionManager;
import app.account.SyncState;
import app.ui.Screen;
import app.audio.playback.ui.MediaControllerWrapper;
import app.audio.playback.ui.PlaybackView;
import app.core.context.AppContextHolder;
import app.network.ConnectivityStatus;
import app.playback.MediaSessionConnector;
import app.ui.common.Flag;
import app.ui.common.Provider;
import app.ui.common.Token;

import com.ralvenix.puremind.android.R;
import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.content.ProgramStep;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.ProgramStepModel;
import com.ralvenix.puremind.android.screens.audio.presenters.StatefulMediaItem;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class MultiplePlaybackPresenter extends AudioPlaybackPresenter {
    /**
     * Holds the program step for each media item, in list order, with null for items that are not
     * ProgramStepModel. It stays null until the first setItems call and also serves as that
     * method's guard against rebuilding.
     */
    public List<ProgramStep> steps;
    public final PlaybackView multiplePlaybackView;
    /**
     * Row the list view treats as selected. It is -1 until setItems or startPlayback assigns it,
     * and while it is -1 no row is redrawn on state changes.
     */
    public int selectedIndex;
    public final StepUnlockEvaluator stepSelector;
    public final SubscriptionManager subscription;
    /**
     * Holds the values from reminderHelper.getStartedAtForSteps for steps, indexed like the items,
     * and is passed to every StepUnlockEvaluator call.
     */
    public Long[] stepIds;

    public MultiplePlaybackPresenter(PlaybackView playbackView, ContentModel contentModel, Repository repository, Flag flag, Token token, Provider provider, Screen screen) {
        super(playbackView, contentModel, repository, flag, token, provider, screen);
        Intrinsics.checkParameterIsNotNull(playbackView, "multiplePlaybackView");
        Intrinsics.checkParameterIsNotNull(contentModel, "browsingContentModel");
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        Intrinsics.checkParameterIsNotNull(flag, "networkStateProvider");
        Intrinsics.checkParameterIsNotNull(token, "contextProvider");
        Intrinsics.checkParameterIsNotNull(provider, "resourcesProvider");
        Intrinsics.checkParameterIsNotNull(screen, "sourceScreen");
        this.multiplePlaybackView = playbackView;
        this.selectedIndex = -1;
        this.stepSelector = new StepUnlockEvaluator();
        this.subscription = new SubscriptionManager(repository);
    }

    @Override
    public SyncState getMediaItem(int index) {
        return this.stepSelector.stepStatus(index, this.stepIds, isSubscribed());
    }

    @Override
    public String getActivityType() {
        String programStep;
        String string;
        StatefulMediaItem statefulMediaItem = this.currentItem;
        if (statefulMediaItem != null) {
            ContentModel contentModel = statefulMediaItem.getContentModel();
            if (!(contentModel instanceof ProgramStepModel)) {
                contentModel = null;
            }
            ProgramStepModel programStepModel = (ProgramStepModel) contentModel;
            programStep = String.valueOf((programStepModel != null ? programStepModel.getStepIndex() : 0) + 1);
            AppContextHolder appContextHolder = (AppContextHolder) this.contextProvider;
            int i = R.string.meditation_player_step_number_label;
            Object[] objArr = {programStep};
            String string2 = appContextHolder.getContext().getString(i, Arrays.copyOf(objArr, objArr.length));
            String str = String.valueOf(statefulMediaItem.getDisplayTitle());
            AppContextHolder appContextHolder2 = (AppContextHolder) this.contextProvider;
            int i2 = R.string.google_fit_session_name_program;
            Object[] objArr2 = {str, string2};
            string = appContextHolder2.getContext().getString(i2, Arrays.copyOf(objArr2, objArr2.length));
        } else {
            string = null;
        }
        return string;
    }

    @Override
    public void onPlaybackStateChanged(PlaybackStateCompat state) {
        int i;
        if (state != null) {
            i = state.getState();
        } else {
            i = 0;
        }
        if (i == 1) {
            // stopped: the current item has been played to the end
            flushListeningTime();
            if (hasItem()) {
                StatefulMediaItem finishedItem = this.currentItem;
                if (finishedItem != null) {
                    String title = finishedItem.getTitle();
                    this.completed = true;
                    long currentTimeMillis = System.currentTimeMillis();
                    updatePlayedTime(currentTimeMillis);
                    // Makes onContentPrepared run once even if the stopped state arrives again. It
                    // also sets stopped, which from then on suppresses the view updates below.
                    if (!this.startLogged && isSeekable()) {
                        this.stopped = true;
                        this.startLogged = true;
                        onContentPrepared(finishedItem.getContentModel(), this.itemStartMillis, currentTimeMillis, this.playedMillis);
                    }
                    // markPlayed runs once per title, so a repeated stopped state for the same
                    // media id does not count the item again.
                    if (!Intrinsics.areEqual((Object) this.lastPlayedMediaId, (Object) title)) {
                        this.lastPlayedMediaId = title;
                        getCountersUpdater().markPlayed(finishedItem.getContentModel(), currentTimeMillis);
                    }
                    // Resets the position and start time to their unset values, -1 and
                    // Long.MIN_VALUE, before onMediaItemSet reports the finished item.
                    this.itemIndex = -1;
                    this.itemStartMillis = Long.MIN_VALUE;
                    onMediaItemSet(finishedItem);
                }
            }
            this.bufferingStartMillis = Long.MIN_VALUE;
        } else if (i == 3) {
            // playing
            if (this.paused) {
                this.paused = false;
                this.logger.trackMeditateScreen();
            }
            this.view.hidePauseButton();
            this.bufferingStartMillis = Long.MIN_VALUE;
            // Keeps an existing start time, so repeated playing callbacks do not move it.
            if (this.listeningStartMillis == Long.MIN_VALUE) {
                this.listeningStartMillis = System.currentTimeMillis();
            }
        } else if (i == 6) {
            // buffering: remember when it started
            if (this.bufferingStartMillis == Long.MIN_VALUE) {
                // Uses elapsedRealtime, a monotonic clock, so the buffering duration is not
                // affected by wall-clock changes. The first buffering callback fixes the start,
                // and repeats keep it.
                this.bufferingStartMillis = SystemClock.elapsedRealtime();
            }
            flushListeningTime();
        } else {
            // Any other state, including a null one, ends the buffering period.
            this.bufferingStartMillis = Long.MIN_VALUE;
            flushListeningTime();
        }
        boolean isConnected = ((ConnectivityStatus) this.networkStateProvider).isConnected();
        if (this.currentItem != null) {
            StatefulMediaItem statefulMediaItem = this.currentItem;
            if (statefulMediaItem != null) {
                statefulMediaItem.setState(Integer.valueOf(i));
                // playWhenReady is null when no controller is attached.
                statefulMediaItem.setPlayWhenReady(this.controller != null ? ((MediaControllerWrapper) this.controller).isPlaying() : null);
                Long overrideDuration;
                if (this.controller != null) {
                    PlaybackStateCompat playbackState = ((MediaControllerWrapper) this.controller).controller.getPlaybackState();
                    Intrinsics.checkExpressionValueIsNotNull(playbackState, "mediaControllerCompat.playbackState");
                    // The duration override is read from the extras of the controller's own
                    // current playback state, not from the state argument.
                    overrideDuration = MediaSessionConnector.getDurationExtra(playbackState.getExtras());
                } else {
                    overrideDuration = null;
                }
                statefulMediaItem.setOverrideDuration(overrideDuration);
                // Position and buffer are overwritten only when a state arrived, so a null state
                // leaves the previous values in place.
                if (state != null) {
                    statefulMediaItem.setPosition(state.getPosition());
                    statefulMediaItem.setBuffer(state.getBufferedPosition());
                }
                // Offline, the item stays playable only while it is not buffering and has buffered
                // data. For example, buffer 30000 in the playing state keeps it playable, but
                // buffer 0 does not.
                if (!isConnected && (6 == i || statefulMediaItem.getBuffer() <= 0)) {
                    statefulMediaItem.setPlayable(false);
                } else {
                    statefulMediaItem.setPlayable(true);
                }
                if (!this.stopped) {
                    this.view.showMediaItem(statefulMediaItem);
                }
            }
        }
        // State 7 is STATE_ERROR. The generic error is shown only while connected, because offline
        // the no-internet error takes its place.
        boolean z2 = i == 7;
        if (isConnected) {
            if (z2) {
                showError(Integer.valueOf(R.string.error_unknown), Integer.valueOf(R.drawable.ic_spiral));
            } else {
                showError(null, null);
                // buffering for five seconds or longer counts as a slow connection
                boolean z3 = this.bufferingStartMillis != Long.MIN_VALUE && SystemClock.elapsedRealtime() - this.bufferingStartMillis >= ((long) 5000);
                // For example, buffering that started at elapsed time 10000 with a callback at
                // 15200 gives 5200, which shows the slow-connection subtitle. The check runs only
                // when a callback arrives.
                if (z3) {
                    if (!this.stopped) {
                        this.view.showSubtitle(Integer.valueOf(R.string.music_player_slow_internet_error), Integer.valueOf(R.drawable.ic_spiral));
                    }
                } else if (!this.stopped) {
                    this.view.showSubtitle(null, null);
                }
            }
        } else {
            showError(Integer.valueOf(R.string.music_player_no_internet_error), Integer.valueOf(R.drawable.ic_exclamation));
        }
        StatefulMediaItem statefulMediaItem2 = this.currentItem;
        // startPlayback sets selectedIndex to the tapped position, so after a manual step choice
        // that row is updated here.
        if (!this.stopped && this.selectedIndex != -1 && statefulMediaItem2 != null) {
            this.multiplePlaybackView.showItemAt(statefulMediaItem2, this.selectedIndex);
        }
    }

    @Override
    public void setItems(List<StatefulMediaItem> list) {
        // Does its work only on the first call, while steps is null, and ignores later lists. It
        // derives steps and stepIds, chooses the row to select, shows the list and makes that
        // row's item current.
        Integer num;
        Integer num2 = null;
        if (list == null) {
            Intrinsics.checkParameterIsNotNull(list, "items");
            throw null;
        } else if (this.steps == null) {
            ArrayList<ProgramStep> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<StatefulMediaItem> it = list.iterator();
            while (it.hasNext()) {
                ContentModel contentModel = it.next().getContentModel();
                if (!(contentModel instanceof ProgramStepModel)) {
                    contentModel = null;
                }
                ProgramStepModel programStepModel = (ProgramStepModel) contentModel;
                arrayList.add(programStepModel != null ? programStepModel.getStep() : null);
            }
            this.steps = arrayList;
            List<ProgramStep> list2 = this.steps;
            if (list2 != null) {
                this.stepIds = this.reminderHelper.getStartedAtForSteps(list2);
            }
            // The start row is the item already held if there is one. Otherwise, for a reminder
            // notification it is the first step whose stepIds entry is null, and in all other
            // cases it is the last unlocked step for the current subscription.
            boolean hasItem = hasItem();
            if (hasItem) {
                num = Integer.valueOf(this.itemIndex);
            } else if (this.sourceScreen == Screen.REMINDER_NOTIFICATION) {
                num = Integer.valueOf(this.stepSelector.indexOfFirstNull(this.stepIds));
            } else {
                num = Integer.valueOf(this.stepSelector.lastUnlockedIndex(this.stepIds, isSubscribed()));
            }
            PlaybackView multiplePlaybackView = this.multiplePlaybackView;
            if (hasItem) {
                num2 = Integer.valueOf(this.itemIndex);
            }
            multiplePlaybackView.showItems(list, num.intValue(), num2);
            if (hasItem) {
                this.multiplePlaybackView.showLoading();
            }
            // selectedIndex is set from the chosen row, so the next state change redraws that row.
            this.selectedIndex = num.intValue();
            setCurrentItem(list.get(num.intValue()));
        }
    }

    /**
     * Queries the subscription status on each call, so a subscription change applies to the next
     * status check without rebuilding anything.
     */
    public final boolean isSubscribed() {
        return this.subscription.getSubscriptionStatus().hasSubscription();
    }

    @Override
    public void startPlayback(StatefulMediaItem mediaItem, int position) {
        if (mediaItem != null) {
            SyncState stepStatus = this.stepSelector.stepStatus(position, this.stepIds, isSubscribed());
            if (stepStatus instanceof SyncState.LoadingState) {
                prepareItem(mediaItem, position);
                // Selects the tapped row, so onPlaybackStateChanged redraws it instead of the
                // previous row.
                this.selectedIndex = position;
                this.multiplePlaybackView.showLoading();
                this.multiplePlaybackView.showPosition(position);
                // stepIds are read again after the step is prepared, so later status checks use
                // the values current at that point.
                refreshStepIds();
                togglePlayback();
            } else if (stepStatus instanceof SyncState.ErrorState) {
                this.multiplePlaybackView.hideLoading();
            } else if (stepStatus instanceof SyncState.SuccessState) {
                this.multiplePlaybackView.showPlacement("lock");
            }
        } else {
            Intrinsics.checkParameterIsNotNull(mediaItem, "mediaItem");
            throw null;
        }
    }

    public final void refreshStepIds() {
        // Does nothing before setItems has filled steps.
        List<ProgramStep> list = this.steps;
        if (list != null) {
            this.stepIds = this.reminderHelper.getStartedAtForSteps(list);
        }
    }
}
