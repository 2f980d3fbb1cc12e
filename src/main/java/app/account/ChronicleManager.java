/*
 * Reads and updates per-content chronicle records through the repository's chronicle store and
 * keeps the summary counters in step. Lookups go by content type plus integer identifier. When no
 * record is stored, the get-or-create path returns an in-memory ContentChronicle, and the mark
 * methods pass that chronicle to changeContentChronicle with one of the Function1 actions in this
 * package. Each mark call also applies a counter action to the summary progress through the helper
 * tracker's repository, which is the repository this class holds.
 */
package app.account;

import app.fit.RemoteLog;

import com.ralvenix.puremind.android.dal.Repository;
import com.ralvenix.puremind.android.dal.chronicle.ContentChronicle;
import com.ralvenix.puremind.android.dal.content.ContentEntity;
import com.ralvenix.puremind.android.dal.content.ContentType;
import com.ralvenix.puremind.android.dal.content.Program;
import com.ralvenix.puremind.android.dal.content.ProgramStep;
import com.ralvenix.puremind.android.screens.audio.ContentModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class ChronicleManager {
    /**
     * Built from the same repository in the constructor; this class uses only its repository
     * field, to reach changeSummaryContentProgress.
     */
    public final ContentProgressTracker helper;
    public final Repository repository;

    public ChronicleManager(Repository repository) {
        if (repository != null) {
            this.repository = repository;
            this.helper = new ContentProgressTracker(this.repository);
            return;
        }
        Intrinsics.checkParameterIsNotNull(repository, "repository");
        throw null;
    }

    public final ContentChronicle addNewChronicle(ContentType contentType, int identifier, long addedAt, ValuePair valuePair) {
        ContentChronicle contentChronicle = this.repository.chronicle().contentChronicle(contentType, identifier);
        // When nothing is stored, a new chronicle is returned with addedAt set and flagged as new;
        // this method makes no repository call for it.
        if (contentChronicle == null) {
            ContentChronicle create = new ContentChronicle(contentType, identifier);
            create.setAddedAt(addedAt);
            create.setMarkedAsNew(true);
            return create;
        }
        // An existing record is unexpected here. It is logged with both ValuePair values, then its
        // addedAt is overwritten and it is flagged as new again, so it ends in the same state a
        // fresh record gets.
        RemoteLog.Companion.getInstance().log("Content expected to be new already present: " + contentType + ", " + contentChronicle + ", addedAt=" + addedAt + ", prev=" + valuePair.previous + ", new=" + valuePair.current);
        this.repository.chronicle().changeContentChronicle(contentChronicle, new SetAddedAtAction(addedAt));
        return contentChronicle;
    }

    public final ContentChronicle getChronicle(ContentEntity contentEntity) {
        if (contentEntity != null) {
            ContentType contentType = contentEntity.getContentType();
            int identifier = contentEntity.getIdentifier();
            // Returns null when no chronicle exists for this type and identifier.
            return this.repository.chronicle().contentChronicle(contentType, identifier);
        }
        Intrinsics.checkParameterIsNotNull(contentEntity, "contentEntity");
        throw null;
    }

    public final ContentChronicle getContentChronicle(ContentModel contentModel) {
        // Unlike getModelChronicle, this uses the model's id and type rather than its entity, and
        // it never returns null.
        return getOrCreateChronicle(contentModel.getId(), contentModel.getContentType());
    }

    public final ContentChronicle getModelChronicle(ContentModel contentModel) {
        if (contentModel != null) {
            return getChronicle(contentModel.getEntity());
        }
        Intrinsics.checkParameterIsNotNull(contentModel, "contentModel");
        throw null;
    }

    public final ContentChronicle getOrCreateChronicle(int identifier, ContentType contentType) {
        ContentChronicle contentChronicle = this.repository.chronicle().contentChronicle(contentType, identifier);
        // The fresh object is only returned here; the mark methods below pass it on to
        // changeContentChronicle.
        return contentChronicle == null ? new ContentChronicle(contentType, identifier) : contentChronicle;
    }

    public final Long[] getStartedAtForSteps(List<ProgramStep> list) {
        if (list != null) {
            // The array is indexed like the list. An entry stays null when the step is null, has
            // no chronicle or has no start time. For steps [A started at 100, B never opened] the
            // result is [100, null], which is the indexed Long[] shape StepUnlockEvaluator takes.
            Long[] startedAt = new Long[list.size()];
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ProgramStep programStep = list.get(i);
                if (programStep != null) {
                    ContentChronicle chronicle = getChronicle(programStep);
                    startedAt[i] = chronicle != null ? chronicle.getStartedAt() : null;
                }
            }
            return startedAt;
        }
        Intrinsics.checkParameterIsNotNull(list, "steps");
        throw null;
    }

    public final void markCompleted(ContentEntity contentEntity, Long completedAt) {
        if (contentEntity != null) {
            ContentChronicle chronicle = getOrCreateChronicle(contentEntity.getIdentifier(), contentEntity.getContentType());
            // The completion time is written only the first time; later calls keep the first
            // value.
            if (!chronicle.completed()) {
                this.repository.chronicle().changeContentChronicle(chronicle, new SetCompletedAtAction(chronicle, completedAt));
            }
            ContentProgressTracker contentProgressTracker = this.helper;
            // The completed counter is bumped on every call, whether or not the chronicle was
            // already completed, so repeat calls raise it again.
            contentProgressTracker.repository.chronicle().changeSummaryContentProgress(new CompletedCountAction(contentEntity));
            return;
        }
        Intrinsics.checkParameterIsNotNull(contentEntity, "entity");
        throw null;
    }

    public final void markStarted(ContentEntity contentEntity, Long startedAt) {
        if (contentEntity != null) {
            ContentChronicle chronicle = getOrCreateChronicle(contentEntity.getIdentifier(), contentEntity.getContentType());
            // Same pattern as markCompleted: the start time is set once, but the started counter
            // is bumped on every call.
            if (chronicle.getStartedAt() == null) {
                this.repository.chronicle().changeContentChronicle(chronicle, new SetStartedAtAction(chronicle, startedAt));
            }
            ContentProgressTracker contentProgressTracker = this.helper;
            contentProgressTracker.repository.chronicle().changeSummaryContentProgress(new StartedCountAction(contentEntity));
            return;
        }
        Intrinsics.checkParameterIsNotNull(contentEntity, "entity");
        throw null;
    }

    public final void markTipViewed(int tipId) {
        ContentChronicle orCreateChronicle = getOrCreateChronicle(tipId, ContentType.TIP);
        // The visit action and the viewed-tips counter are both applied on every call, so viewing
        // the same tip twice counts twice.
        this.repository.chronicle().changeContentChronicle(orCreateChronicle, VisitRecorder.INSTANCE);
        ContentProgressTracker contentProgressTracker = this.helper;
        contentProgressTracker.repository.chronicle().changeSummaryContentProgress(IncrementViewedTipsAction.INSTANCE);
    }

    public final void resetChronicle(ContentModel contentModel) {
        if (contentModel != null) {
            ContentChronicle orCreateChronicle = getOrCreateChronicle(contentModel.getId(), contentModel.getContentType());
            this.repository.chronicle().changeContentChronicle(orCreateChronicle, VisitRecorder.INSTANCE);
            // Only the single with identifier 24 also updates the user config, through a
            // UserController built on the same repository.
            if (orCreateChronicle.getContentType() == ContentType.SINGLE && orCreateChronicle.getIdentifier() == 24) {
                UserController userController = new UserController(this.repository);
                userController.repository.user().changeUserConfig(MarkGettingStartedDone.INSTANCE);
            }
        } else {
            Intrinsics.checkParameterIsNotNull(contentModel, "contentModel");
            throw null;
        }
    }

    public final int completedStepsCount(Program program) {
        if (program != null) {
            return this.repository.chronicle().completedStepsCount(program);
        }
        Intrinsics.checkParameterIsNotNull(program, "program");
        throw null;
    }

    public static final class ValuePair {
        /**
         * Carried only for the log line in addNewChronicle; neither value affects what is stored.
         */
        public final int previous;
        public final int current;

        public ValuePair(int previous, int current) {
            this.previous = previous;
            this.current = current;
        }
    }

    public final List<ContentChronicle> addChronicles(List<? extends ContentEntity> list, ContentType contentType, long addedAt, ValuePair valuePair) {
        // Because the list is a Collection, collectionSizeOrDefault gives its size as the initial
        // capacity.
        ArrayList<ContentChronicle> createListBuilder = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator<? extends ContentEntity> it = list.iterator();
        while (it.hasNext()) {
            // The given contentType is used for every entry, not the entity's own type, and the
            // results keep the input order.
            ContentChronicle addNewChronicle = addNewChronicle(contentType, it.next().getIdentifier(), addedAt, valuePair);
            createListBuilder.add(addNewChronicle);
        }
        return createListBuilder;
    }

    public final List<ContentChronicle> addChroniclesExcluding(List<? extends ContentEntity> list, Set<Integer> set, ContentType contentType, long addedAt, ValuePair valuePair) {
        ArrayList<ContentEntity> createListBuilder = new ArrayList<>();
        Iterator<? extends ContentEntity> it = list.iterator();
        while (it.hasNext()) {
            ContentEntity contentEntity = it.next();
            // Entities whose identifier is in the set are dropped before delegating. For ids [1,
            // 2, 3] with set {2}, chronicles are made for 1 and 3 only.
            if (!set.contains(Integer.valueOf(contentEntity.getIdentifier()))) {
                createListBuilder.add(contentEntity);
            }
        }
        return addChronicles(createListBuilder, contentType, addedAt, valuePair);
    }
}
