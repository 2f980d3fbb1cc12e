/*
 * Presents playback of one step of a multi-step program. When content is prepared, it works out
 * how far through the program the listener is, keeps the program's reminder in line with that
 * progress, shows the track on the playback screen and, once every step is done, reports course
 * completion. Only a step model is handled; any other content closes the presenter. The reminder
 * manager and the playback factory are built lazily on first use and then reused, while chronicle
 * data and analytics come through members inherited from the base presenter.
 */
package app.audio.playback.presenters;

import app.account.ReminderManager;
import app.alarm.ReminderScheduler;
import app.audio.playback.ui.PlaybackFactory;
import app.audio.playback.ui.PlaybackScreen;
import app.audio.playback.ui.ProgressCalculator;
import app.audio.playback.ui.StepState;
import app.core.context.DrawableResolver;
import app.tracking.content.CourseAnalytics;
import app.ui.Screen;
import app.ui.common.Flag;
import app.ui.common.Provider;
import app.ui.common.Token;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.ProgramStep;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.ProgramStepModel;

public abstract class AudioPlaybackPresenter extends BasePlayerPresenter<CourseAnalytics> {
    public final PlaybackScreen playbackView;
    public final kotlin.Lazy mediaLogicProvider;
    public final Provider resourcesProvider;
    public final kotlin.Lazy remindersInteractor;
    /**
     * Reflection handles for the two lazily delegated members: index 0 is mediaLogicProvider and
     * index 1 is remindersInteractor. The static block fills the array once, when the class loads.
     */
    public static final kotlin.reflect.KProperty[] properties;

