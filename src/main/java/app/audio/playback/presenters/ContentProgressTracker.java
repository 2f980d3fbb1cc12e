/*
 * Records in the content chronicle when audio starts and when it finishes, and logs newly started
 * content to analytics. Each call branches on the model kind (a program step, a single, or a sound
 * inside a pack) and ignores any other model. Starting writes start times and, for programs,
 * refreshes the started-steps count. Finishing marks the item completed and, for programs, marks
 * the whole program once every step is done. All records written in one call share the same
 * timestamp.
 */
package app.audio.playback.presenters;

import app.account.ChronicleManager;
import app.tracking.content.BaseAnalyticsTracker;

import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.ProgramStep;
import com.ralvenix.puremind.android.dal.content.Single;
import com.ralvenix.puremind.android.dal.content.Sound;
import com.ralvenix.puremind.android.dal.content.SoundsPack;
import com.ralvenix.puremind.android.screens.audio.ContentModel;
import com.ralvenix.puremind.android.screens.audio.ProgramStepModel;
import com.ralvenix.puremind.android.screens.audio.SingleModel;
import com.ralvenix.puremind.android.screens.audio.SoundModel;

import java.util.List;

public final class ContentProgressTracker {
    public final ChronicleManager contentChronicleInteractor;
    public final BaseAnalyticsTracker logger;

    /**
     * Both collaborators must be non-null; a null one throws a NullPointerException naming it
     * before any field is set.
     */
    public ContentProgressTracker(ChronicleManager contentChronicleInteractor, BaseAnalyticsTracker logger) {
        if (contentChronicleInteractor == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "contentChronicleInteractor");
            throw null;
        } else if (logger != null) {
            this.contentChronicleInteractor = contentChronicleInteractor;
            this.logger = logger;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "logger");
            throw null;
        }
    }

    /**
     * Each branch reads the chronicle and hands it to trackNewContent before markStarted runs, so
     * the logger gets the record as it was read before this start is written.
     */
    public final void markStarted(ContentModel contentModel, long when) {
        if (contentModel == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "contentModel");
            throw null;
        } else if (contentModel instanceof ProgramStepModel) {
            ProgramStepModel programStepModel = (ProgramStepModel) contentModel;
            Program entity = programStepModel.getEntity();
            ProgramStep step = programStepModel.getStep();
            this.logger.trackNewContent(this.contentChronicleInteractor.getChronicle(entity));
            // A program model without a step only logs, and nothing is marked started. With a
            // step, the step is marked before its program, and the started-steps count is
            // recomputed last, after both writes.
            if (step != null) {
                ChronicleManager chronicleManager = this.contentChronicleInteractor;
                Long when2 = when;
                if (entity == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "program");
                    throw null;
                }
                chronicleManager.markStarted(step, when2);
                chronicleManager.markStarted(entity, when2);
                chronicleManager.repository.chronicle().updateStartedStepsCount(entity);
            }
        } else if (contentModel instanceof SingleModel) {
            Single entity2 = ((SingleModel) contentModel).getEntity();
            ContentChronicle chronicle = this.contentChronicleInteractor.getChronicle(entity2);
            this.logger.trackNewContent(chronicle);
            this.contentChronicleInteractor.markStarted(entity2, Long.valueOf(when));
        } else if (contentModel instanceof SoundModel) {
            SoundModel soundModel = (SoundModel) contentModel;
            SoundsPack soundsPack = soundModel.getSoundsPack();
            ContentChronicle chronicle2 = this.contentChronicleInteractor.getChronicle(soundsPack);
            // The pack is marked started only when its chronicle exists and reports everVisited;
            // otherwise the pack is left as it is. The sound itself is always marked.
            if (chronicle2 != null && chronicle2.everVisited()) {
                this.contentChronicleInteractor.markStarted(soundsPack, Long.valueOf(when));
            }
            Sound entity3 = soundModel.getEntity();
            ContentChronicle chronicle3 = this.contentChronicleInteractor.getChronicle(entity3);
            this.logger.trackNewContent(chronicle3);
            this.contentChronicleInteractor.markStarted(entity3, Long.valueOf(when));
        }
    }

    /**
     * Unlike markStarted, nothing is sent to the logger here.
     */
    public final void markPlayed(ContentModel contentModel, long when) {
        if (contentModel == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "contentModel");
            throw null;
        } else if (contentModel instanceof ProgramStepModel) {
            ProgramStepModel programStepModel = (ProgramStepModel) contentModel;
            Program entity = programStepModel.getEntity();
            ProgramStep step = programStepModel.getStep();
            if (step != null) {
                ChronicleManager chronicleManager = this.contentChronicleInteractor;
                Long when2 = when;
                if (entity == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "program");
                    throw null;
                }
                // The step is marked first so the count below includes it. With 5 steps and 4
                // done, finishing the fifth gives a count of 5, which equals the list size, so the
                // program is marked completed too. A null step list never completes the program.
                chronicleManager.markCompleted(step, when2);
                int completedSteps2 = chronicleManager.completedStepsCount(entity);
                List<ProgramStep> steps = entity.getSteps();
                if (steps != null && completedSteps2 == steps.size()) {
                    chronicleManager.markCompleted(entity, when2);
                }
            }
        } else if (contentModel instanceof SingleModel) {
            this.contentChronicleInteractor.markCompleted(((SingleModel) contentModel).getEntity(), Long.valueOf(when));
        } else if (contentModel instanceof SoundModel) {
            SoundModel soundModel = (SoundModel) contentModel;
            SoundsPack soundsPack = soundModel.getSoundsPack();
            Sound entity2 = soundModel.getEntity();
            // Each finished sound marks both its pack and itself completed, with none of the
            // visited check used in markStarted.
            this.contentChronicleInteractor.markCompleted(soundsPack, Long.valueOf(when));
            this.contentChronicleInteractor.markCompleted(entity2, Long.valueOf(when));
        }
    }
}