    static {
        kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[2];
        kotlin.jvm.internal.PropertyReference1Impl mediaLogicReference = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AudioPlaybackPresenter.class), "mediaLogicProvider", "getMediaLogicProvider()Lcom/ralvenix/puremind/android/screens/audio/MediaLogicProvider;");
        kotlin.jvm.internal.Reflection.property1(mediaLogicReference);
        delegatedProperties[0] = mediaLogicReference;
        kotlin.jvm.internal.PropertyReference1Impl remindersReference = new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AudioPlaybackPresenter.class), "remindersInteractor", "getRemindersInteractor()Lcom/ralvenix/puremind/android/interactors/RemindersInteractor;");
        kotlin.jvm.internal.Reflection.property1(remindersReference);
        delegatedProperties[1] = remindersReference;
        properties = delegatedProperties;
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public final void onContentPrepared(ContentModel contentModel, long duration, long playbackMode, long audioState) {
        ContentModel asStep;
        // A null model throws a NullPointerException naming the parameter, so the following throw
        // is never reached.
        if (contentModel == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "contentModel");
            throw null;
        }
        // Anything that is not a ProgramStepModel becomes null here, so a single or a sound closes
        // the presenter instead of being shown.
        if (contentModel instanceof ProgramStepModel) {
            asStep = contentModel;
        } else {
            asStep = null;
        }
        ProgramStepModel stepModel = (ProgramStepModel) asStep;
        if (stepModel == null) {
            close();
            return;
        }
        Program entity = stepModel.getEntity();
        ProgramStep step = stepModel.getStep();
        ProgressCalculator createCalculator = ((PlaybackFactory) this.mediaLogicProvider.getValue()).createCalculator();
        // Combines three values: the steps already completed in the chronicle, this step's index
        // and the program's step total. Only a COMPLETED_ALL result changes the branches below.
        StepState resolveStepState = createCalculator.resolveStepState(this.reminderHelper.completedStepsCount(entity), stepModel.getStepIndex(), entity.getTotalStepsCount());
        ProgressCalculator progressCalculator = createCalculator;
        // Taken from the listening tracker for this playbackMode and only passed on to showTrack.
        int minutes = this.listeningTracker.countStreakDays(playbackMode);
        // With the whole program done, the stored reminder is deleted and its alarm cancelled.
        // AlarmManager.cancel removes only an alarm whose PendingIntent matches, which is why the
        // intent is rebuilt from the same content type and identifier.
        if (resolveStepState == StepState.COMPLETED_ALL) {
            ReminderManager reminderManager = (ReminderManager) this.remindersInteractor.getValue();
            reminderManager.repository.user().deleteReminder(entity.getContentType(), entity.getIdentifier());
            ReminderScheduler scheduler = reminderManager.getRemindersScheduler();
            scheduler.getAlarmManager().cancel(scheduler.createPendingIntent(entity.getContentType(), entity.getIdentifier()));
        } else if (step != null) {
            ContentChronicle chronicle = this.reminderHelper.getChronicle(step);
            if (chronicle == null || !chronicle.completed()) {
                ReminderManager reminderManager = (ReminderManager) this.remindersInteractor.getValue();
                ContentType contentType = entity.getContentType();
                int identifier = entity.getIdentifier();
                reminderManager.addReminder(contentType, identifier, progressCalculator.roundToStep(duration));
            }
        }
        PlaybackScreen playbackScreen = this.playbackView;
        PlaybackScreen playbackScreen2 = playbackScreen;
        // Runs after the reminder work and uses a share phrase key derived from the model's
        // identifier and step index.
        playbackScreen2.showTrack(resolveStepState, ((DrawableResolver) this.resourcesProvider).getSharePhraseKey(stepModel.getIdentifier(), stepModel.getStepIndex()), minutes, audioState, entity);
        // Reported after showTrack with the count of completed program chronicles plus one, so
        // with 2 already stored the logger receives 3.
        if (resolveStepState == StepState.COMPLETED_ALL) {
            int contentChroniclesCount = this.reminderHelper.repository.chronicle().contentChroniclesCount(ContentType.PROGRAM, true);
            this.logger.trackCourseCompleted(contentModel, contentChroniclesCount + 1);
        }
    }

    /**
     * checkArguments runs inside the super call, so every argument is null-checked before the base
     * constructor sees it. Each presenter gets its own CourseAnalytics built from the repository
     * and source screen.
     */
    public AudioPlaybackPresenter(PlaybackScreen playbackScreen, ContentModel contentModel, Repository repository, Flag networkStateProvider, Token contextProvider, Provider provider, Screen sourceScreen) {
        super(checkArguments(playbackScreen, contentModel, repository, networkStateProvider, contextProvider, provider, sourceScreen), contentModel, repository, networkStateProvider, contextProvider, new CourseAnalytics(repository, sourceScreen), sourceScreen);
        this.playbackView = playbackScreen;
        this.resourcesProvider = provider;
        // Neither lazy runs until the first getValue(). After that, the same PlaybackFactory and
        // ReminderManager are returned for the life of this presenter.
        this.mediaLogicProvider = kotlin.LazyKt.lazy(PlaybackLogicFactory.INSTANCE);
        this.remindersInteractor = kotlin.LazyKt.lazy(new RemindersInteractorFactory(repository, contextProvider));
    }

    // Runs the parameter null checks before the superclass constructor.
    private static PlaybackScreen checkArguments(PlaybackScreen playbackScreen, ContentModel contentModel, Repository repository, Flag networkStateProvider, Token contextProvider, Provider provider, Screen sourceScreen) {
        // Arguments are checked in parameter order, so only the first null is reported. The label
        // given for contentModel is browsingContentModel.
        if (playbackScreen == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "playbackView");
            throw null;
        } else if (contentModel == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "browsingContentModel");
            throw null;
        } else if (repository == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "repository");
            throw null;
        } else if (networkStateProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "networkStateProvider");
            throw null;
        } else if (contextProvider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "contextProvider");
            throw null;
        } else if (provider == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "resourcesProvider");
            throw null;
        } else if (sourceScreen == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "sourceScreen");
            throw null;
        }
        // Returns the screen unchanged so the call can stand in the super argument list.
        return playbackScreen;
    }

    @Override
    public final boolean isPrepared() {
        return true;
    }
}
